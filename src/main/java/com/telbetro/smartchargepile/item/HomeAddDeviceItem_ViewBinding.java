/*
 * Connects HomeAddDeviceItem's addDevice text view to its layout, and clears it on unbind.
 */
package com.telbetro.smartchargepile.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetro.smartchargepile.R;

public class HomeAddDeviceItem_ViewBinding implements Unbinder {
  private HomeAddDeviceItem target;

  @UiThread
  public HomeAddDeviceItem_ViewBinding(HomeAddDeviceItem target, View source) {
    this.target = target;

    // This is a required lookup: the layout must contain add_device as a TextView, or an exception
    // names the field.
    target.addDevice = Utils.findRequiredViewAsType(source, R.id.add_device, "field 'addDevice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddDeviceItem target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDevice = null;
  }
}
