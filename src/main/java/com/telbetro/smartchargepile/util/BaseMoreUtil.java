/*
 * Base for anchored popup menus. The constructor builds the content view from the subclass, makes
 * each direct child report clicks to this object, and wraps the view in a focusable PopupWindow
 * sized by the subclass. Subclasses handle onClick and call show and close.
 */
package com.telbetro.smartchargepile.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telbetro.smartchargepile.R;

/**
 * 更多操作弹窗管理类的基类
 */
public abstract class BaseMoreUtil implements View.OnClickListener {

    protected Activity activity;
    protected float dp;
    private PopupWindow pop;

    /**
     * onInitLayout, getWidth and getHeight are called here before any subclass constructor body
     * runs, so overrides may rely only on activity and dp, which are set first.
     */
    public BaseMoreUtil(Activity activity) {
        this.activity = activity;
        dp = activity.getResources().getDisplayMetrics().density;
        //初始化布局
        View content_view = onInitLayout();
        //添加点击监听器
        if (content_view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content_view;
            // Only direct children get the listener; views nested deeper do not.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                child.setOnClickListener(this);
            }
        }
        //初始化窗口
        pop = new PopupWindow(content_view, getWidth(), getHeight());
        // 设置背景
        pop.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画效果
        pop.setAnimationStyle(R.style.pop_more_anim);
        // 设置外部触摸
        pop.setOutsideTouchable(false);
        // 设置焦点Focus
        pop.setFocusable(true);
        // 触摸响应
        pop.setTouchable(true);
    }

    /**
     * 窗口宽度
     */
    protected abstract int getWidth();

    /**
     * 窗口高度
     */
    protected abstract int getHeight();

    /**
     * 初始化布局
     */
    protected abstract View onInitLayout();

    /**
     * 展示窗口
     */
    public void show(View target) {
        if (pop != null && target != null && !activity.isFinishing()) {
            // The x offset puts the popup's right edge 3dp left of the anchor's right edge. With
            // dp=2, width 540 and target 96, x = -(540+6-96) = -450. The y offset lifts the popup
            // 17dp over the anchor.
            pop.showAsDropDown(target, -(getWidth() + (int) (dp * 3) - target.getWidth()), -(int) (dp * 17));
        }
    }

    /**
     * 关闭窗口
     */
    public void close() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

}
