/*
 * Draws a TextView's text under an opaque mask bitmap that the user wipes away by touch, and
 * reports how much of the text area has been cleared. init prepares an erasing stroke paint and
 * the cover image, and onSizeChanged builds the mask at view size and paints the cover onto it.
 * Touch events extend a path that endStroke burns into the mask. updateRevealFraction then crops
 * the mask to the text bounds and measures it on an AsyncTask. Results come back on the UI thread
 * into revealFraction and the RevealListener, which must be set for any measuring to happen.
 */
package com.telnovo.catalogue.scratch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnovo.catalogue.R;

public class ScratchTextView extends TextView {


    private Path strokePath;
    private Paint strokePaint;
    private Path cursorPath;
    private Paint backgroundPaint;
    private Paint bitmapPaint;
    private Bitmap maskBitmap;
    /**
     * Static, so one canvas is shared by all instances and draws into the mask made by the most
     * recent onSizeChanged.
     */
    public static Canvas scratchCanvas;
    private float lastX;
    private float lastY;
    Bitmap scratchImage;
    private BitmapDrawable scratchDrawable;
    /**
     * Measurements started but not yet finished, used to cap how many AsyncTasks run together.
     */
    private int pendingTasks = 0;
    private RevealListener revealListener;

    /**
     * onRevealProgress gets the cleared fraction from 0 to 1 whenever it changes; onRevealed
     * follows when it reaches exactly 1.
     */
    public interface RevealListener {
        void onRevealed(ScratchTextView tv);
        void onRevealProgress(ScratchTextView tv, float percent);
    }

    public ScratchTextView(Context context) {
        super(context);
        init();
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScratchTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private float revealFraction;


    public boolean isFullyRevealed() {
        // Exact comparison, so this is true only when every byte of the cropped mask measured
        // zero.
        return revealFraction == 1;
    }

    private int[] getTextBounds() {
        return getScaledTextBounds(1f);
    }



    private static int[] measureTextBounds(String text, Paint paint) {
        int length = text.length();
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, length, bounds);
        // Uses left+width and bottom+height, not the plain width and height, as the text's size.
        return new int[] { bounds.left + bounds.width(), bounds.bottom + bounds.height() };
    }

    private int[] getScaledTextBounds(float scale) {

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int width = getWidth();
        int height = getHeight();
        int widthCenter = width / 2;
        int heightCenter = height / 2;

        TextPaint paint = getPaint();
        String text = getText().toString();

        int[] bounds = measureTextBounds(text, paint);
        int textWidth = bounds[0];
        int textHeight = bounds[1];


        int lines = getLineCount();

        int absTextHeight = textHeight * lines;

        // The whole text is measured as one line, so 300 pixels over two lines gives an average of
        // 150.
        int avgLineWidth = textWidth / lines;

        // Text taller than the view falls back to the view height minus vertical padding and
        // ignores scale; otherwise the measured size is scaled.
        int boundsHeight = absTextHeight > height ? height - (paddingTop + paddingBottom): (int)(absTextHeight * scale);
        int boundsWidth = avgLineWidth > width ? width - (paddingLeft + paddingRight) : (int)(avgLineWidth * scale);

        int gravity = getGravity();


        // The left edge is recomputed unless the gravity holds all LEFT bits: under
        // CENTER_HORIZONTAL with width 400 and a bounds width of 100 it becomes 200 - 50 = 150,
        // and the right edge 250.
        if ((gravity & Gravity.LEFT) != Gravity.LEFT) {
            if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
                paddingLeft = width - paddingRight - boundsWidth;
            } else if ((gravity & Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL) {
                paddingLeft = widthCenter - boundsWidth / 2;
            } else paddingLeft = 0;
        }

        // Same rule vertically: BOTTOM sits above the bottom padding, CENTER_VERTICAL centres, and
        // any other gravity starts at 0.
        if ((gravity & Gravity.TOP) != Gravity.TOP) {
            if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                paddingTop = height - paddingBottom - boundsHeight;
            } else if ((gravity & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL) {
                paddingTop = heightCenter - boundsHeight / 2;
            } else paddingTop = 0;
        }
        // Returned as {left, top, right, bottom} in view pixels.
        return new int[]{paddingLeft, paddingTop, paddingLeft + boundsWidth, paddingTop + boundsHeight};

    }


    public int getColor() {
        return strokePaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mask covers the text drawn by super.onDraw, so the text shows only where mask pixels
        // have been cleared.
        canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        canvas.drawPath(strokePath, strokePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilt on every size change, so earlier scratching is lost and the cover is whole
        // again.
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        scratchCanvas = new Canvas(maskBitmap);

        Rect bounds = new Rect(0, 0, (int) maskBitmap.getWidth(), (int) maskBitmap.getHeight());
        scratchDrawable.setBounds(bounds);
        int startColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int endColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        // backgroundPaint keeps the Paint default colour, opaque black, under the cover image
        // stretched to the same bounds.
        scratchCanvas.drawRect(bounds, backgroundPaint);
        scratchDrawable.draw(scratchCanvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endStroke();
                invalidate();
                break;
        }
        // Every event is consumed so the view keeps receiving MOVE and UP after DOWN.
        return true;
    }


    public void setRevealListener(RevealListener listener) {
        this.revealListener = listener;
    }

    public void setStrokeWidth(int dp) {
        // Multiplies by 12 in raw pixels with no density conversion; the default of 6 from init
        // gives a 72-pixel stroke.
        this.strokePaint.setStrokeWidth(dp * 12);
    }

    private void init() {
        this.cursorPath = new Path();
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setColor(Color.RED);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.BEVEL);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR turns stroked mask pixels fully transparent, that is all-zero bytes, which
        // ScratchCoverage counts as cleared.
        this.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        setStrokeWidth(6);

        this.backgroundPaint = new Paint();
        this.strokePath = new Path();
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);

        scratchImage= BitmapFactory.decodeResource(getResources(), R.mipmap.scratch);
        scratchDrawable = new BitmapDrawable(getResources(), scratchImage);
    }



    private void startStroke(float x, float y) {

        strokePath.reset();
        strokePath.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void continueStroke(float x, float y) {

        float totalDx = Math.abs(x - lastX);
        float totalDy = Math.abs(y - lastY);
        float touchTolerance = 4;
        // Moves under 4 pixels on both axes are ignored. A larger one adds a curve to the midpoint
        // and is committed at once by endStroke, so the mask changes while the finger moves.
        if (totalDx >= touchTolerance || totalDy >= touchTolerance) {
            strokePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
            endStroke();
        }

        cursorPath.reset();
        cursorPath.addCircle(lastX, lastY, 30, Path.Direction.CW);

    }

    private void endStroke() {
        // Burns the pending path into the mask and restarts it at the last point so the next
        // segment joins on; every call also asks for a new coverage measurement.
        this.strokePath.lineTo(lastX, lastY);
        this.scratchCanvas.drawPath(strokePath, strokePaint);

        cursorPath.reset();
        strokePath.reset();
        strokePath.moveTo(lastX, lastY);
        updateRevealFraction();
    }

    private void updateRevealFraction() {

        if (isFullyRevealed()) return;
        if (revealListener == null) return;

        int[] bounds = getTextBounds();

        int x = bounds[0];
        int y = bounds[1];
        int width =  bounds[2] - x;
        int height =  bounds[3] - y;

        // At most two measurements run at the same time
        if (pendingTasks > 1) return;
        // The count rises here on the UI thread and falls in the finally block, so a measurement
        // that throws still frees its slot.
        pendingTasks++;


        new AsyncTask<Integer, Void, Float>() {

            @Override
            protected Float doInBackground(Integer[] params) {
                try {
                    // Counts zero bytes, not whole pixels, in the cropped text area, so 90 zero
                    // bytes out of 100 give 0.9.
                    return ScratchCoverage.getClearedFraction(
                            Bitmap.createBitmap(maskBitmap, params[0], params[1], params[2], params[3]));
                } finally {
                    pendingTasks--;
                }
            }

            @Override
            public void onPostExecute(Float fraction) {
                // A result that arrives after full reveal is dropped, so onRevealed fires only
                // once.
                if (isFullyRevealed()) return;

                float before = revealFraction;
                revealFraction = fraction;

                if (before != fraction) {
                    revealListener.onRevealProgress(ScratchTextView.this, fraction);
                }

                if (isFullyRevealed()) {
                    revealListener.onRevealed(ScratchTextView.this);
                }
            }

        }.execute(x, y, width, height);
    }



}
