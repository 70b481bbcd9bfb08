/*
 * Measures every child with the parent's specs and then runs one row walk, place(), twice. In
 * onMeasure it only totals the height; in onLayout it positions the children. The width is the
 * offered width (0 when unbounded), and space separates both neighbours in a row and consecutive
 * rows.
 */
package alnolin.lib.onecode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行布局: lays its children out left to right, wrapping to a new row when one is full, with
 * setViewSpace's gap between them.
 */
public class WrapView extends ViewGroup {
    private int space;

    public WrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewSpace(int space) {
        this.space = space;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width means no limit, so rows never wrap and all children share one row.
        int maxW = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int height = place(maxW, false);
        setMeasuredDimension(resolveSize(maxW == Integer.MAX_VALUE ? 0 : maxW, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Walks with its own width, r - l, so rows break as measured when that width matched the
        // spec.
        place(r - l, true);
    }

    /**
     * Walks the children in rows of width maxW; returns the height they take.
     */
    private int place(int maxW, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), rowH = 0;
        // right is the furthest x a child may reach; with no limit it stays MAX_VALUE.
        int right = maxW == Integer.MAX_VALUE ? maxW : maxW - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A row's first child never moves down, so a child wider than the row gets a row of
            // its own. For example, right 300, x 250 and w 80 give 330 > 300, so the child starts
            // a new row at y + rowH + space.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowH + space;
                rowH = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + space;
            rowH = Math.max(rowH, h);
        }
        return y + rowH + getPaddingBottom();
    }
}
