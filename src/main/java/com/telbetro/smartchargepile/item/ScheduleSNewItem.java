/*
 * Fixed-height row with no data of its own, and initView does nothing. A tap sets the shared
 * schedule in ChargePileSUtil to null before opening the settings screen, so that screen gets no
 * existing schedule. This differs from a tap on ScheduleSItem.
 */
package com.telbetro.smartchargepile.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import alnolin.lib.onecode.base.BaseViewHolder;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.module.Schedule;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.telbetro.smartchargepile.util.ChargePileSUtil;

public class ScheduleSNewItem extends BaseViewHolder<Schedule> {


    public ScheduleSNewItem(final Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_item_schedule_set, null));
        this.actionTag = actionTag;
        this.actionActivity = actionActivity;

        int newW = (int) (dp * 15);
        // The row is 44 times dp high with margins on all four sides, matching ScheduleNewItem.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) (dp * 44));
        layoutParams.topMargin = newW;
        layoutParams.leftMargin = newW;
        layoutParams.rightMargin = newW;
        layoutParams.bottomMargin = newW;
        itemView.setLayoutParams(layoutParams);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null has to be set before the screen opens; otherwise a schedule stored by an
                // earlier ScheduleSItem tap would still be there.
                ChargePileSUtil.setSchedule(null);
                ActivityUtil.goScheduleSettingS(actionActivity);
            }
        });
    }

    @Override
    public void initView(Schedule schedule, int position) {
    }
}
