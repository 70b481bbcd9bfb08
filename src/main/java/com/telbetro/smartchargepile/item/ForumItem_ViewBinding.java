/*
 * Connects ForumItem's title, description and time views to its layout, and clears them on unbind.
 */
package com.telbetro.smartchargepile.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetro.smartchargepile.R;

public class ForumItem_ViewBinding implements Unbinder {
  private ForumItem target;

  @UiThread
  public ForumItem_ViewBinding(ForumItem target, View source) {
    this.target = target;

    // These are required, typed lookups: a missing id, or a view that is not a TextView, raises an
    // exception naming the field.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumItem target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemDesc = null;
    target.itemTime = null;
  }
}
