/*
 * Connects DailyRecordItem's three view fields to views inside its inflated layout, and clears
 * them again on unbind.
 */
package com.telbetro.smartchargepile.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetro.smartchargepile.R;

public class DailyRecordItem_ViewBinding implements Unbinder {
  private DailyRecordItem target;

  @UiThread
  public DailyRecordItem_ViewBinding(DailyRecordItem target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids fails here with an
    // exception naming the field.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRecordItem target = this.target;
    // Unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemDesc = null;
    target.itemLine = null;
  }
}
