package com.telbetro.smartchargepile.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetro.smartchargepile.R;

/**
 * Looks up the five view fields of a ScheduleSItem and makes item_action both a field and the
 * click source for onDeletedPress. unbind nulls the fields and removes that listener.
 */
public class ScheduleSItem_ViewBinding implements Unbinder {
  private ScheduleSItem target;

  /**
   * Held only so unbind can take the click listener off this view.
   */
  private View itemActionView;

  @UiThread
  public ScheduleSItem_ViewBinding(final ScheduleSItem target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    View view;
    // The shared lookup is cast to TextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.item_action, "field 'itemAction' and method 'onDeletedPress'");
    target.itemAction = Utils.castView(view, R.id.item_action, "field 'itemAction'", TextView.class);
    itemActionView = view;
    // Debouncing drops a tap that follows another too quickly, so one double tap cannot start two
    // delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletedPress();
      }
    });
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTimeS = Utils.findRequiredViewAsType(source, R.id.item_time_s, "field 'itemTimeS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleSItem target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemDesc = null;
    target.itemAction = null;
    target.itemTime = null;
    target.itemTimeS = null;

    itemActionView.setOnClickListener(null);
    itemActionView = null;
  }
}
