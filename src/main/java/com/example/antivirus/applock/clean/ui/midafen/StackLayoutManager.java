/*
 * Lays RecyclerView items out horizontally as an overlapping stack, each item starting 60% of an
 * item width after the one before. Horizontal scrolling adds dx to scrollOffset, derives topIndex
 * from it, and re-adds and re-places every child on each call; items before topIndex collapse into
 * a pile 5 px apart at the left edge. onItemsRemoved and scrollToPosition only set topIndex, which
 * the next onLayoutChildren uses to restore the scrolled arrangement. Sizes are taken from item 0.
 */
package com.example.antivirus.applock.clean.ui.midafen;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class StackLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Item 0's measured size plus 5 px; the 60% horizontal step is taken from itemWidth.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * x of the previous child placed while restoring a layout from topIndex.
     */
    public int lastOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,RecyclerView.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public boolean canScrollHorizontally() {
        return true;
    }


    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onItemsUpdated(@NonNull RecyclerView recyclerView, int positionStart, int itemCount, @Nullable Object payload) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount, payload);
    }

    @Override
    public void onItemsRemoved(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
        // Rounds the scroll to whole steps, then moves back one: with a 123 px step and
        // scrollOffset 250, 250 / 123 rounds to 2 and topIndex becomes 1. Nothing is laid out
        // here; the next onLayoutChildren reads the value.
        topIndex = scrollOffset == 0 ? 0 : (int) Math.round(scrollOffset / (itemWidth * 0.6));
        topIndex = topIndex == 0 ? topIndex : topIndex - 1;

    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items the method returns before touching the current views or offsets.
        if (getItemCount() == 0) {
            return;
        }

        scrollOffset = 0;
        lastOffset = 0;
        // Item 0 is measured only for its size; every step below assumes the other items match it.
        View child = recycler.getViewForPosition(0);
        measureChildWithMargins(child, 0, 0); // 先测量一下child的大小，不然拿不到
        itemWidth = child.getMeasuredWidth()+5;
        itemHeight =child.getMeasuredHeight()+5;
        // Scrapping all children lets the loops below fetch and re-add each position in order.
        detachAndScrapAttachedViews(recycler); // 将屏幕上的view暂时移除


        if(topIndex!=0){
            // Starts scrollOffset at topIndex whole steps: topIndex 2 with a 123 px step gives
            // 246.
            scrollOffset = topIndex*((int)(itemWidth*0.6));
            for (int position = 0; position < state.getItemCount(); position++) {
                View v = recycler.getViewForPosition(position);
                measureChildWithMargins(v, 0, 0);
                addView(v);
                // Positions up to topIndex pile 5 px apart, and each later one sits one step past
                // the previous: with topIndex 2 and a 123 px step the lefts are 0, 5, 10, 133,
                // 256.
                int curX =position<=topIndex ? position*5:lastOffset+(int)(itemWidth*0.6);
                lastOffset =curX;
                layoutDecorated(v, curX,0, curX+v.getMeasuredWidth(), v.getMeasuredHeight());

            }


        }else {
            for (int position = 0; position < state.getItemCount(); position++) {
                View v = recycler.getViewForPosition(position);
                measureChildWithMargins(v, 0, 0);
                addView(v);
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) v.getLayoutParams();
                // Uses each child's own width without the extra 5 px: widths of 200 give lefts of
                // 0, 120, 240.
                int curX= (int)(v.getMeasuredWidth()*position*0.6);
                layoutDecorated(v, curX,0, curX+v.getMeasuredWidth(), v.getMeasuredHeight());

            }
        }
    }


    public int scrollOffset;

    public int topIndex;


    /**
     * y轴滚动时回调
     * @return real dy
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            return dy;
        }

        // 通过实际偏移量和item高度计算顶部条目index
        // 滚动后，top 处的view会有多个不同的同向或反额向的迭加
        double itemHeight05 = itemHeight*0.4;
        // In both out-of-range cases nothing is laid out and dy is returned as it came.
        if (scrollOffset + dy < 0) {
            // dy 为负数表示手指下滑，recyclerview 下拉
        } else if ((scrollOffset + dy) / (itemHeight05) > getItemCount() - 1) {
            // dy 为正数表示手指上滑，recyclerview 正向滚动
        } else {
            detachAndScrapAttachedViews(recycler); // 将屏幕上的view暂时移除

            scrollOffset += dy;
            // The vertical step here is 40% of itemHeight, and ceil counts a partly passed item.
            topIndex = (int) Math.ceil(scrollOffset / (itemHeight05));
            for (int position = 0; position < getItemCount(); position++) {
                View v = recycler.getViewForPosition(position);
                addView(v);
                measureChildWithMargins(v, 0, 0);
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) v.getLayoutParams();
                int curX =p.leftMargin;
                int curY;

                if (dy > 0) {
                    // 手指上滑，正向滚动

                    curY = Math.min(Math.max(v.getTop() - dy, position * 5), v.getMeasuredHeight() * position+5);
                } else {
                    // 手指下滑，反向滚动
                    if (position < topIndex) {
                        // 在topIndex之前，每个item顶部位置排开5px
                        curY = position * 5;
                    } else {
                        curY = Math.min(Math.max(v.getTop() - dy, position * 5), v.getMeasuredHeight() * position+5);
                    }
                }
                // The right edge is the width plus the right margin, not offset by curX.
                layoutDecorated(v, curX, curY, v.getMeasuredWidth()+p.rightMargin, curY + v.getMeasuredHeight());

            }
        }

        return dy;
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items the whole dx is returned and nothing is laid out.
        if (getItemCount() == 0) {
            return dx;
        }
        // 通过实际偏移量和item宽度计算顶部条目index
        if (scrollOffset + dx < 0) {
            // dy 为负数表示手指下滑，recyclerview 下拉
        } else if ((scrollOffset + dx) / (itemWidth * 0.6) > getItemCount() - 1) {
            // dy 为正数表示手指上滑，recyclerview 正向滚动
        } else {
            // Reached only when the new offset stays within 0 to (count - 1) steps; with 5 items
            // and a 123 px step that is 0 to 492. Otherwise nothing moves and dx is still
            // returned.
            detachAndScrapAttachedViews(recycler); // 将屏幕上的view暂时移除

            scrollOffset += dx;
            // ceil counts a partly passed item: scrollOffset 130 with a 123 px step gives topIndex
            // 2.
            topIndex = (int) Math.ceil(scrollOffset / (itemWidth * 0.6));
             {
                for (int position = 0; position < getItemCount(); position++) {
                    View v = recycler.getViewForPosition(position);
                    addView(v);
                    measureChildWithMargins(v, 0, 0);
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) v.getLayoutParams();
                    int curY =0;
                    int curX;

                    // Moving forward, each child shifts left by dx from its current left, held
                    // between position * 5 and position * width + 5; at position 3 with left 369,
                    // dx 30 and width 200 it goes to 339. Moving back, children before topIndex
                    // snap into the 5 px pile and the rest use the same clamp.
                    if (dx > 0) {
                        // 手指上滑，正向滚动

                        curX =   Math.min(Math.max(v.getLeft() - dx, position*5),v.getMeasuredWidth()*position+5);
                    } else {
                        // 手指下滑，反向滚动
                        if (position < topIndex) {
                            // 在topIndex之前，每个item左侧位置排开5px
                            curX = position * 5;
                        } else {
                            curX =   Math.min(Math.max(v.getLeft() - dx, position*5),v.getMeasuredWidth()*position+5);
                        }
                    }
                    // All children share y 0 and keep their measured size.
                    layoutDecorated(v, curX, curY, curX + v.getMeasuredWidth(), curY + v.getMeasuredHeight());

                }
            }
        }

        // The full dx is reported back in every case.
        return dx;
    }

    @Override
    public void scrollToPosition(int position) {
        // Aims one item before the target, never below 0: position 3 gives topIndex 2. Removing
        // the views and requesting layout makes onLayoutChildren rebuild from that value.
        topIndex = position - 1;
        topIndex = topIndex < 0 ? 0 : topIndex;
        removeAllViews();
        requestLayout();
    }
}
