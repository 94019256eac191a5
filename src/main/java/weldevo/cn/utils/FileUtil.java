/*
 * Turns Android content and file URIs into filesystem paths, and uploads files to a server as
 * multipart form posts. Path lookup branches on URI scheme and API level. Document-provider URIs
 * are resolved to a MediaStore, Downloads or external-storage location; other content URIs are
 * read from the provider's _data column. Each failure ends in a null path. Both upload methods
 * send one part named picture, parse the JSON response and return its imgurl value, or null on any
 * exception.
 */
package weldevo.cn.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 文件辅助类
 * 
 */
public class FileUtil {
	public static String getFilePathByUri(Context context, Uri uri) {
		if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
			// 4.4以上的Android系统
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				return getRealPathFromUriAboveApi19(context, uri);
			} else {// 一下的android系统
				{
					return getRealPathFromUriBelowAPI19(context, uri);
				}
			}
		} else {
			if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
				return uri.getPath();
			} else {
				// Any scheme other than content or file, such as http, has no local path and
				// yields null.
				return null;
			}
		}
	}

	/**
	 * <4.4以下的安卓系统
	 * 
	 * @param context
	 * @param uri
	 * @return
	 */
	private static String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
		return getDataColumn(context, uri, null, null);
	}

	/**
	 * >4.4系统的安卓手机
	 * 
	 * @param context
	 * @param uri
	 * @return
	 */
	private static String getRealPathFromUriAboveApi19(Context context,
			Uri uri) {
		String filePath = null;
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// 通过Docuemnt Uri处理
			String docId = DocumentsContract.getDocumentId(uri);
			if (isMediaDocument(uri)) {
				// Media类型
				String id = docId.split(":")[0];
				// Media document ids look like type:rowId. The type picks the MediaStore table,
				// and the row id becomes the _ID selection argument.
				String selection = MediaStore.Images.Media._ID + "=?";
				String[] selectionArgs = { docId.split(":")[1] };
				Uri contentUri = null;
				if ("image".equals(id)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(id)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(id)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				filePath = getDataColumn(context, contentUri, selection,
						selectionArgs);
			} else if (isDownloadsDocument(uri)) {
				// Downloads类型
				// The downloads id is parsed as a long; a non-numeric id leaves the path null.
				try {
					// The numeric id is appended to the public downloads URI, and that row's _data
					// column is read.
					Uri contentUri = ContentUris.withAppendedId(
							Uri.parse("content://downloads/public_downloads"),
							Long.valueOf(docId));
					filePath = getDataColumn(context, contentUri, null, null);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			} else if (isExternalStorageDocument(uri)) {
				String docid = DocumentsContract.getDocumentId(uri);
				String[] split = docid.split(":");
				String type = split[0];
				// Only the primary volume is mapped, as the external storage root plus the part
				// after the colon. For example, primary:DCIM/a.jpg becomes <root>/DCIM/a.jpg, and
				// other volumes leave the path null.
				if ("primary".equalsIgnoreCase(type)) {
					filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			}
		} else if (ContentResolver.SCHEME_CONTENT
				.equalsIgnoreCase(uri.getScheme())) {
			// Content URIs that are not documents go straight to the _data column query.
			filePath = getDataColumn(context, uri, null, null);
		} else if ("file".equals(uri.getScheme())) {
			filePath = uri.getPath();
		}
		return filePath;
	}

	/**
	 * 通过ContentProvider 获取图片的地址
	 * 
	 * @return
	 */
	private static String getDataColumn(Context context, Uri uri,
			String selection, String[] selectionArgs) {
		Cursor cursor = null;
		// _data is the provider column holding a file path; only the first row of the result is
		// read.
		final String column = "_data";
		final String[] projection = { column };
		String pictureUrl = null;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					selection, selectionArgs, null);
			// A null cursor or empty result leaves the return value null. Any query exception is
			// swallowed and also gives null, and finally closes the cursor in every case.
			if (cursor != null && cursor.moveToFirst()) {
				int col_index = cursor.getColumnIndexOrThrow(column);
				pictureUrl = cursor.getString(col_index);
			}
		} catch (Exception e) {
			// 查询失败时返回 null
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return pictureUrl;
	}

	/**
	 * 外部存储
	 * 
	 * @param uri
	 * @return
	 */
	private static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri
				.getAuthority());
	}

	/**
	 * 系统媒体文件
	 * 
	 * @param uri
	 * @return
	 */
	private static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri
				.getAuthority());
	}

	/**
	 * 下载文件
	 * 
	 * @param uri
	 * @return
	 */
	private static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri
				.getAuthority());
	}

	/**
	 * 上传图片
	 *
	 * @param actionUrl
	 * @param uploadFile
	 * @param fileType
	 * @return
	 */
	public static String uploadImage(String actionUrl, String uploadFile, String fileType) {
		String imgUrl=null;
		// The server sees a generated name such as jpg-<millis>.jpg, not the local file's name.
		String fileF = fileType + "-" + System.currentTimeMillis() + "." + fileType;
		String end = "\r\n";
		String Hyphens = "--";
		String boundary = "2093da23-----wljlwe";
		try {
			URL uri = new URL(actionUrl);
			HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			// This boundary must match the one written around the part below, or the server cannot
			// split the body.
			conn.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);
			DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
			ds.writeBytes(Hyphens + boundary + end);
			ds.writeBytes("Content-Disposition: form-data; "
					+ "name=\"picture\";filename=\"" + fileF + "\"" + end);
			ds.writeBytes(end);
			/*准备读取图片*/
			FileInputStream fStream = new FileInputStream(uploadFile);
			BufferedInputStream is=new BufferedInputStream(fStream);
			// The image is decoded and re-encoded as JPEG at quality 5, so the uploaded bytes are
			// heavily compressed whatever the source format. A file that cannot be decoded makes
			// compress throw, and the method returns null.
			Bitmap bitmap=  BitmapFactory.decodeStream(is);
			is.close();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();//实例化一个字节数组输出流，用来接收压缩之后的bitmap转接过来的流
			bitmap.compress(Bitmap.CompressFormat.JPEG, 5, baos);
			InputStream fileInputStream = new ByteArrayInputStream(baos.toByteArray());//new对象并赋值

			/*设置每次写入1024bytes*/
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];

			int length = -1;
			/*从文件读取数据至缓冲区*/
			while ((length = fileInputStream.read(buffer)) != -1) {
				/*将资料写入DataOutputStream中*/
				ds.write(buffer, 0, length);
			}

			ds.writeBytes(end);
			// The closing boundary carries trailing hyphens to end the multipart body.
			ds.writeBytes(Hyphens + boundary + Hyphens + end);
			fileInputStream.close();
			ds.flush();
			/*取得Response内容*/
			InputStream is1 = conn.getInputStream();
			int ch;
			StringBuffer b = new StringBuffer();
			// Each response byte is appended as one char, so the text is read as single-byte
			// characters.
			while ((ch = is1.read()) != -1) {
				b.append((char) ch);
			}
			ds.close();

			Gson gson = new Gson();
			// The body is parsed as a JSON object; a missing imgurl key returns null.
			Map<String, String> map = gson.fromJson(b.toString(), Map.class);
			imgUrl=map.get("imgurl");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return imgUrl;
	}
	/**
	 * Sends the same multipart request as uploadImage but streams the file's raw bytes unchanged,
	 * still under the picture field name.
	 */
	public static String upload(String actionUrl, String uploadFile, String fileType) {
		String imgUrl=null;
		String fileF = fileType + "-" + System.currentTimeMillis() + "." + fileType;
		String end = "\r\n";
		String Hyphens = "--";
		String boundary = "2093da23-----wljlwe";
		try {
			URL uri = new URL(actionUrl);
			HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);
			DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
			ds.writeBytes(Hyphens + boundary + end);
			ds.writeBytes("Content-Disposition: form-data; "
					+ "name=\"picture\";filename=\"" + fileF + "\"" + end);
			ds.writeBytes(end);
			/*准备读取文件*/
			FileInputStream fileInputStream = new FileInputStream(uploadFile);

			/*设置每次写入1024bytes*/
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];

			int length = -1;
			/*从文件读取数据至缓冲区*/
			while ((length = fileInputStream.read(buffer)) != -1) {
				/*将资料写入DataOutputStream中*/
				ds.write(buffer, 0, length);
			}

			ds.writeBytes(end);
			ds.writeBytes(Hyphens + boundary + Hyphens + end);
			fileInputStream.close();
			ds.flush();
			/*取得Response内容*/
			InputStream is = conn.getInputStream();
			int ch;
			StringBuffer b = new StringBuffer();
			while ((ch = is.read()) != -1) {
				b.append((char) ch);
			}
			ds.close();

			Gson gson = new Gson();
			Map<String, String> map = gson.fromJson(b.toString(), Map.class);
			imgUrl=map.get("imgurl");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return imgUrl;
	}

}
