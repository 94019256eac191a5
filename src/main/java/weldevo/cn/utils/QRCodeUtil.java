/*
 * Turns a string into a black-on-white QR bitmap through ZXing's QRCodeWriter and sets it on an
 * ImageView.
 */
package weldevo.cn.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRCodeUtil {
    /**
     * Encodes the text as a QR code and shows it in the view at the view's size.
     */
    public static void createQRcodeImage(String text, ImageView imageView) {
        try {
            // The matrix is requested at the view's current width and height, which are zero until
            // the view has been laid out.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE,
                    imageView.getWidth(), imageView.getHeight());
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row: with w = 200, point (x 3, y 2) goes to index
                    // 403.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure only a log line is written, and the view keeps its previous
            // image.
            LogUtils.e("QRCodeUtil", e.getMessage());
        }
    }
}
