/*
 * Pinch-zooms the image between 1x and 4x and drags it while zoomed. The scale detector's listener
 * and the move handler both edit one zoom matrix. Each edit rebuilds the image matrix as the
 * centred fit of the drawable followed by that zoom. The view switches to MATRIX scaling only on
 * the first such edit.
 */
package com.nornerix.microbanking.utility.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user can zoom with two fingers (1x to 4x) and move about while zoomed.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom level kept beside the matrix; onScale holds it within 1 to MAX_SCALE.
     */
    private float scale = 1f;
    private float lastX, lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps so that scale times factor stays in [1, 4]: at scale 3 a gesture factor
                // of 2 is cut to 4/3, giving exactly 4; at scale 1.5 a factor of 0.5 becomes
                // 1/1.5, giving 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Pans only while zoomed and not mid-pinch, so a two-finger gesture does not also drag the
        // image.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
            applyZoom();
        }
        // Updated on every event, including ACTION_DOWN, so the first move's delta is measured
        // from where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    /**
     * Shows the image fitted to the view (setImageMatrix of the fit) times the user's zoom.
     */
    private void applyZoom() {
        // Without a drawable, or before layout, there is nothing to fit the image to.
        if (getDrawable() == null || getWidth() == 0) {
            return;
        }
        if (scale <= 1f) {
            // Back at 1x the pan offsets are dropped, so the image returns to the centred fit.
            zoom.reset();
        }
        Matrix fit = new Matrix();
        fit.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // Post-concatenating applies the zoom in view coordinates, the same space as the pinch
        // focus and the pan deltas.
        fit.postConcat(zoom);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(fit);
    }
}
