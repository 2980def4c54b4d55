package com.example.applocker.applockui.screens.ui.pin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

/**
 * PIN pad: keys 1-9, 0 and delete (layouts layout_number_item / layout_delete_item). Reports each
 * change and the complete PIN of pinLength digits to the listener; the attached IndicatorDots
 * shows the digits entered and, through indicatorState, whether the PIN was right.
 */
public class PinLockView extends RecyclerView {
    public enum IndicatorState { CREATE, TRUE, FALSE }

    public interface PinLockListener {
        void onComplete(String pin);
        void onEmpty();
        void onPinChange(int pinLength, String intermediatePin);
    }

    private static final int KEY_EMPTY = -1;
    private static final int KEY_DELETE = -2;
    private static final int[] KEYS = {1, 2, 3, 4, 5, 6, 7, 8, 9, KEY_EMPTY, 0, KEY_DELETE};

    private String pin = "";
    private int pinLength = 4;
    private int textColor = Color.WHITE;
    private boolean blockClicked = true;
    private IndicatorState indicatorState = IndicatorState.CREATE;
    private IndicatorDots indicatorDots;
    private PinLockListener pinLockListener;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() { return false; }
        });
        setAdapter(new KeyAdapter());
    }

    public String getPin() { return pin; }
    public int getPinLength() { return pinLength; }
    public void setPinLength(int length) {
        pinLength = length;
        if (indicatorDots != null) indicatorDots.setPinLength(length);
    }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; getAdapter().notifyDataSetChanged(); }
    /** While false, key presses are ignored (the result of the last PIN is being shown). */
    public boolean getBlockClicked() { return blockClicked; }
    public void setBlockClicked(boolean value) { blockClicked = value; }
    public IndicatorDots getIndicatorDots() { return indicatorDots; }
    public void setIndicatorDots(IndicatorDots dots) { indicatorDots = dots; dots.setPinLength(pinLength); }
    public PinLockListener getPinLockListener() { return pinLockListener; }
    public void setPinLockListener(PinLockListener listener) { pinLockListener = listener; }
    public IndicatorState getIndicatorState() { return indicatorState; }

    public void setIndicatorState(IndicatorState state) {
        indicatorState = state;
        if (indicatorDots != null) {
            indicatorDots.setFillColor(state == IndicatorState.TRUE ? 0xFF2ECC71
                    : state == IndicatorState.FALSE ? 0xFFE74C3C : textColor);
        }
    }

    public void clearPin() {
        pin = "";
        if (indicatorDots != null) indicatorDots.updateDot(0);
    }

    public void resetPinLockView() {
        clearPin();
        setIndicatorState(IndicatorState.CREATE);
        blockClicked = true;
    }

    /** Handles one key of the pad, as a tap on it does. */
    public void pressKey(int key) {
        if (!blockClicked) return;
        if (key == KEY_DELETE) {
            if (pin.isEmpty()) return;
            pin = pin.substring(0, pin.length() - 1);
        } else if (key >= 0 && pin.length() < pinLength) {
            if (pin.isEmpty()) setIndicatorState(IndicatorState.CREATE);
            pin = pin + key;
        } else {
            return;
        }
        if (indicatorDots != null) indicatorDots.updateDot(pin.length());
        if (pinLockListener == null) return;
        if (pin.isEmpty()) pinLockListener.onEmpty();
        else if (pin.length() == pinLength) pinLockListener.onComplete(pin);
        else pinLockListener.onPinChange(pin.length(), pin);
    }

    private class KeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) { return KEYS[position] == KEY_DELETE ? 1 : 0; }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == 1 ? R.layout.layout_delete_item : R.layout.layout_number_item;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int key = KEYS[position];
            if (key == KEY_DELETE) {
                holder.itemView.findViewById(R.id.layout_delete_button_ll).setOnClickListener(v -> pressKey(KEY_DELETE));
                return;
            }
            TextView button = holder.itemView.findViewById(R.id.layout_number_item_btn);
            button.setTextColor(textColor);
            button.setText(key == KEY_EMPTY ? "" : String.valueOf(key));
            button.setOnClickListener(key == KEY_EMPTY ? null : v -> pressKey(key));
        }

        @Override
        public int getItemCount() { return KEYS.length; }
    }
}
