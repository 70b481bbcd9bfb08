package alnolin.lib.onecode.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 列表Item的基类: binds the subclass's views (ButterKnife) on its item view.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Activity actionActivity;
    protected Object actionTag;
    /**
     * Display density and screen height in pixels.
     */
    protected float dp;
    protected int screenH;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Read from the item view's resources so subclasses can size rows in pixels, e.g. 48 * dp.
        DisplayMetrics dm = itemView.getResources().getDisplayMetrics();
        dp = dm.density;
        screenH = dm.heightPixels;
        // Fills the holder's annotated fields from itemView; runs after super(), once itemView is
        // set.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the model of the row at position.
     */
    public abstract void initView(T model, int position);
}
