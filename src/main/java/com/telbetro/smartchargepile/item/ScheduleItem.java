/*
 * Row holder for one ScheduleProfile, showing the profile kind, its stack level as priority, and
 * its valid-from and valid-to times. A tap on the row stores the profile through
 * ChargePileUtil.setCurrentScheduleProfile and opens the schedule settings screen. The delete view
 * is bound by ScheduleItem_ViewBinding to onDeletedPress. After confirmation it sends an OCPP
 * ClearChargingProfile request over EventBus, drops the profile from the local map and reloads the
 * ScheduleActivity list.
 */
package com.telbetro.smartchargepile.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.view.AlertMsg;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.activity.ScheduleActivity;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.ScheduleProfile;
import com.telbetro.smartchargepile.ocpp.ClearChargingProfileReqOuterClass;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.telbetro.smartchargepile.util.ChargePileUtil;
import com.telbetro.smartchargepile.util.CommUtil;

import org.simple.eventbus.EventBus;

public class ScheduleItem extends BaseViewHolder<ScheduleProfile> {


    /**
     * Profile from the last initView call; the row click and the delete both use it.
     */
    ScheduleProfile scheduleProfile;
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

    public ScheduleItem(Activity actionActivity, Object actionTag) {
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
                // The profile is stored before the settings screen starts, so that screen can read
                // it from ChargePileUtil.
                ChargePileUtil.setCurrentScheduleProfile(scheduleProfile);
                ActivityUtil.goScheduleSetting(actionActivity);
            }
        });
    }

    @Override
    public void initView(ScheduleProfile profile, int position) {
        scheduleProfile = profile;
        // Absolute and Relative get their own labels; every other kind, Recurring or any other
        // value, falls into the last branch.
        if (scheduleProfile.getProfileKindType() == Types.ChargingProfile.ChargingProfileKindType.Absolute) {
            itemTitle.setText(actionActivity.getString(R.string.Absolute));
        } else if (scheduleProfile.getProfileKindType() == Types.ChargingProfile.ChargingProfileKindType.Relative) {
            itemTitle.setText(actionActivity.getString(R.string.Relative));
        } else {
            itemTitle.setText(actionActivity.getString(R.string.Recurring));
        }
        itemDesc.setText(actionActivity.getString(R.string.Priority_data, String.valueOf(scheduleProfile.getStackLevel())));
        // validFrom and validTo are turned into epoch milliseconds with getTime before formatting.
        itemTime.setText(CommUtil.getScheduleTime(scheduleProfile.getValidFrom().getTime()));
        itemTimeS.setText(CommUtil.getScheduleTime(scheduleProfile.getValidTo().getTime()));
    }

    @OnClick({R.id.item_action})
    public void onDeletedPress() {
        // Outside a ScheduleActivity the press does nothing, because the reload below needs that
        // activity.
        if (actionActivity instanceof ScheduleActivity) {
            new AlertMsg(actionActivity, new AlertMsg.OnAlertMsgListener() {
                @Override
                public boolean onClick(boolean positive) {
                    // The clear request runs only when the listener gets positive == false; true
                    // is returned in both cases.
                    if (!positive) {
                        // The request names the profile by purpose and stack level, not by an id.
                        // It carries a fresh message id and uses the pile's serial number as
                        // client id.
                        OcppMessageOuterClass.OcppMessage ocppMessage =
                                OcppMessageOuterClass.OcppMessage.newBuilder()
                                        .setMessageId(ChargePile.genMessageID())
                                        .setClientId(ChargePileUtil.getInstance().getChargePointSerialNumber())
                                        .setClearChargingProfileReq(
                                                ClearChargingProfileReqOuterClass.ClearChargingProfileReq.newBuilder()
                                                        .setChargingProfilePurpose(scheduleProfile.getPurposeType())
                                                        .setStackLevel(scheduleProfile.getStackLevel())
                                        ).build();

                        // Posted with the tag "sendMessage" for the subscriber that sends OCPP
                        // messages; nothing waits for the pile's answer before the local copy is
                        // removed.
                        EventBus.getDefault().post(ocppMessage, "sendMessage");
                        // The local map is keyed by the stack level as text, so level 3 is stored
                        // under "3". loadData(false, true) is then called on the host.
                        ChargePileUtil.getInstance().getScheduleProfiles().remove(scheduleProfile.getStackLevel().toString());
                        ((ScheduleActivity)actionActivity).loadData(false,true);
                    }
                    return true;
                }
            }).setMsg(actionActivity.getString(R.string.time_del_msg), actionActivity.getString(R.string.cancel), actionActivity.getString(R.string.sure)).createShow();
        }
    }
}
