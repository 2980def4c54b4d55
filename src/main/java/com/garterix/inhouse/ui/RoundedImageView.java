/*
 * Clips an ImageView's drawing to a rounded rectangle whose four corner radii come from layout
 * attributes or from setRadius. The constructor reads the attributes once into the radii array.
 * Each onDraw rebuilds the clip path from the current size and those radii before the image is
 * drawn.
 */
package com.garterix.inhouse.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.antivirusmaster.oneboostcleaner.R;

public class RoundedImageView extends ImageView {

    public final Path path;
    public RectF rectF;
    /**
     * Eight values, an x and a y radius per corner, which is the length Path.addRoundRect expects.
     */
    public final float[] radii;

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        path = new Path();
        rectF = new RectF(0, 0, 0, 0);

        TypedArray rs = context.obtainStyledAttributes(attrs, R.styleable.attrIdsMain, 0, 0);

        setAdjustViewBounds(rs.getBoolean(0, true));
        // The shared radius defaults to 0 and then serves as the default for each corner
        // attribute, so an unset corner takes it; radius 8 with only top-left set to 4 gives
        // corners 4, 8, 8, 8.
        float radius = rs.getDimension(3, 0);
        float topRadiusLeft = rs.getDimension(4, radius);
        float topRadiusRight = rs.getDimension(5, radius);
        float bottomRadiusLeft = rs.getDimension(1, radius);
        float bottomRadiusRight = rs.getDimension(2, radius);
        // Path order: top-left, top-right, bottom-right, bottom-left (x and y radius each)
        radii = new float[]{topRadiusLeft, topRadiusLeft,
                topRadiusRight, topRadiusRight,
                bottomRadiusRight, bottomRadiusRight,
                bottomRadiusLeft, bottomRadiusLeft};

        rs.recycle();
    }

    /** One radius (px) for all four corners. */
    public void setRadius(int radius) {
        // Fills the x and y entries of every corner, replacing any per-corner values read from
        // attributes.
        java.util.Arrays.fill(radii, radius);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        rectF.set(0, 0, getWidth(), getHeight());
        // addRoundRect appends to the path, so without the reset each frame would add another
        // contour.
        path.reset();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        // Clipping before super.onDraw makes the image itself draw inside the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
