/*
 * Draws a loading spinner of twelve gray spokes around the view's center, turned as a whole by
 * frameIndex steps of 30 degrees. A task built from this view is posted when the view is attached
 * or resized and removed when it is detached. Stroke width and spoke length come from the screen
 * density and the view height.
 */
package com.example.antivirus.applock.clean.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.antivirusmaster.oneboostcleaner.R;

import app.loading.LoadingViewRedrawer;

public class LoadingView extends AppCompatImageView {

    public Paint paint;

    public float lineStart;

    public float lineEnd;

    public static final int[] colors = {
            0xFF282828, 0xFF333333, 0xFF454545, 0xFF565656, 0xFF696969, 0xFF7F7F7F,
            0xFF909090, 0xFFA6A6A6, 0xFFB7B7B7, 0xFFCBCBCB, 0xFFDCDCDC, 0xFFEAEAEA,
    };

    public Runnable rotateTask;

    public int frameIndex;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Converts 1 dp to pixels as densityDpi / 160, so at 480 dpi the stroke is 3 px wide.
        paint.setStrokeWidth(1.f * getContext().getResources().getDisplayMetrics().densityDpi / 160);
        paint.setColor(getResources().getColor(R.color.color_black));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        rotateTask = new LoadingViewRedrawer(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first means a repeated attach does not queue a second copy of the same task.
        removeCallbacks(rotateTask);
        post(rotateTask);
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(rotateTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Twelve colors give 30 degrees between spokes.
        float angle = 360f / colors.length;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The whole wheel turns with frameIndex; at frameIndex 2 the first spoke starts 60 degrees
        // further round.
        canvas.rotate(frameIndex * angle, cx, cy);
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Rotations add up on the canvas, so spoke i sits 30 degrees past spoke i-1, with the
            // darkest color drawn first.
            canvas.rotate(angle, cx, cy);
            // Each spoke is a vertical segment measured from the top edge, so after rotation it
            // runs from near the rim toward the center.
            canvas.drawLine(cx, lineStart, cx, lineEnd, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            // 3 dp in from the top edge, for example 9 px at 480 dpi.
            lineStart = 3.f * getContext().getResources().getDisplayMetrics().densityDpi / 160;
            // A view 140 px tall gets spokes that end 40 px from the top.
            lineEnd = h / 3.5f;
        }
        // Re-posting keeps a single pending copy of the task after a resize.
        removeCallbacks(rotateTask);
        post(rotateTask);
    }
}
