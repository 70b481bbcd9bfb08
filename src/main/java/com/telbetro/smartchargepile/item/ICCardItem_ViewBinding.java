/*
 * Connects ICCardItem's name, time and switch views to its layout, and clears them on unbind.
 */
package com.telbetro.smartchargepile.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alnolin.lib.onecode.view.SlipBtView;

import com.telbetro.smartchargepile.R;

public class ICCardItem_ViewBinding implements Unbinder {
  private ICCardItem target;

  @UiThread
  public ICCardItem_ViewBinding(ICCardItem target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    // The switch is looked up as a SlipBtView, so any other view type under item_action fails
    // binding with an exception naming the field.
    target.itemAction = Utils.findRequiredViewAsType(source, R.id.item_action, "field 'itemAction'", SlipBtView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ICCardItem target = this.target;
    // Throws on a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemTime = null;
    target.itemAction = null;
  }
}
