/*
 * Row holder for one Schedule, showing the kind of its charging profile, its stack level as
 * priority, and its validity times. A row tap stores the schedule with ChargePileSUtil.setSchedule
 * and opens the settings screen. The delete view is bound to onDeletedPress. After confirmation it
 * calls Http.deleteProfile with the schedule's pile, connector, profile id and stack level, then
 * reloads the ScheduleSActivity list when the call reports back.
 */
package com.telbetro.smartchargepile.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.AlertMsg;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.activity.ScheduleSActivity;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.module.Schedule;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.telbetro.smartchargepile.util.ChargePileSUtil;
import com.telbetro.smartchargepile.util.CommUtil;

public class ScheduleSItem extends BaseViewHolder<Schedule> {


    /**
     * Schedule from the last initView call, read by the row click and by the delete.
     */
    private Schedule schedule;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_desc)
    TextView itemDesc;
    @BindView(R.id.item_action)
    TextView itemAction;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_time_s)
    TextView itemTimeS;

    public ScheduleSItem(Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_item_schedule, null));
        this.actionTag = actionTag;
        this.actionActivity = actionActivity;

        int newW = (int) (dp * 15);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = newW;
        layoutParams.leftMargin = newW;
        layoutParams.rightMargin = newW;
        itemView.setLayoutParams(layoutParams);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored first so the settings screen opened next can read it back from
                // ChargePileSUtil.
                ChargePileSUtil.setSchedule(schedule);
                ActivityUtil.goScheduleSettingS(actionActivity);
            }
        });
    }

    @Override
    public void initView(Schedule scheduleProfile, int position) {
        schedule = scheduleProfile;
        // The kind comes from the nested charging profile. Absolute and Relative have their own
        // labels, and any other value shows as Recurring.
        if (schedule.getChargingProfile().getChargingProfileKind() == Types.ChargingProfile.ChargingProfileKindType.Absolute) {
            itemTitle.setText(actionActivity.getString(R.string.Absolute));
        } else if (schedule.getChargingProfile().getChargingProfileKind() == Types.ChargingProfile.ChargingProfileKindType.Relative) {
            itemTitle.setText(actionActivity.getString(R.string.Relative));
        } else {
            itemTitle.setText(actionActivity.getString(R.string.Recurring));
        }
        itemDesc.setText(actionActivity.getString(R.string.Priority_data, String.valueOf(schedule.getStackLevel())));
        // The validity times go to getScheduleTime as they are, without the getTime conversion
        // that ScheduleItem uses.
        itemTime.setText(CommUtil.getScheduleTime(schedule.getChargingProfile().getValidFrom()));
        itemTimeS.setText(CommUtil.getScheduleTime(schedule.getChargingProfile().getValidTo()));
    }

    @OnClick({R.id.item_action})
    public void onDeletedPress() {
        // Only a ScheduleSActivity host gets the dialog, since both callbacks cast the host to
        // that type to reload.
        if (actionActivity instanceof ScheduleSActivity) {
            new AlertMsg(actionActivity, new AlertMsg.OnAlertMsgListener() {
                @Override
                public boolean onClick(boolean positive) {
                    // The delete runs only when the listener gets positive == false; true is
                    // returned either way.
                    if (!positive) {
                        // The wait dialog is shown before the request starts; the fourth argument
                        // to deleteProfile is fixed at 0.
                        UiUtil.init().showDialog(actionActivity, false);
                        Http.deleteProfile(schedule.getCpId(), schedule.getConnectorId(),
                                schedule.getChargingProfile().getChargingProfileId(), 0, schedule.getStackLevel(), actionTag, new HttpCallBack<Boolean>() {
                                    // Both onSuccess and onCache reload with loadData(false,
                                    // false), so the list is refreshed whichever of the two
                                    // reports back.
                                    @Override
                                    public void onSuccess(Boolean o) {
                                        super.onSuccess(o);
                                        ((ScheduleSActivity) actionActivity).loadData(false, false);
                                    }

                                    @Override
                                    public void onCache(Boolean o) {
                                        super.onCache(o);
                                        ((ScheduleSActivity) actionActivity).loadData(false, false);
                                    }
                                });
                    }
                    return true;
                }
            }).setMsg(actionActivity.getString(R.string.time_del_msg), actionActivity.getString(R.string.cancel), actionActivity.getString(R.string.sure)).createShow();
        }
    }
}
