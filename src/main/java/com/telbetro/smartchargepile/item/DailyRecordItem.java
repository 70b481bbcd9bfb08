/*
 * Shows one row of a daily record list: it inflates the row layout, sizes it, and gives the first
 * row a highlighted look.
 */
package com.telbetro.smartchargepile.item;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import alnolin.lib.onecode.base.BaseViewHolder;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.util.CommUtil;

/**
 * 每日记录Item
 */

public class DailyRecordItem extends BaseViewHolder<String> {
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_desc)
    TextView itemDesc;
    @BindView(R.id.item_line)
    View itemLine;

    public DailyRecordItem(Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_item_daily_record, null));

        this.actionTag = actionTag;
        this.actionActivity = actionActivity;

        // The view is inflated without a parent, so RecyclerView layout params are set here to
        // make the row full width and as tall as its content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initView(String model, int position) {
        // Row 0 hides the connecting line and uses the main_show color with the filled circle.
        // Every other row shows the line, with the txt color and the other circle.
        if (position == 0) {
            itemLine.setVisibility(View.GONE);
            itemTitle.setTextColor(ContextCompat.getColor(actionActivity, R.color.main_show));
            itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_record_circle_true, 0, 0, 0);
        } else {
            itemLine.setVisibility(View.VISIBLE);
            itemTitle.setTextColor(ContextCompat.getColor(actionActivity, R.color.txt));
            itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_record_circle_false, 0, 0, 0);
        }
        // The title shows the current time as formatted by CommUtil.getDailyRecordTime; the model
        // string and itemDesc are not used.
        itemTitle.setText(CommUtil.getDailyRecordTime(System.currentTimeMillis()));
    }
}
