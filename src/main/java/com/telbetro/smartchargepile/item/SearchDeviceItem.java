package com.telbetro.smartchargepile.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import alnolin.lib.onecode.base.BaseViewHolder;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.service.WifiDirectService;

/**
 * Row for a found device: its title shows the pile's serial (or its IP); a tap does nothing.
 */
public class SearchDeviceItem extends BaseViewHolder<String> {

    @BindView(R.id.item_title)
    TextView itemTitle;

    public SearchDeviceItem(Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_item_search_device, null));
        this.actionTag = actionTag;
        this.actionActivity = actionActivity;

        // Full width with no margins, unlike the other list rows.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void initView(String title, int position) {
        // The row's model is the pile's IP; its serial is known from the search answer.
        String sn = WifiDirectService.mIP2SN.get(title);
        itemTitle.setText(sn != null ? String.format(actionActivity.getString(R.string.local_name_with_sn), sn) : title);
    }
}
