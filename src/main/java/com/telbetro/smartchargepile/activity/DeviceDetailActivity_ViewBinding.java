/*
 * Fills DeviceDetailActivity's view fields from its layout, connects click listeners to its
 * handler methods, and removes both again in unbind(). The constructor looks up each required id
 * under the source view. Construction therefore stops with an exception as soon as an id is
 * missing or its view has the wrong type. Each view that gets a listener is also kept in a view…
 * field, so unbind() can still reach it to detach the listener after the activity's fields are
 * cleared. Build the binder on the UI thread after the layout is set, and call unbind() only once.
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

/**
 * Written by hand in the form of DeviceDetailSActivity_ViewBinding (no annotation processor runs):
 * binds DeviceDetailActivity's annotated fields and click handlers; the four info views without a
 * handler there switch the chart here, and energy and time have no handler.
 */
public class DeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, and that null is how a second unbind()
   * call is detected and rejected.
   */
  private DeviceDetailActivity target;

  /**
   * Each view… field below keeps one view that was given a click listener in the constructor.
   * unbind() uses them to remove those listeners, so all ten must be set before unbind() runs.
   */
  private View view2131296405;

  private View view2131296408;

  private View view2131296406;

  private View view2131296409;

  private View view2131296412;

  private View view2131296447;

  private View view2131296411;

  private View view2131296445;

  private View view2131296700;

  private View view2131296707;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // The window's decor view is the search root, so setContentView must already have run;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    // Scratch variable for a view that is both a field and a click target. One findRequiredView
    // lookup is used both for the cast to the field type and for attaching the listener.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.titleMoreNew = Utils.findRequiredViewAsType(source, R.id.title_more_new, "field 'titleMoreNew'", FilletBtView.class);
    // The description names both the field and the method, so the exception for a missing id says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.detail_menu_action, "field 'detailMenuAction' and method 'detail_menu_action'");
    target.detailMenuAction = Utils.castView(view, R.id.detail_menu_action, "field 'detailMenuAction'", TextView.class);
    view2131296405 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread, so a rapid double tap runs the handler once. Each listener holds target,
    // the final constructor parameter.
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
    // A view with no handler is looked up and type-checked in one call. It is not kept in a view…
    // field, because unbind() has no listener to remove from it.
    target.hints = Utils.findRequiredViewAsType(source, R.id.details_hint, "field 'hints'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart_charging_data, "field 'mChart'", LineChart.class);
    target.detailHeadLay = Utils.findRequiredViewAsType(source, R.id.detail_head_lay, "field 'detailHeadLay'", RelativeLayout.class);
    target.detailInfoLay = Utils.findRequiredViewAsType(source, R.id.detail_info_lay, "field 'detailInfoLay'", LinearLayout.class);
    target.detailChargingAnim = Utils.findRequiredViewAsType(source, R.id.detail_charging_anim, "field 'detailChargingAnim'", ProgressBar.class);
    target.detailChargingStatus = Utils.findRequiredViewAsType(source, R.id.detail_charging_status, "field 'detailChargingStatus'", TextView.class);
    // All four info views share onClickChart and pass the clicked view p0 on, so the one handler
    // can tell from the view which value was tapped.
    view = Utils.findRequiredView(source, R.id.device_electric_current, "field 'deviceElectricCurrent' and method 'onClickChart'");
    target.deviceElectricCurrent = Utils.castView(view, R.id.device_electric_current, "field 'deviceElectricCurrent'", DeviceInfoView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_voltage, "field 'deviceVoltage' and method 'onClickChart'");
    target.deviceVoltage = Utils.castView(view, R.id.device_voltage, "field 'deviceVoltage'", DeviceInfoView.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_cp_state, "field 'deviceCPState' and method 'onClickChart'");
    target.deviceCPState = Utils.castView(view, R.id.device_cp_state, "field 'deviceCPState'", DeviceInfoView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_temperature, "field 'deviceTemperature' and method 'onClickChart'");
    target.deviceTemperature = Utils.castView(view, R.id.device_temperature, "field 'deviceTemperature'", DeviceInfoView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChart(p0);
      }
    });
    // These two are only assigned to fields; no listener is set on them here.
    target.deviceElectricity = Utils.findRequiredViewAsType(source, R.id.device_electricity, "field 'deviceElectricity'", DeviceInfoView.class);
    target.deviceTime = Utils.findRequiredViewAsType(source, R.id.device_time, "field 'deviceTime'", DeviceInfoView.class);
    // This view is bound to a method only, so the description omits a field and nothing is
    // assigned on target.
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
    // The target is copied to a local and this.target is cleared before any other work. A second
    // call then finds null and throws, instead of dereferencing view… fields that are already
    // null.
    DeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views of its layout. A later use
    // of a field fails on null rather than touching a stale view.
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

    // Each anonymous listener captured target, so removing it breaks the reference from the view
    // to the activity. Each view… field is then nulled, so the binder holds no views either.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
