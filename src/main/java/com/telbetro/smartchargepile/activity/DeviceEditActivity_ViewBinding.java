/*
 * Wires DeviceEditActivity to its layout. It fills the activity's title, label, input and unit
 * fields, and routes debounced clicks on the back and submit views to title_back and comm_submit.
 * The two clickable views are kept here only so that unbind can remove their listeners; unbind
 * clears everything it set and throws if called a second time.
 */
package com.telbetro.smartchargepile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetro.smartchargepile.R;

public class DeviceEditActivity_ViewBinding implements Unbinder {
  private DeviceEditActivity target;

  private View view2131296700;

  private View view2131296382;

  @UiThread
  public DeviceEditActivity_ViewBinding(DeviceEditActivity target) {
    // Searches from the window's decor view, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceEditActivity_ViewBinding(final DeviceEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", TextView.class);
    target.editTxt = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field 'editTxt'", EditText.class);
    target.editHint = Utils.findRequiredViewAsType(source, R.id.edit_hint, "field 'editHint'", TextView.class);
    // Only a method is bound to these ids, so the activity gets no field for the back or submit
    // views.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'title_back'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comm_submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceEditActivity target = this.target;
    // A null target means unbind has already run; the field is nulled right after so that a
    // repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.editTitle = null;
    target.editTxt = null;
    target.editHint = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
