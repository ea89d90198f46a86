/*
 * Keeps two matrices: fitMatrix scales the drawable to fit the view, centred, and zoomMatrix holds
 * the user's pinch and pan on top of it. Every change ends in applyMatrix, which combines the two
 * into drawMatrix, measures where the image lands and shifts it so that no needless gap opens.
 * fitImage rebuilds the fit and clears the zoom whenever the drawable or the view size changes.
 * zoom tracks the total scale held in zoomMatrix, so pinches can be clamped between 1 and maxZoom.
 */
package com.telnovo.catalogue.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image to the view, zooms it with a pinch (up to setMaxZoom times the
 * fitted size), pans it with a drag, and goes back to the fitted size on a double tap.
 */
public class ZoomableImageView extends AppCompatImageView {

    private Matrix fitMatrix = new Matrix();
    private Matrix zoomMatrix = new Matrix();
    private Matrix drawMatrix = new Matrix();
    private float maxZoom = 3.0f;
    private float zoom = 1.0f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the MATRIX scale type the view draws with the matrix passed to setImageMatrix; the
        // other scale types compute their own matrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The clamp acts on the running total, so the image never shrinks below the fitted
                // size or grows past maxZoom.
                float newZoom = Math.max(1.0f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                // Only the remaining step is applied: with zoom 2 and a scale factor of 1.8,
                // newZoom is min(3, 3.6) = 3 and factor is 1.5, so the total becomes exactly 3.
                float factor = newZoom / zoom;
                zoom = newZoom;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous position minus the current one, so they are
                // negated to make the image follow the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom = 1.0f;
                zoomMatrix.reset();
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Takes effect on the next pinch; a current zoom above the new limit stays until then.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true for every event, ACTION_DOWN included, keeps the rest of each gesture
        // coming to this view, so both detectors see whole event sequences.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    // The super constructor may set a drawable before the fields exist, hence the null check.
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (zoomMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio: a 2000x1000 image in a 1000x1000 view is scaled by 0.5 to
        // 1000x500 and moved down 250.
        fitMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoom = 1.0f;
        zoomMatrix.reset();
        applyMatrix();
    }

    // Keeps the image inside the view: centred when smaller than the view, edge to edge when larger.
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(fitMatrix);
        drawMatrix.postConcat(zoomMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // A narrower image is centred: with a view width of 1000, a width of 600 and a left of 50,
        // dx is 200 - 50 = 150, so left becomes 200. A wider image only has its edges pulled back
        // to the view's edges.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The correction goes into zoomMatrix too, so it sticks and the next gesture starts from
        // the corrected position.
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }
}
