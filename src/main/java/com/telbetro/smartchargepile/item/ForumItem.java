/*
 * Holds one forum list row: it inflates the row layout and sets its size and spacing, while
 * initView binds nothing.
 */
package com.telbetro.smartchargepile.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import alnolin.lib.onecode.base.BaseViewHolder;

import com.telbetro.smartchargepile.R;

/**
 * 论坛Item
 */

public class ForumItem extends BaseViewHolder<String> {
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_desc)
    TextView itemDesc;
    @BindView(R.id.item_time)
    TextView itemTime;

    public ForumItem(Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_item_forum, null));

        this.actionTag = actionTag;
        this.actionActivity = actionActivity;

        // The row is full width and as tall as its content. The bottom gap is dp times 0.8,
        // truncated to an int, so with dp at 2.0 it is 1 pixel.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) (dp * 0.8);
        itemView.setLayoutParams(params);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void initView(String model, int position) {
    }
}
