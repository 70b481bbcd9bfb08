/*
 * Connects HomeDeviceItem's five text views to its layout, including itemSn to the item_firmware
 * view, and clears them on unbind.
 */
package com.telbetro.smartchargepile.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetro.smartchargepile.R;

public class HomeDeviceItem_ViewBinding implements Unbinder {
  private HomeDeviceItem target;

  @UiThread
  public HomeDeviceItem_ViewBinding(HomeDeviceItem target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view that is not a TextView fails at
    // bind time with an exception naming the field.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemSn = Utils.findRequiredViewAsType(source, R.id.item_firmware, "field 'itemSn'", TextView.class);
    target.itemStatusNet = Utils.findRequiredViewAsType(source, R.id.item_status_net, "field 'itemStatusNet'", TextView.class);
    target.itemStatusWork = Utils.findRequiredViewAsType(source, R.id.item_status_work, "field 'itemStatusWork'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDeviceItem target = this.target;
    // Unbind runs only once: target is set to null first, so a repeat call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemType = null;
    target.itemSn = null;
    target.itemStatusNet = null;
    target.itemStatusWork = null;
  }
}
