/*
 * An ImageView that keeps the scale type from its XML for fitting and switches to MATRIX on the
 * first pinch. A ScaleGestureDetector then grows or shrinks a private Matrix about the gesture's
 * focus. Setting a new drawable puts the fitting type back.
 */
package weldevo.cn.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The chat's big image: pinching zooms it about the fingers. A new image starts unzoomed.
 */
public class ScaleView extends ImageView {
    private final ScaleType fitType;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector detector;

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read after super() has applied the XML attributes, so it holds the layout's scale type.
        fitType = getScaleType();
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (getScaleType() != ScaleType.MATRIX) {
                    // Seeds the matrix from the current fitted placement, so the first pinch
                    // continues from what is on screen instead of jumping.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Factors multiply: two steps of 1.5 give 2.25 times the fitted size.
                matrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // fitType is still null while the super constructor sets android:src.
        if (fitType != null) {
            setScaleType(fitType);
        }
        super.setImageDrawable(drawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        super.onTouchEvent(event);
        // Always true, so the view keeps receiving the move and up events the detector needs.
        return true;
    }
}
