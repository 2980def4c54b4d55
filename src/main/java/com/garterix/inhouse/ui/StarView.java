/*
 * Draws a five-star rating row: a full icon for each whole point of the rating, a half icon for
 * the star holding a fractional remainder, and a dim icon for the rest. The rating comes from a
 * layout attribute, defaulting to 4.5. setRatePoint changes it and redraws.
 */
package com.garterix.inhouse.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.antivirusmaster.oneboostcleaner.R;

import util.AdUtils;

public class StarView extends View {

    public Drawable activeIcon, halfIcon, dimIcon;
    public double rating = 4.5;
    /**
     * Set to 12 dp in the constructor; in onDraw it only affects spacing, while the icon size
     * comes from the view width.
     */
    public int starSize = 0;

    public StarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        try {
            activeIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.inhouse_star_active_icon, null);
            halfIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.inhouse_star_half_icon, null);
            dimIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.inhouse_star_dim_icon, null);
            starSize = AdUtils.dpToPx(getContext(), 12.0F);
        } catch (Exception e) {
            // If loading fails, icons can stay null, and drawStar skips null icons.
            e.printStackTrace();
        }

        TypedArray rs = context.obtainStyledAttributes(attrs, R.styleable.attrIdsExtra, 0, 0);
        rating = rs.getFloat(0, (float) rating);
        rs.recycle();
    }

    public final void drawStar(Canvas canvas, Drawable icon, int left, int top, int right, int bottom) {
        if (icon != null) {
            icon.setBounds(left, top, right, bottom);
            icon.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each star is a square one sixth of the view width, centered vertically.
        int size = getWidth() / 6;

        // With width 300 and starSize 36, size is 50 and gap is 52, so star i starts at 52i plus
        // 6(i+1): 6, 64, 122, 180, 238.
        int gap = (getWidth() - starSize) / 5;

        // Five stars: full up to the rating, half for a fractional remainder, dim for the rest
        for (int i = 0; i < 5; i++) {
            int offset = i * gap;
            int offset2 = offset + (starSize / 6 * (i + 1));
            // Star i is full when i+1 is at most the rating; with a rating of 3.5, stars 1 to 3
            // are full.
            if ((i + 1) <= rating) {
                drawStar(canvas, activeIcon, offset2, (getHeight() / 2) - size / 2, offset2 + size, (getHeight() / 2) - size / 2 + size);
            } else {
                int current = i + 1;
                double div = ((double) current) - rating;

                // Only the star just past the rating has div strictly between 0 and 1; for 3.5,
                // star 4 gives 0.5 and is half, and star 5 gives 1.5 and is dim. A whole rating
                // such as 3 has no half star.
                if (div > 0 && div < 1) {
                    drawStar(canvas, halfIcon, offset2, (getHeight() / 2) - size / 2, offset2 + size, (getHeight() / 2) - size / 2 + size);
                } else {
                    drawStar(canvas, dimIcon, offset2, (getHeight() / 2) - size / 2, offset2 + size, (getHeight() / 2) - size / 2 + size);
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setRatePoint(double point) {
        // Negative values are ignored and the old rating is kept; values above 5 draw all five
        // stars full.
        if (point >= 0) {
            rating = point;
            invalidate();
        }
    }
}
