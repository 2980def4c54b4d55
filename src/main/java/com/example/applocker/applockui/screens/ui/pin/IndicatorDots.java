package com.example.applocker.applockui.screens.ui.pin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** Row of dots above the PIN pad: one filled dot per digit entered, coloured by the check result. */
public class IndicatorDots extends LinearLayout {
    private int pinLength = 4;
    private int indicatorType = 0;
    private int filled = 0;
    private int fillColor = Color.WHITE;

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        build();
    }

    public int getIndicatorType() { return indicatorType; }

    public void setIndicatorType(int type) { indicatorType = type; build(); }

    public int getPinLength() { return pinLength; }

    public void setPinLength(int length) { pinLength = length; build(); }

    /** Fills the first length dots. */
    public void updateDot(int length) { filled = length; refresh(); }

    /** Colour of the filled dots (white while typing, green right, red wrong). */
    public void setFillColor(int color) { fillColor = color; refresh(); }

    private void build() {
        removeAllViews();
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setStroke(2, fillColor);
            shape.setColor(i < filled ? fillColor : Color.TRANSPARENT);
            getChildAt(i).setBackground(shape);
        }
    }
}
