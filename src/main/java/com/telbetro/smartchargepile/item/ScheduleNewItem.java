/*
 * Fixed-height row that draws no data. initView only records the profile it is given. A tap stores
 * that profile through ChargePileUtil.setCurrentScheduleProfile and opens the schedule settings
 * screen.
 */
package com.telbetro.smartchargepile.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import alnolin.lib.onecode.base.BaseViewHolder;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.module.ScheduleProfile;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.telbetro.smartchargepile.util.ChargePileUtil;

public class ScheduleNewItem extends BaseViewHolder<ScheduleProfile> {


    ScheduleProfile scheduleProfile;

    public ScheduleNewItem(final Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_item_schedule_set, null));
        this.actionTag = actionTag;
        this.actionActivity = actionActivity;

        int newW = (int) (dp * 15);
        // Height is fixed at 44 times dp instead of wrapping content, and unlike ScheduleItem this
        // row also gets a bottom margin.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) (dp * 44));
        layoutParams.topMargin = newW;
        layoutParams.leftMargin = newW;
        layoutParams.rightMargin = newW;
        layoutParams.bottomMargin = newW;
        itemView.setLayoutParams(layoutParams);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever initView last passed in is stored, null included; before any bind the
                // field is still null.
                ChargePileUtil.setCurrentScheduleProfile(scheduleProfile);
                ActivityUtil.goScheduleSetting(actionActivity);
            }
        });
    }

    @Override
    public void initView(ScheduleProfile profile, int position) {
        scheduleProfile = profile;

    }
}
