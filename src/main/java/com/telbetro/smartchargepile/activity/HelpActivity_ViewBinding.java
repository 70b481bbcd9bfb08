/*
 * Connects HelpActivity's text field, image strip and submit button to their views and routes
 * submit clicks to comm_submit. unbind undoes all of it.
 */
package com.telbetro.smartchargepile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alnolin.lib.onecode.view.WrapView;

import com.telbetro.smartchargepile.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit view.
   */
  private View view2131296382;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.editTxt = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field 'editTxt'", EditText.class);
    target.editImages = Utils.findRequiredViewAsType(source, R.id.edit_images, "field 'editImages'", WrapView.class);
    view = Utils.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
    view2131296382 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // moved past the previous one, which keeps a quick double tap from submitting twice.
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
    HelpActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTxt = null;
    target.editImages = null;

    // Detaching the listener drops its hold on the activity, which the listener reaches through
    // target.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
