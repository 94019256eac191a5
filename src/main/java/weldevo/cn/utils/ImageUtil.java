/*
 * Scans a directory for BMP images whose size equals the screen and builds square thumbnails of
 * them off the main thread. ThumbnailTask does the scan in doInBackground and publishes each
 * thumbnail through onProgressUpdate. The static addImage appends it to the shared static adapter.
 * At the end the task posts the whole path-to-thumbnail map in a message to its Handler. The scan
 * also records in static state the directory where BMP files were found.
 */
package weldevo.cn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings({ "deprecation", "unused" })
public class ImageUtil {
    static GridViewAdapter mGridViewAdapter;// 图片容器Adapter
    static String mExistBmpPath;// 图片路径
    // Runs on the UI thread via onProgressUpdate. The adapter is notified after each image, so the
    // grid refreshes once per thumbnail.
    static private void addImage(LoadedImage... value) {
        LogUtils.d("", "addImage");
        for (LoadedImage image : value) {
            mGridViewAdapter.addPhoto(image);
            mGridViewAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 获取路径下bmp文件
     */
    static private ArrayList<String> getImagePath(File file, String path) {
        boolean flag = false;
        ArrayList<String> photoPaths = new ArrayList<String>();
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Matches the substring anywhere in the absolute path, in exact lower or upper
                // case; a mixed-case .Bmp is skipped.
                if (f.getAbsolutePath().indexOf(".bmp") != -1
                        || f.getAbsolutePath().indexOf(".BMP") != -1) {
                    flag = true;
                    photoPaths.add(f.getAbsolutePath());
                }
            }
            // Paths are sorted lexically, so thumbnails are produced in name order.
            Collections.sort(photoPaths);
            // The static mExistBmpPath changes only when at least one BMP was found.
            if (flag) {
                mExistBmpPath = path;
            }
        }
        return photoPaths;
    }

    private class GridViewAdapter extends BaseAdapter {
        private Context context;
        String TAG = "ImageUtil";
        private ArrayList<LoadedImage> photos;// 已经加载图片

        public GridViewAdapter(Context ctx) {
            photos = new ArrayList<LoadedImage>();
            context = ctx;
        }

        public int getCount() {
            return photos.size();
        }

        public Object getItem(int position) {
            return photos.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the grid passes one back, so each call only rebinds the bitmap
         * for the position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtils.d(TAG, "getView");
            ImageView imageView;
            if (convertView == null) {
                imageView = new ImageView(context);
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setImageBitmap(photos.get(position).getBitmap());
            return imageView;
        }

        public void addPhoto(LoadedImage photo) {
            photos.add(photo);
        }

        public void clearPhoto() {
            photos.clear();
        }
    }

    //加载图片
    private static class LoadedImage {
        private Bitmap bitmap;
        LoadedImage(Bitmap bm) {
            bitmap = bm;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    //异步载入图片
    static class ThumbnailTask extends AsyncTask<Object, LoadedImage, Object> {
        static int MSG_UPDATE_UI = 1;
        static String TAG = "ImageUtil";
        private String path;
        private int screenW, screenH;
        /**
         * Maps each accepted path to its MIME subtype.
         */
        Map<String, String> mPhotoTypes = new HashMap<String, String>();
        /**
         * TreeMap keeps the thumbnails ordered by path.
         */
        private Map<String, Bitmap> thumbnails = new TreeMap<String, Bitmap>();
        String mExistBmpPath;
        ArrayList<String> mPhotoPaths;
        /**
         * Created with no Looper argument, so it binds to the Looper of the thread that constructs
         * the task.
         */
        Handler mMainHandler = new Handler();

        public ThumbnailTask(String path, int w, int h) {
            this.path = path;
            this.screenW = w;
            this.screenH = h;
        }

        @Override
        protected Map<String, Bitmap> doInBackground(Object... params) {
            File file = new File(path);
            if (file.exists()) {
                mPhotoPaths = ImageUtil.getImagePath(file, path);
                if (!mPhotoPaths.isEmpty()) {
                    int length = mPhotoPaths.size();
                    LogUtils.d(TAG, "Begin to build thumb.len=" + length);
                    for (int i = 0; i < length; i++) {
                        Options options = new Options();
                        // A bounds-only decode reads width, height and MIME type without
                        // allocating pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(mPhotoPaths.get(i), options); // 此时返回bitmap为空
                        int iOrigWidth = options.outWidth;
                        int iOrigHeight = options.outHeight;
                        LogUtils.d(TAG, "The " + i + " picture  resolution:" + iOrigWidth
                                + "*" + iOrigHeight);
                        if (screenW == iOrigWidth && screenH == iOrigHeight) {
                            // 记录文件mimeType，确保程序的健壮性
                            String photoType = options.outMimeType;
                            // Drops the first six characters, the image/ prefix, so image/bmp
                            // becomes bmp; a missing type is stored as unknown.
                            photoType = TextUtils.isEmpty(photoType) ? "unknown" : photoType
                                    .substring(6, photoType.length());
                            mPhotoTypes.put(mPhotoPaths.get(i), photoType);
                            // 计算缩放比
                            options.inJustDecodeBounds = false;
                            // The target thumbnail side is 2 × screenW / 15 − 20. For a 1080 ×
                            // 1920 screen that is 124, so the sample size is 1920 / 124 = 15. A
                            // result of zero or below falls back to 10.
                            int be = options.outHeight / ((2 * screenW / 15) - 20);
                            if (be <= 0) {
                                be = 10;
                            }
                            options.inSampleSize = be;
                            Bitmap bm = BitmapFactory.decodeFile(mPhotoPaths.get(i), options);
                            if (bm != null) {
                                int w = bm.getWidth();
                                int h = bm.getHeight();
                                // Scales the sampled bitmap to a square of that side. Width and
                                // height get separate factors, so the aspect ratio is not kept.
                                float sx = ((float) (2 * screenW / 15 - 20)) / w;
                                float sy = ((float) (2 * screenW / 15 - 20)) / h;
                                Matrix matrix = new Matrix();
                                matrix.postScale(sx, sy);
                                Bitmap thumb = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
                                bm.recycle();
                                thumbnails.put(mPhotoPaths.get(i), thumb);// 生成所有图片
                                publishProgress(new LoadedImage(thumb));
                                // Cancellation is checked only after a thumbnail is published, so
                                // skipped images never end the loop early.
                                if (isCancelled()) {
                                    LogUtils.d(TAG, "The Async Task is cancelled");
                                    return thumbnails;
                                }
                            }
                        } else {
                            LogUtils.d(TAG, "The " + i + " picture resolution doesn't meet the requirement!");
                            // Removing the entry shifts later paths down, so length and i are both
                            // decremented to re-examine the same index.
                            mPhotoPaths.remove(i);
                            length--;
                            i--;
                        }
                    }
                }
            }
            return thumbnails;
        }

        protected void onProgressUpdate(LoadedImage... value) {
            LogUtils.d(TAG, "onProgressUpdate");
            ImageUtil.addImage(value);
        }

        protected void onPostExecute(Object result) {
            LogUtils.d(TAG, "onPostExecute");
            // 设置数据
            Message msg = mMainHandler.obtainMessage(MSG_UPDATE_UI);
            // The message carries the thumbnails field rather than the result argument; both refer
            // to the same map.
            msg.obj = thumbnails;
            mMainHandler.sendMessage(msg);
        }
    }

}
