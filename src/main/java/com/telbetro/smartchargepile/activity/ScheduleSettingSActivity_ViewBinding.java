/*
 * Fills ScheduleSettingSActivity's fields from its layout, connects its click handlers, and undoes
 * both in unbind(). The constructor finds each required id under the source view and throws as
 * soon as one is missing or of the wrong type. A binder therefore exists only when every field and
 * listener is in place. Each view that gets a listener is also kept in a view… field, because
 * unbind() detaches the listeners through those fields after nulling the activity's fields. Build
 * the binder on the UI thread after the layout is set, and call unbind() once.
 */
package com.telbetro.smartchargepile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alnolin.lib.onecode.view.FilletBtView;

import com.telbetro.smartchargepile.R;

/**
 * Binds the views of ScheduleSettingSActivity to its fields and click handlers, and undoes that in
 * unbind(), as its sibling ScheduleSettingActivity_ViewBinding does.
 */
public class ScheduleSettingSActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() nulls it, which makes any second call throw.
   */
  private ScheduleSettingSActivity target;

  /**
   * These eleven view… fields hold the views that received a listener. The constructor assigns all
   * of them before returning, so unbind() can call setOnClickListener on each without null checks.
   */
  private View view2131296700;

  private View view2131296727;

  private View view2131296729;

  private View view2131296728;

  private View view2131296656;

  private View view2131296463;

  private View view2131296334;

  private View view2131296589;

  private View view2131296598;

  private View view2131296319;

  private View view2131296382;

  @UiThread
  public ScheduleSettingSActivity_ViewBinding(ScheduleSettingSActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleSettingSActivity_ViewBinding(final ScheduleSettingSActivity target, View source) {
    this.target = target;

    View view;
    // Each of the three type buttons is both a field and the target of its own handler. One
    // findRequiredView result is cast to TextView and is also given the listener.
    view = Utils.findRequiredView(source, R.id.type_absolute, "field 'typeAbsolute' and method 'type_absolute'");
    target.typeAbsolute = Utils.castView(view, R.id.type_absolute, "field 'typeAbsolute'", TextView.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type_absolute();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_relative, "field 'typeRelative' and method 'type_relative'");
    target.typeRelative = Utils.castView(view, R.id.type_relative, "field 'typeRelative'", TextView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type_relative();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_recurring, "field 'typeRecurring' and method 'type_recurring'");
    target.typeRecurring = Utils.castView(view, R.id.type_recurring, "field 'typeRecurring'", TextView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type_recurring();
      }
    });
    // The start and end times are both text fields and click targets, each with its own handler.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'start_time'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start_time();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'end_time'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.end_time();
      }
    });
    // priority only displays text and gets no listener. Taps go to priority_lay, which is bound
    // below as a method with no field.
    target.priority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'priority'", TextView.class);
    view = Utils.findRequiredView(source, R.id.atTransctionStart, "field 'atTransctionStart' and method 'atTransctionStart'");
    target.atTransctionStart = Utils.castView(view, R.id.atTransctionStart, "field 'atTransctionStart'", TextView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.atTransctionStart();
      }
    });
    // recurringKind only displays text; the enclosing recurringKindLay takes the clicks.
    target.recurringKind = Utils.findRequiredViewAsType(source, R.id.recurring_kind, "field 'recurringKind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recurring_kind_lay, "field 'recurringKindLay' and method 'recurring_kind_lay'");
    target.recurringKindLay = Utils.castView(view, R.id.recurring_kind_lay, "field 'recurringKindLay'", RelativeLayout.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recurring_kind_lay();
      }
    });
    // timeItems gets no listener. The click target for adding rows is add_item, which is bound
    // below as a method only.
    target.timeItems = Utils.findRequiredViewAsType(source, R.id.time_items, "field 'timeItems'", LinearLayout.class);
    // The field name submit differs from the id comm_submit. The description uses the field name,
    // so a missing id is reported as 'submit'.
    view = Utils.findRequiredView(source, R.id.comm_submit, "field 'submit' and method 'comm_submit'");
    target.submit = Utils.castView(view, R.id.comm_submit, "field 'submit'", FilletBtView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comm_submit();
      }
    });
    // The last three views are bound to methods only. Each is kept in a view… field for unbind(),
    // but nothing is assigned on target.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'title_back'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.priority_lay, "method 'priority_lay'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priority_lay();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_item, "method 'add_item'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_item();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleSettingSActivity target = this.target;
    // target is copied and cleared first, so a second call throws rather than reaching view…
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven target fields are nulled, including priority, recurringKind and timeItems, which
    // never had listeners.
    target.typeAbsolute = null;
    target.typeRelative = null;
    target.typeRecurring = null;
    target.startTime = null;
    target.endTime = null;
    target.priority = null;
    target.atTransctionStart = null;
    target.recurringKind = null;
    target.recurringKindLay = null;
    target.timeItems = null;
    target.submit = null;

    // Listeners are removed in the order they were set. Each one held target, so removing them
    // ends the views' references to the activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
