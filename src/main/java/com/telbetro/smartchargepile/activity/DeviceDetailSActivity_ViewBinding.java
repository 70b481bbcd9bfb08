/*
 * Wires a DeviceDetailSActivity to its layout. The constructor looks up each required view by id,
 * stores it in a field of the activity, and attaches debounced click listeners that forward to the
 * activity's handler methods. Every view that gets a listener is also kept in a field of this
 * binder so that unbind can detach it later. unbind may run only once after construction: it
 * clears the activity's view fields and the eight listeners, and a second call throws
 * IllegalStateException.
 */
package com.telbetro.smartchargepile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alnolin.lib.onecode.view.FilletBtView;

import com.github.mikephil.charting.charts.LineChart;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.view.DeviceInfoView;

public class DeviceDetailSActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays non-null until unbind, and null afterwards marks the
   * bindings as already cleared.
   */
  private DeviceDetailSActivity target;

  /**
   * Each viewNNN field keeps one view that got a click listener, so unbind can remove that
   * listener. Views that only fill activity fields are not kept here.
   */
  private View view2131296405;

  private View view2131296408;

  private View view2131296406;

  private View view2131296409;

  private View view2131296413;

  private View view2131296446;

  private View view2131296700;

  private View view2131296707;

  @UiThread
  public DeviceDetailSActivity_ViewBinding(DeviceDetailSActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailSActivity_ViewBinding(final DeviceDetailSActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.titleMoreNew = Utils.findRequiredViewAsType(source, R.id.title_more_new, "field 'titleMoreNew'", FilletBtView.class);
    // The view is looked up once and then used both for the typed field and for the listener. The
    // description names the field and the method so that a lookup failure identifies both.
    view = Utils.findRequiredView(source, R.id.detail_menu_action, "field 'detailMenuAction' and method 'detail_menu_action'");
    target.detailMenuAction = Utils.castView(view, R.id.detail_menu_action, "field 'detailMenuAction'", TextView.class);
    view2131296405 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap calls detail_menu_action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_menu_action();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_menu_setting, "field 'detailMenuSetting' and method 'detail_menu_setting'");
    target.detailMenuSetting = Utils.castView(view, R.id.detail_menu_setting, "field 'detailMenuSetting'", TextView.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_menu_setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_menu_iccard, "field 'detailMenuIccard' and method 'detail_menu_iccard'");
    target.detailMenuIccard = Utils.castView(view, R.id.detail_menu_iccard, "field 'detailMenuIccard'", TextView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_menu_iccard();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_menu_time, "field 'detailMenuTime' and method 'detail_menu_time'");
    target.detailMenuTime = Utils.castView(view, R.id.detail_menu_time, "field 'detailMenuTime'", TextView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_menu_time();
      }
    });
    // These views are display-only: they fill activity fields but get no listener and are not kept
    // by the binder.
    target.hints = Utils.findRequiredViewAsType(source, R.id.details_hint, "field 'hints'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart_charging_data, "field 'mChart'", LineChart.class);
    target.detailHeadLay = Utils.findRequiredViewAsType(source, R.id.detail_head_lay, "field 'detailHeadLay'", RelativeLayout.class);
    target.detailInfoLay = Utils.findRequiredViewAsType(source, R.id.detail_info_lay, "field 'detailInfoLay'", LinearLayout.class);
    target.detailChargingAnim = Utils.findRequiredViewAsType(source, R.id.detail_charging_anim, "field 'detailChargingAnim'", ProgressBar.class);
    target.detailChargingStatus = Utils.findRequiredViewAsType(source, R.id.detail_charging_status, "field 'detailChargingStatus'", TextView.class);
    target.deviceElectricCurrent = Utils.findRequiredViewAsType(source, R.id.device_electric_current, "field 'deviceElectricCurrent'", DeviceInfoView.class);
    target.deviceVoltage = Utils.findRequiredViewAsType(source, R.id.device_voltage, "field 'deviceVoltage'", DeviceInfoView.class);
    target.deviceCPState = Utils.findRequiredViewAsType(source, R.id.device_cp_state, "field 'deviceCPState'", DeviceInfoView.class);
    target.deviceTemperature = Utils.findRequiredViewAsType(source, R.id.device_temperature, "field 'deviceTemperature'", DeviceInfoView.class);
    // This view is both a displayed field (deviceElectricity) and a click target that goes to
    // onClickEnergyArea; device_time below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.device_electricity, "field 'deviceElectricity' and method 'onClickEnergyArea'");
    target.deviceElectricity = Utils.castView(view, R.id.device_electricity, "field 'deviceElectricity'", DeviceInfoView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnergyArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_time, "field 'deviceTime' and method 'onClickTimeArea'");
    target.deviceTime = Utils.castView(view, R.id.device_time, "field 'deviceTime'", DeviceInfoView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeArea();
      }
    });
    // title_back and title_more are bound only to methods, so no activity field is set and the
    // binder field is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'title_back'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_more, "method 'title_more'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_more();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so a repeated unbind
    // is caught by the null check instead of clearing a second time.
    DeviceDetailSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.titleMoreNew = null;
    target.detailMenuAction = null;
    target.detailMenuSetting = null;
    target.detailMenuIccard = null;
    target.detailMenuTime = null;
    target.hints = null;
    target.mChart = null;
    target.detailHeadLay = null;
    target.detailInfoLay = null;
    target.detailChargingAnim = null;
    target.detailChargingStatus = null;
    target.deviceElectricCurrent = null;
    target.deviceVoltage = null;
    target.deviceCPState = null;
    target.deviceTemperature = null;
    target.deviceElectricity = null;
    target.deviceTime = null;

    // Each anonymous listener captures the final target parameter, so detaching them stops the
    // views from keeping the activity reachable after unbind.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
