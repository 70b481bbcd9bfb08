package com.telbetro.smartchargepile.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alnolin.lib.onecode.view.SlipBtView;

import com.telbetro.smartchargepile.R;

/**
 * Fills the three view fields of an ICCardSItem from its inflated row and fails on a missing or
 * wrongly typed view. It clears them again on unbind.
 */
public class ICCardSItem_ViewBinding implements Unbinder {
  private ICCardSItem target;

  @UiThread
  public ICCardSItem_ViewBinding(ICCardSItem target, View source) {
    this.target = target;

    // Each lookup names its field so that a failure message points at it.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemAction = Utils.findRequiredViewAsType(source, R.id.item_action, "field 'itemAction'", SlipBtView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ICCardSItem target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemTime = null;
    target.itemAction = null;
  }
}
