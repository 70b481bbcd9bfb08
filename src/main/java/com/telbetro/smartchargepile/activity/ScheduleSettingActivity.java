/*
 * Edits one charging schedule profile, taken from ChargePileUtil in onCreate and changed in place
 * by every click handler, and sends it to the charge point as an OCPP SetChargingProfileReq when
 * the screen closes. The kind tabs, recurrence row, validity dates, priority and time periods are
 * each edited through an alert that is built once. Each alert's callback writes into
 * scheduleProfile and refreshes the view. updateType redraws the tabs and rebuilds the period rows
 * in list order, and the delete handler relies on that order to map a row to its list index.
 * Submitting stores a profile whose ID is zero, sorts its periods and leaves through
 * onBackPressed, where a non-zero ID triggers the send.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.AlertMsg;
import alnolin.lib.onecode.view.FilletBtView;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.alert.ItemAlert;
import com.telbetro.smartchargepile.alert.PriorityAlert;
import com.telbetro.smartchargepile.alert.ScheduleTimeAlert;
import com.telbetro.smartchargepile.alert.TimeSelectAlert;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.ChargePileBase;
import com.telbetro.smartchargepile.module.SchedulePeriod;
import com.telbetro.smartchargepile.module.ScheduleProfile;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass;
import com.telbetro.smartchargepile.ocpp.SetChargingProfileReqOuterClass;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ChargePileUtil;
import com.telbetro.smartchargepile.util.CommUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ScheduleSettingActivity extends BaseActivity {
    @BindView(R.id.atTransctionStart)
    TextView atTransctionStart;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.priority)
    TextView priority;
    @BindView(R.id.recurring_kind)
    TextView recurringKind;
    @BindView(R.id.recurring_kind_lay)
    RelativeLayout recurringKindLay;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.comm_submit)
    FilletBtView submit;
    @BindView(R.id.time_items)
    LinearLayout timeItems;
    @BindView(R.id.type_absolute)
    TextView typeAbsolute;
    @BindView(R.id.type_recurring)
    TextView typeRecurring;
    @BindView(R.id.type_relative)
    TextView typeRelative;


    /**
     * The alerts are built on first use and kept, so repeated taps reuse one instance and its
     * listener.
     */
    private ItemAlert recurringKindAlert;
    private PriorityAlert priorityAlert;
    private ScheduleTimeAlert scheduleTimeAlert;
    private TimeSelectAlert timeSelectAlert;

    /**
     * The single profile that all handlers edit. The views only display it, so every change has to
     * be written here to reach the OCPP message.
     */
    private ScheduleProfile scheduleProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_schedule_setting);

        scheduleProfile = ChargePileUtil.getCurrentScheduleProfile();
        updateType();
        // new_priority must run before the next two lines, because setting selectPriority
        // dereferences priorityAlert.
        new_priority();
        priority.setText(String.valueOf(scheduleProfile.getStackLevel()));
        priorityAlert.selectPriority = scheduleProfile.getStackLevel();
        startTime.setText(CommUtil.getScheduleTime(scheduleProfile.getValidFrom().getTime()));
        endTime.setText(CommUtil.getScheduleTime(scheduleProfile.getValidTo().getTime()));
        // Any recurrency kind other than Weekly is shown with the daily label.
        recurringKind.setText(scheduleProfile.getRecurrencyKindType() == Types.ChargingProfile.RecurrencyKindType.Weekly ? R.string.recurring_kind_week : R.string.recurring_kind_day);
        // A positive ID hides the submit button. Such profiles are still sent from onBackPressed,
        // since that only needs a non-zero ID.
        if (scheduleProfile.getProfileID() > 0) {
            submit.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.title_back)
    void title_back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A profile whose ID is zero at this point produces no message at all.
        if (scheduleProfile.getProfileID() != 0) {
            OcppMessageOuterClass.OcppMessage.Builder ocppMessageBuilder = OcppMessageOuterClass.OcppMessage.newBuilder();
            SetChargingProfileReqOuterClass.SetChargingProfileReq.Builder builder = SetChargingProfileReqOuterClass.SetChargingProfileReq.newBuilder();
            // The message targets connector 1 and carries the whole profile converted by
            // toChargingProfile, so every edit made on this screen goes along with it.
            builder.setConnectorId(1).setCsChargingProfiles(scheduleProfile.toChargingProfile());
            OcppMessageOuterClass.OcppMessage ocppMessage = ocppMessageBuilder.setSetChargingProfileReq(builder).setMessageId(ChargePile.genMessageID())
                    .setClientId(ChargePileUtil.getInstance().getChargePointSerialNumber()).build();
            // Delivery is left to whatever subscriber listens on the "sendMessage" tag.
            // setProfileDirty(true) then marks the stored profiles as changed.
            EventBus.getDefault().post(ocppMessage, "sendMessage");
            ChargePileUtil.getInstance().setProfileDirty(true);
        }
        super.onBackPressed();
    }

    @OnClick(R.id.type_absolute)
    void type_absolute() {
        scheduleProfile.setProfileKindType(Types.ChargingProfile.ChargingProfileKindType.Absolute);
        updateType();
    }

    @OnClick(R.id.type_relative)
    void type_relative() {
        scheduleProfile.setProfileKindType(Types.ChargingProfile.ChargingProfileKindType.Relative);
        updateType();
    }

    @OnClick(R.id.type_recurring)
    void type_recurring() {
        scheduleProfile.setProfileKindType(Types.ChargingProfile.ChargingProfileKindType.Recurring);
        updateType();
    }

    @OnClick(R.id.start_time)
    void start_time() {
        showSelectTime(true);
    }

    @OnClick(R.id.end_time)
    void end_time() {
        showSelectTime(false);
    }

    /**
     * Builds the priority alert only once. Its callback updates both the displayed number and the
     * profile's stack level.
     */
    void new_priority() {
        if (priorityAlert == null) {
            priorityAlert = new PriorityAlert(this, new PriorityAlert.OnPriorityListener() {
                @Override
                public void onPriority(int code) {
                    priority.setText(String.valueOf(code));
                    scheduleProfile.setStackLevel(code);
                }
            });
        }
    }

    @OnClick(R.id.priority_lay)
    void priority_lay() {
        new_priority();
        priorityAlert.show();
    }

    @OnClick(R.id.recurring_kind_lay)
    void recurring_kind_lay() {
        if (recurringKindAlert == null) {
            List<String> itemList = new ArrayList<>();
            itemList.add(getString(R.string.recurring_kind_day));
            itemList.add(getString(R.string.recurring_kind_week));
            // A single-choice alert with the daily and weekly labels. The listener applies the
            // first checked label and returns whether any label is checked.
            recurringKindAlert = new ItemAlert(this, getString(R.string.Recurring_kind), itemList, true, new ItemAlert.OnItemAlertListener() {
                @Override
                public boolean onSelectChange(List<String> checkList) {
                    setRecurringKind(checkList.get(0));
                    return checkList.size() > 0;
                }
            }).create();
        }
        // The label currently on screen is handed to show as the checked list.
        List<String> tmp = new ArrayList<>();
        tmp.add(recurringKind.getText().toString());
        recurringKindAlert.show(tmp);
    }

    private void setRecurringKind(String reckin) {
        recurringKind.setText(reckin);
        // The chosen label is turned back into an enum by comparing it with the same localized
        // strings used to build the alert. Text that matches neither is still displayed but leaves
        // the kind unchanged.
        if (StringUtils.equals(reckin, getString(R.string.recurring_kind_week))) {
            scheduleProfile.setRecurrencyKindType(Types.ChargingProfile.RecurrencyKindType.Weekly);
        } else if (StringUtils.equals(reckin, getString(R.string.recurring_kind_day))) {
            scheduleProfile.setRecurrencyKindType(Types.ChargingProfile.RecurrencyKindType.Daily);
        }
        // A redraw is needed because each period's title depends on the recurrency kind.
        updateType();
    }

    @OnClick(R.id.add_item)
    void add_item() {
        if (scheduleTimeAlert == null) {
            // The period alert is bounded by the maximum current for the charge point model, which
            // is read only once, when the alert is first built.
            scheduleTimeAlert = new ScheduleTimeAlert(this, new ScheduleTimeAlert.OnScheduleTimeListener() {
                @Override
                public void onScheduleTime(SchedulePeriod schedulePeriod) {
                    // contains uses SchedulePeriod equality, so a period equal to one already in
                    // the list is not added twice. The list is then sorted with the new period
                    // itself acting as the comparator.
                    if (!scheduleProfile.getSchedulePeriods().contains(schedulePeriod)) {
                        scheduleProfile.getSchedulePeriods().add(schedulePeriod);
                        Collections.sort(scheduleProfile.getSchedulePeriods(), schedulePeriod);
                    }
                    // updateType runs even when nothing was added, so the rows are redrawn either
                    // way.
                    updateType();
                }
            }, ChargePileBase.getMaxCurrentConstraint(ChargePileUtil.getInstance().getChargePointModel()));
        }
        scheduleTimeAlert.show(null);
    }

    @OnClick(R.id.comm_submit)
    void comm_submit() {
        // Only a profile with ID zero is passed to updateScheduleProfile; any other profile is
        // left as edited.
        if (scheduleProfile.getProfileID() == 0) {
            ChargePileUtil.getInstance().updateScheduleProfile(scheduleProfile);
        }
        // Sorting by start period before leaving means toChargingProfile in onBackPressed sees the
        // periods in start order.
        Collections.sort(scheduleProfile.getSchedulePeriods(), m_sp_cmp);
        // Leaving through title_back routes through onBackPressed, which is where the send
        // happens.
        title_back();
    }

    private void updateType() {
        // The selected kind tab gets the main_show colour and its _t icon; the other two get txt_s
        // and their _f icon.
        int c_gray = ContextCompat.getColor(this, R.color.txt_s);
        int c_lblue = ContextCompat.getColor(this, R.color.main_show);
        typeAbsolute.setTextColor(scheduleProfile.getProfileKindType() == Types.ChargingProfile.ChargingProfileKindType.Absolute ? c_lblue : c_gray);
        typeAbsolute.setCompoundDrawablesWithIntrinsicBounds(0, scheduleProfile.getProfileKindType() == Types.ChargingProfile.ChargingProfileKindType.Absolute ? R.drawable.app_schedule_absolute_t : R.drawable.app_schedule_absolute_f, 0, 0);
        typeRelative.setTextColor(scheduleProfile.getProfileKindType() == Types.ChargingProfile.ChargingProfileKindType.Relative ? c_lblue : c_gray);
        typeRelative.setCompoundDrawablesWithIntrinsicBounds(0, scheduleProfile.getProfileKindType() == Types.ChargingProfile.ChargingProfileKindType.Relative ? R.drawable.app_schedule_relative_t : R.drawable.app_schedule_relative_f, 0, 0);
        typeRecurring.setTextColor(scheduleProfile.getProfileKindType() == Types.ChargingProfile.ChargingProfileKindType.Recurring ? c_lblue : c_gray);
        typeRecurring.setCompoundDrawablesWithIntrinsicBounds(0, scheduleProfile.getProfileKindType() == Types.ChargingProfile.ChargingProfileKindType.Recurring ? R.drawable.app_schedule_recurring_t : R.drawable.app_schedule_recurring_f, 0, 0);

        // The transaction-start view appears only for Relative profiles, and the recurrence row
        // only for Recurring ones.
        setVis(atTransctionStart, scheduleProfile.getProfileKindType() == Types.ChargingProfile.ChargingProfileKindType.Relative);
        setVis(recurringKindLay, scheduleProfile.getProfileKindType() == Types.ChargingProfile.ChargingProfileKindType.Recurring);

        // Rows are rebuilt from scratch in list order, so the n-th child of timeItems always shows
        // the n-th period, which the delete handler depends on.
        timeItems.removeAllViews();
        for (int i = 0; i < scheduleProfile.getSchedulePeriods().size(); i++) {
            addShowScheduleTime(scheduleProfile.getSchedulePeriods().get(i));
        }
    }

    private void showSelectTime(final boolean isStart) {
        if (timeSelectAlert == null) {
            // The range runs from the current year to two years later, so a current year Y allows
            // dates in Y, Y+1 and Y+2.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            timeSelectAlert = new TimeSelectAlert(this, new TimeSelectAlert.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(long result, String tag) {
                    // The one shared alert reports which field is being edited through the tag
                    // passed to show, "start" or "end".
                    if (StringUtils.equals(tag, "start")) {
                        scheduleProfile.setValidFrom(new Date(result));
                        startTime.setText(CommUtil.getScheduleTime(result));
                    } else if (StringUtils.equals(tag, "end")) {
                        scheduleProfile.setValidTo(new Date(result));
                        endTime.setText(CommUtil.getScheduleTime(result));
                    }
                }
            }, year, year + 2);
        }
        // The current validFrom or validTo is passed in as the initial time and is dereferenced
        // here, so both must be non-null, as onCreate also requires.
        timeSelectAlert.show(getString(isStart ? R.string.start_time : R.string.end_time), (isStart ? scheduleProfile.getValidFrom() : scheduleProfile.getValidTo()).getTime(), isStart ? "start" : "end");
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Each period row carries its SchedulePeriod as its tag, set in addShowScheduleTime.
            if (v.getTag() != null && v.getTag() instanceof SchedulePeriod) {
                final SchedulePeriod schedulePeriod = (SchedulePeriod) v.getTag();
                // indexOf finds the first equal period, and that index is used for both the child
                // view and the list entry because updateType keeps them aligned. For example,
                // tapping the third row gives index 2 and removes child 2 and element 2.
                final int index = scheduleProfile.getSchedulePeriods().indexOf(schedulePeriod);
                if (index >= 0 && index < timeItems.getChildCount()) {
                    new AlertMsg(ScheduleSettingActivity.this, new AlertMsg.OnAlertMsgListener() {
                        @Override
                        public boolean onClick(boolean isCancel) {
                            // Only the confirm button deletes. The view and the list entry are
                            // removed together, so they stay aligned without a full redraw; the
                            // listener returns true for both buttons.
                            if (!isCancel) {
                                timeItems.removeViewAt(index);
                                scheduleProfile.getSchedulePeriods().remove(index);
                            }
                            return true;
                        }
                    }).setMsg(getString(R.string.time_del_msg), getString(R.string.cancel), getString(R.string.sure)).createShow();
                }
            }

        }
    };

    private void addShowScheduleTime(SchedulePeriod schedulePeriod) {
        if (schedulePeriod == null) {
            return;
        }
        if (scheduleProfile.getSchedulePeriods().isEmpty()) {
            timeItems.removeAllViews();
        }
        View v = View.inflate(this, R.layout.app_item_schedule_time, null);
        v.setTag(schedulePeriod);
        v.setOnClickListener(clickListener);
        TextView itemTitle = v.findViewById(R.id.item_title);
        TextView itemContent = v.findViewById(R.id.item_content);
        // The title is built from the profile's kind and recurrency kind, which is why changing
        // either one triggers a redraw.
        itemTitle.setText(schedulePeriod.getShowTitle(scheduleProfile.getProfileKindType(), scheduleProfile.getRecurrencyKindType(), this));
        // The order of checks matters. Exactly 1 shows the Bypass label, and any other value below
        // 6 shows Close, so 5 becomes Close. 6 or more shows the number followed by the A string,
        // so 16 shows 16 and then that text.
        if (schedulePeriod.getLimit().floatValue() == 1f) {
            itemContent.setText(getString(R.string.Bypass));
        } else if (schedulePeriod.getLimit() < 6) {
            itemContent.setText(getString(R.string.Close));
        } else {
            itemContent.setText(schedulePeriod.getLimit() + getString(R.string.A));
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (dp * 1f);
        timeItems.addView(v, lp);
    }

    @OnClick(R.id.atTransctionStart)
    void atTransctionStart() {

    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Orders periods by ascending start period; comm_submit uses it just before the profile is
     * sent.
     */
    SchedulePeriodComparator m_sp_cmp = new SchedulePeriodComparator();
    public class SchedulePeriodComparator implements Comparator<SchedulePeriod> {

        @Override
        public int compare(SchedulePeriod o1, SchedulePeriod o2) {
            return o1.getStartPeriod().compareTo(o2.getStartPeriod());
        }
    }

    @Override
    protected void systemStatusAction(int status) {

    }

}
