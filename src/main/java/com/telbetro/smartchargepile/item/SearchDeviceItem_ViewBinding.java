package com.telbetro.smartchargepile.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetro.smartchargepile.R;

/**
 * Sets the one title field of a SearchDeviceItem from its row view, failing if it is missing or
 * not a TextView. It clears the field on unbind.
 */
public class SearchDeviceItem_ViewBinding implements Unbinder {
  private SearchDeviceItem target;

  @UiThread
  public SearchDeviceItem_ViewBinding(SearchDeviceItem target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDeviceItem target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
  }
}
