/*
 * Makes RecyclerView layout managers: a vertical list, or a grid with spanCount columns.
 */
package alnolin.lib.onecode.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

/**
 * RecyclerView的布局
 */
public class LayoutManagerUtil {

    /**
     * 纵向列表
     */
    public static LinearLayoutManager getList(Context context) {
        // A LinearLayoutManager built from a context alone is vertical and not reversed.
        return new LinearLayoutManager(context);
    }

    /**
     * 网格, spanCount columns
     */
    public static GridLayoutManager getGrid(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }
}
