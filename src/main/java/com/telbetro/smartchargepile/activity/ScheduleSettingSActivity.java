/*
 * Edits a charging profile and submits it through Http.setCpProfile for the current charge point
 * and connector. onCreate takes the profile from the schedule held by ChargePileSUtil, or builds
 * an empty one if none is stored. Each click handler or alert callback then writes the user's
 * choice straight into that profile: kind, validity times, stack level, recurrency kind or
 * periods. updateType is the single redraw path: it marks the chosen kind, shows the options that
 * belong to it and rebuilds the period rows, which the delete listener matches to the period list
 * by index. Submitting pre-processes and sorts the periods, encodes the profile, post-processes
 * the periods and closes the screen on success; onDestroy clears the stored schedule.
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
import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.AlertMsg;
import alnolin.lib.onecode.view.FilletBtView;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.alert.ItemAlert;
import com.telbetro.smartchargepile.alert.PriorityAlert;
import com.telbetro.smartchargepile.alert.ScheduleTimeAlert;
import com.telbetro.smartchargepile.alert.TimeSelectAlert;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.module.ChargePileBase;
import com.telbetro.smartchargepile.module.ChargingProfileS;
import com.telbetro.smartchargepile.module.ChargingScheduleS;
import com.telbetro.smartchargepile.module.Schedule;
import com.telbetro.smartchargepile.module.SchedulePeriod;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ChargePileSUtil;
import com.telbetro.smartchargepile.util.CommUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ScheduleSettingSActivity extends BaseActivity {

  @BindView(R.id.type_absolute)
  TextView typeAbsolute;
  @BindView(R.id.type_relative)
  TextView typeRelative;
  @BindView(R.id.type_recurring)
  TextView typeRecurring;
  @BindView(R.id.start_time)
  TextView startTime;
  @BindView(R.id.end_time)
  TextView endTime;
  @BindView(R.id.priority)
  TextView priority;
  @BindView(R.id.atTransctionStart)
  TextView atTransctionStart;
  @BindView(R.id.recurring_kind)
  TextView recurringKind;
  @BindView(R.id.recurring_kind_lay)
  RelativeLayout recurringKindLay;
  @BindView(R.id.time_items)
  LinearLayout timeItems;
  @BindView(R.id.comm_submit)
  FilletBtView submit;



  /**
   * The profile being edited. onCreate ensures that it, its charging schedule and its period list
   * are non-null, and every handler writes straight into it.
   */
  private ChargingProfileS profile;
  /**
   * Each alert is created on first use and then reused, so its listener and constructor arguments
   * are fixed when it is first created.
   */
  private TimeSelectAlert timeSelectAlert;
  private ItemAlert recurringKindAlert;
  private PriorityAlert priorityAlert;
  private ScheduleTimeAlert scheduleTimeAlert;

  /**
   * Orders periods by ascending start period; comm_submit uses it to sort the periods after
   * pre-processing and before encoding.
   */
  SchedulePeriodComparator m_sp_cmp = new SchedulePeriodComparator();
  public class SchedulePeriodComparator implements Comparator<SchedulePeriod> {
    @Override
    public int compare(SchedulePeriod arg0, SchedulePeriod arg1) {
       return arg0.getStartPeriod().compareTo(arg1.getStartPeriod());
    }
  }

  @Override
  public String getPageName() {
    return getClass().getSimpleName();
  }

  private View.OnClickListener clickListener = new View.OnClickListener() {

    @Override
    public void onClick(View view) {
      // Each period row carries its SchedulePeriod as its tag. indexOf finds the period's position
      // using equals, and the row has the same index because rows are always added in list order.
      if (view.getTag() != null && view.getTag() instanceof SchedulePeriod) {
        SchedulePeriod sp = (SchedulePeriod) view.getTag();
        final int index = profile.getChargingSchedule().getChargingSchedulePeriod().indexOf(sp);
        // The bounds check skips a tag whose period is no longer in the list (index -1) or that
        // has no matching row.
        if (index >= 0 && index < timeItems.getChildCount()) {
          new AlertMsg(ScheduleSettingSActivity.this, new AlertMsg.OnAlertMsgListener() {

            @Override
            public boolean onClick(boolean confirm) {
              if (!confirm) {
                // The row and the list entry are removed at the same index, so later rows keep
                // matching their periods.
                timeItems.removeViewAt(index);
                profile.getChargingSchedule().getChargingSchedulePeriod().remove(index);
              }
              return true;
            }
          }).setMsg(getString(R.string.time_del_msg), getString(R.string.cancel), getString(R.string.sure)).createShow();
        }
      }
    }
  };

  @Override
  protected void systemStatusAction(int systemStatus) {}

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.app_activity_schedule_setting);

    // Starts from the schedule stored in ChargePileSUtil when there is one, otherwise from an
    // empty profile. The nested defaults below mean later code needs no null checks for the
    // schedule or the period list.
    Schedule s = ChargePileSUtil.getSchedule();
    profile = s != null ? s.getChargingProfile() : null;
    if (profile == null) {
      profile = new ChargingProfileS();
    }

    if (profile.getChargingSchedule() == null) {
      profile.setChargingSchedule(new ChargingScheduleS());
    }

    if (profile.getChargingSchedule().getChargingSchedulePeriod() == null) {
      profile.getChargingSchedule().setChargingSchedulePeriod(new ArrayList<SchedulePeriod>());
    }

    // Draws the kind selection and any existing period rows from the loaded profile.
    updateType();
    // The priority alert is created lazily, so it must exist before priorityAlert is read two
    // lines below.
    new_priority();
    priority.setText(String.valueOf(profile.getStackLevel()));
    priorityAlert.selectPriority = profile.getStackLevel();
    startTime.setText(CommUtil.getScheduleTime(profile.getValidFrom()));
    endTime.setText(CommUtil.getScheduleTime(profile.getValidTo()));
    // A fresh ID in whole seconds of the current time is assigned on every opening, even when an
    // existing profile was loaded; for example, 12,345,678 ms gives 12345.
    profile.setChargingProfileId((int)(new Date().getTime()/1000));

    // Only Weekly shows the week label; Daily and an unset kind both show the day label.
    recurringKind.setText(profile.getRecurrencyKind() == Types.ChargingProfile.RecurrencyKindType.Weekly ?
        R.string.recurring_kind_week : R.string.recurring_kind_day);
  }

  @OnClick(R.id.title_back) void title_back() {
    onBackPressed();
  }

  /**
   * Each kind button only changes the profile kind and redraws; the validity times, priority and
   * periods are kept.
   */
  @OnClick(R.id.type_absolute) void type_absolute() {
    profile.setChargingProfileKind(Types.ChargingProfile.ChargingProfileKindType.Absolute);
    updateType();
  }

  @OnClick(R.id.type_relative) void type_relative() {
    profile.setChargingProfileKind(Types.ChargingProfile.ChargingProfileKindType.Relative);
    updateType();
  }

  @OnClick(R.id.type_recurring) void type_recurring() {
    profile.setChargingProfileKind(Types.ChargingProfile.ChargingProfileKindType.Recurring);
    updateType();
  }

  @OnClick(R.id.start_time) void start_time() {
    showSelectTime(true);
  }

  @OnClick(R.id.end_time) void end_time() {
    showSelectTime(false);
  }

  void new_priority() {
    // Creates the priority alert once; its callback updates both the number shown and the
    // profile's stack level.
    if (priorityAlert == null) {
      priorityAlert = new PriorityAlert(this, new PriorityAlert.OnPriorityListener() {

        @Override
        public void onPriority(int priority) {
          ScheduleSettingSActivity.this.priority.setText(String.valueOf(priority));
          profile.setStackLevel(priority);
        }
      });
    }
  }

  @OnClick(R.id.priority_lay) void priority_lay() {
    new_priority();
    priorityAlert.show();
  }

  @OnClick(R.id.recurring_kind_lay) void recurring_kind_lay() {
    if (recurringKindAlert == null) {
      // The alert lists the day label, then the week label; setRecurringKind compares the choice
      // against these same strings.
      List<String> items = new ArrayList<>();
      items.add(getString(R.string.recurring_kind_day));
      items.add(getString(R.string.recurring_kind_week));
      recurringKindAlert = new ItemAlert(this, getString(R.string.Recurring_kind), items, true, new ItemAlert.OnItemAlertListener() {

        @Override
        public boolean onSelectChange(List<String> selectItems) {
          // Only the first selected label is applied, and the method returns true only when
          // something was selected.
          if (selectItems.size() > 0) {
            setRecurringKind(selectItems.get(0));
          }
          return selectItems.size() > 0;
        }
      }).create();
    }

    // Passes the current label as the preselection, so the alert opens on the kind already set.
    List<String> defalutSelect = new ArrayList<String>();
    defalutSelect.add(recurringKind.getText().toString());
    recurringKindAlert.show(defalutSelect);
  }

  /**
   * Maps the chosen label back to a recurrency kind; a label that matches neither leaves the kind
   * unchanged. updateType then redraws the rows, because their titles depend on the recurrency
   * kind.
   */
  private void setRecurringKind(String kind) {
    recurringKind.setText(kind);
    if (StringUtils.equals(kind, getString(R.string.recurring_kind_week))) {
      profile.setRecurrencyKind(Types.ChargingProfile.RecurrencyKindType.Weekly);
    }
    else  if (StringUtils.equals(kind, getString(R.string.recurring_kind_day))) {
      profile.setRecurrencyKind(Types.ChargingProfile.RecurrencyKindType.Daily);
    }
    updateType();
  }

  @OnClick(R.id.atTransctionStart) void atTransctionStart() {
  }

  @OnClick(R.id.add_item) void add_item() {
    // Builds the alert once, using the maximum current allowed for the charge point model as read
    // at that moment.
    if (scheduleTimeAlert == null) {
      scheduleTimeAlert = new ScheduleTimeAlert(this, new ScheduleTimeAlert.OnScheduleTimeListener() {

        @Override
        public void onScheduleTime(SchedulePeriod period) {
          // contains uses equals, so a period equal to one already listed is not added twice. The
          // list is then sorted with the new period itself as the Comparator, which requires
          // SchedulePeriod to implement Comparator.
          if (!profile.getChargingSchedule().getChargingSchedulePeriod().contains(period)) {
            profile.getChargingSchedule().getChargingSchedulePeriod().add(period);
            Collections.sort(profile.getChargingSchedule().getChargingSchedulePeriod(),period);
          }
          // Redraws every row in both cases, so the rows follow the list order after sorting.
          updateType();
        }
      },ChargePileBase.getMaxCurrentConstraint(ChargePileSUtil.getInstance().getChargePointModel()));
    }
    scheduleTimeAlert.show(null);
  }

  @OnClick(R.id.comm_submit) void comm_submit() {
    UiUtil.init().showDialog(this, false);
    String profileStr = "";

    // The periods are pre-processed before sorting, so the order sent is by the processed start
    // periods.
    profile.preProcessPeriod();

    Collections.sort(profile.getChargingSchedule().getChargingSchedulePeriod(),m_sp_cmp);
    try {
      // If encoding throws, profileStr stays an empty string and the request is still sent with
      // it.
      profileStr = URLEncoder.encode(profile.toString(), "utf-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // back to local time, so that a submit after a refusal shifts the periods once again, not twice
    profile.postProcessPeriod();

    // Only the success callback closes the screen. Otherwise the activity stays open with the
    // periods restored by postProcessPeriod, ready for another submit.
    Http.setCpProfile(ChargePileSUtil.getInstance().getId(), ChargePileSUtil.getConnector().getConnectorId(),
        profileStr, this, new HttpCallBack<Boolean>() {
          @Override
          public void onSuccess(Boolean t) {
            super.onSuccess(t);
            ScheduleSettingSActivity.this.finish();
          }
    });

  }

  private void updateType() {
    // The selected kind gets the main_show colour and its _t drawable; the other two buttons get
    // the txt_s colour and their _f drawables.
    Types.ChargingProfile.ChargingProfileKindType type = profile.getChargingProfileKind();
    int txtS = ContextCompat.getColor(this, R.color.txt_s);
    int mainShow = ContextCompat.getColor(this, R.color.main_show);

    typeAbsolute.setTextColor(type == Types.ChargingProfile.ChargingProfileKindType.Absolute ? mainShow : txtS);
    typeAbsolute.setCompoundDrawablesWithIntrinsicBounds(0, type == Types.ChargingProfile.ChargingProfileKindType.Absolute ?
        R.drawable.app_schedule_absolute_t : R.drawable.app_schedule_absolute_f, 0,0);

    typeRelative.setTextColor(type == Types.ChargingProfile.ChargingProfileKindType.Relative ? mainShow : txtS);
    typeRelative.setCompoundDrawablesWithIntrinsicBounds(0, type == Types.ChargingProfile.ChargingProfileKindType.Relative ?
        R.drawable.app_schedule_relative_t : R.drawable.app_schedule_relative_f, 0,0);

    typeRecurring.setTextColor(type == Types.ChargingProfile.ChargingProfileKindType.Recurring ? mainShow : txtS);
    typeRecurring.setCompoundDrawablesWithIntrinsicBounds(0, type == Types.ChargingProfile.ChargingProfileKindType.Recurring ?
        R.drawable.app_schedule_recurring_t : R.drawable.app_schedule_recurring_f, 0,0);

    // The transaction-start option shows only for Relative profiles, and the recurrence row only
    // for Recurring ones.
    setVis(atTransctionStart, type == Types.ChargingProfile.ChargingProfileKindType.Relative);
    setVis(recurringKindLay, type == Types.ChargingProfile.ChargingProfileKindType.Recurring);

    // Rows are rebuilt from scratch in list order, which keeps each row's index equal to the list
    // index the delete listener relies on.
    timeItems.removeAllViews();
    for (SchedulePeriod period : profile.getChargingSchedule().getChargingSchedulePeriod()) {
      addShowScheduleTime(period);
    }
  }

  private void showSelectTime(boolean start) {
    // One alert serves both fields. Its year range runs from the current year Y to Y+2 and is
    // fixed when the alert is first built.
    if (timeSelectAlert == null) {
      int year = Calendar.getInstance().get(Calendar.YEAR);
      timeSelectAlert = new TimeSelectAlert(this, new TimeSelectAlert.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(long selectTime, String tag) {
          // The tag passed to show routes the result: "start" sets validFrom, "end" sets validTo,
          // and any other tag is ignored.
          if (StringUtils.equals(tag, "start")) {
            profile.setValidFrom(selectTime);
            startTime.setText(CommUtil.getScheduleTime(selectTime));
          } else if (StringUtils.equals(tag, "end")) {
            profile.setValidTo(selectTime);
            endTime.setText(CommUtil.getScheduleTime(selectTime));
          }
        }
      }, year, year+2);
    }

    // Opens on the value already stored for the field being edited.
    timeSelectAlert.show(getString(start ? R.string.start_time : R.string.end_time),
        start ? profile.getValidFrom() : profile.getValidTo(), start ? "start" : "end");

  }

  private void addShowScheduleTime(SchedulePeriod period) {
    if (period == null) {
      return;
    }

    // When the period list is empty, leftover rows are cleared before the new row is inflated.
    if (profile.getChargingSchedule().getChargingSchedulePeriod().isEmpty()) {
      timeItems.removeAllViews();
    }

    View itemView = View.inflate(this, R.layout.app_item_schedule_time, null);
    itemView.setTag(period);
    itemView.setOnClickListener(clickListener);
    TextView title = itemView.findViewById(R.id.item_title);
    TextView content = itemView.findViewById(R.id.item_content);

    // The title depends on both the profile kind and the recurrency kind, so rows must be redrawn
    // when either changes.
    title.setText(period.getShowTitle(profile.getChargingProfileKind(), profile.getRecurrencyKind(), this));
    // a limit of 1 means bypass, anything below 6 means charging is closed
    if (period.getLimit() == 1) {
      content.setText(getString(R.string.Bypass));
    }
    else if (period.getLimit() < 6) {
      content.setText(getString(R.string.Close));
    }
    else {
      // For example, a limit of 16 shows 16 followed by the A string.
      content.setText(period.getLimit() + getString(R.string.A));
    }


    LinearLayout.LayoutParams paramInfo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // Rows are separated by a top margin of 1 * dp pixels.
    paramInfo.topMargin = (int) (1 * dp);
    timeItems.addView(itemView,paramInfo);
  }

  @Override
  protected void onDestroy() {
    // Clears the shared schedule whose profile this screen edited in place, so a later opening
    // with nothing stored starts from a new profile.
    ChargePileSUtil.setSchedule(null);
    super.onDestroy();
  }
}
