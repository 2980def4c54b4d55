package com.example.applocker.applockui.screens.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pattern pad of dotCount x dotCount dots. A drag joins dots; lifting the finger reports the
 * joined dots (row, column) to the listeners. viewMode 0 draws in the correct colour, 2 in the
 * wrong colour; in stealth mode the path is not drawn.
 */
public class PatternDotLockView extends View {
    public static final class PatternDot {
        public final int row;
        public final int column;

        public PatternDot(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    public interface PatternListener {
        void onPatternStart();
        void onPatternProgress(List<PatternDot> progressPattern);
        void onPatternComplete(List<PatternDot> pattern);
        void onPatternCleared();
    }

    private int dotCount = 3;
    private int dotNormalSize = 24;
    private int dotSelectedSize = 36;
    private int pathWidth = 8;
    private boolean aspectRatioEnabled;
    private int aspectRatio;
    private int viewMode;
    private int dotAnimationDuration;
    private int pathEndAnimationDuration;
    private int correctStateColor = Color.WHITE;
    private int wrongStateColor = Color.RED;
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled;
    private boolean inputEnabled = true;
    private final ArrayList<PatternListener> listeners = new ArrayList<>();
    private final ArrayList<PatternDot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX = -1, touchY = -1;

    public PatternDotLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getDotCount() { return dotCount; }
    public void setDotCount(int count) { dotCount = count; invalidate(); }
    public int getDotNormalSize() { return dotNormalSize; }
    public void setDotNormalSize(int size) { dotNormalSize = size; invalidate(); }
    public int getDotSelectedSize() { return dotSelectedSize; }
    public void setDotSelectedSize(int size) { dotSelectedSize = size; invalidate(); }
    public int getPathWidth() { return pathWidth; }
    public void setPathWidth(int width) { pathWidth = width; invalidate(); }
    public boolean isAspectRatioEnabled() { return aspectRatioEnabled; }
    public void setAspectRatioEnabled(boolean enabled) { aspectRatioEnabled = enabled; requestLayout(); }
    public int getAspectRatio() { return aspectRatio; }
    public void setAspectRatio(int ratio) { aspectRatio = ratio; requestLayout(); }
    public int getViewMode() { return viewMode; }
    public void setViewMode(int mode) { viewMode = mode; invalidate(); }
    public int getDotAnimationDuration() { return dotAnimationDuration; }
    public void setDotAnimationDuration(int duration) { dotAnimationDuration = duration; }
    public int getPathEndAnimationDuration() { return pathEndAnimationDuration; }
    public void setPathEndAnimationDuration(int duration) { pathEndAnimationDuration = duration; }
    public int getCorrectStateColor() { return correctStateColor; }
    public void setCorrectStateColor(int color) { correctStateColor = color; invalidate(); }
    public int getWrongStateColor() { return wrongStateColor; }
    public void setWrongStateColor(int color) { wrongStateColor = color; invalidate(); }
    public boolean isInStealthMode() { return inStealthMode; }
    public void setInStealthMode(boolean stealth) { inStealthMode = stealth; invalidate(); }
    public boolean isTactileFeedbackEnabled() { return tactileFeedbackEnabled; }
    public void setTactileFeedbackEnabled(boolean enabled) { tactileFeedbackEnabled = enabled; }
    public boolean isInputEnabled() { return inputEnabled; }
    public void setInputEnabled(boolean enabled) { inputEnabled = enabled; }
    public List<PatternListener> getListeners() { return listeners; }

    public void clearPattern() {
        pattern.clear();
        invalidate();
        for (PatternListener l : listeners) l.onPatternCleared();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatioEnabled) {
            int size = Math.min(getMeasuredWidth(), getMeasuredHeight() == 0 ? getMeasuredWidth() : getMeasuredHeight());
            setMeasuredDimension(size, size);
        }
    }

    private float cellWidth() { return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / dotCount; }
    private float cellHeight() { return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / dotCount; }
    private float centerX(int column) { return getPaddingLeft() + column * cellWidth() + cellWidth() / 2; }
    private float centerY(int row) { return getPaddingTop() + row * cellHeight() + cellHeight() / 2; }

    private PatternDot dotAt(float x, float y) {
        int column = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - getPaddingTop()) / cellHeight());
        if (column < 0 || row < 0 || column >= dotCount || row >= dotCount) return null;
        float radius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        if (Math.hypot(x - centerX(column), y - centerY(row)) > radius) return null;
        for (PatternDot d : pattern) if (d.row == row && d.column == column) return null;
        return new PatternDot(row, column);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = 0;
                for (PatternListener l : listeners) l.onPatternStart();
                // fall through: the touched dot counts
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                PatternDot dot = dotAt(touchX, touchY);
                if (dot != null) {
                    pattern.add(dot);
                    if (tactileFeedbackEnabled) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    List<PatternDot> progress = new ArrayList<>(pattern);
                    for (PatternListener l : listeners) l.onPatternProgress(progress);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touchX = touchY = -1;
                if (!pattern.isEmpty()) {
                    List<PatternDot> complete = new ArrayList<>(pattern);
                    for (PatternListener l : listeners) l.onPatternComplete(complete);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = viewMode == 2 ? wrongStateColor : correctStateColor;
        paint.setColor(color);
        if (!inStealthMode && !pattern.isEmpty()) {
            paint.setStrokeWidth(pathWidth);
            for (int i = 1; i < pattern.size(); i++) {
                PatternDot a = pattern.get(i - 1), b = pattern.get(i);
                canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
            }
            PatternDot last = pattern.get(pattern.size() - 1);
            if (touchX >= 0) canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
        }
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                boolean selected = false;
                for (PatternDot d : pattern) if (d.row == row && d.column == column) selected = true;
                paint.setColor(selected && !inStealthMode ? color : correctStateColor);
                canvas.drawCircle(centerX(column), centerY(row), (selected && !inStealthMode ? dotSelectedSize : dotNormalSize) / 2f, paint);
            }
        }
    }
}
