/*
 * Base for the app's screens: onCreate records the density, adds the activity to ActivityTask and
 * registers it with EventBus, and onDestroy undoes those two steps before releasing the view
 * bindings. Each setContentView overload rebinds the ButterKnife fields against the new content
 * and forgets the status overlay, so the next showSystemStatus builds a fresh overlay inside the
 * new content frame. A tap on the overlay's message goes back to the subclass through
 * systemStatusAction, which gets the status last shown.
 */
package alnolin.lib.onecode.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import alnolin.lib.onecode.utils.ActivityTask;
import alnolin.lib.onecode.utils.Clog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telbetro.smartchargepile.R;

import org.simple.eventbus.EventBus;

/**
 * 界面的基类: binds the subclass's views when its content is set, receives EventBus posts while
 * it lives, keeps it in ActivityTask, and shows the page's status (0 none, 1 loading, 2 no data,
 * 4 load failed; tapping 2 or 4 calls systemStatusAction).
 */
public abstract class BaseActivity extends Activity {
    /**
     * Display density.
     */
    protected float dp;
    /**
     * The binding of the current content, kept so that a later setContentView or onDestroy can
     * unbind it.
     */
    private Unbinder unbinder;
    private FrameLayout statusLay;
    private ProgressBar statusLoading;
    private TextView statusTxt;
    /**
     * The status last passed to showSystemStatus; the tap listener reads it when the tap happens,
     * so it reports the current status rather than the status shown when the overlay was built.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used to turn dp into pixels; for example, padding of 20 dp at density 2.0 becomes 40 px.
        dp = getResources().getDisplayMetrics().density;
        ActivityTask.init().add(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    /**
     * The previous binding is released first. statusLay is cleared because the overlay was a child
     * of the replaced content, so showSystemStatus must rebuild it.
     */
    private void bindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        statusLay = null;
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Clog.i("onResume:" + getPageName());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that EventBus stops delivering posts to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        ActivityTask.init().remove(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the page's status over its content: 0 hides it, 1 shows loading, 2 "no data", 4 "load
     * failed"; the message of 2 or 4 calls systemStatusAction when tapped.
     */
    protected void showSystemStatus(int status) {
        this.status = status;
        if (statusLay == null) {
            statusLay = new FrameLayout(this);
            statusLoading = new ProgressBar(this);
            statusTxt = new TextView(this);
            // Adds 20 dp of padding on each side, which enlarges the message's tap area.
            statusTxt.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), (int) (20 * dp));
            statusTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    systemStatusAction(BaseActivity.this.status);
                }
            });
            FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            statusLay.addView(statusLoading, center);
            statusLay.addView(statusTxt, new FrameLayout.LayoutParams(center));
            ((ViewGroup) findViewById(android.R.id.content)).addView(statusLay,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Brought to the front on each call so the overlay stays above content views added after
        // it was built.
        statusLay.bringToFront();
        statusLay.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        statusLoading.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        // The text shows for any status except 0 and 1. Only 2 gets the empty message, so 3, 4 or
        // any other value shows the failed message.
        statusTxt.setVisibility(status == 0 || status == 1 ? View.GONE : View.VISIBLE);
        statusTxt.setText(status == 2 ? R.string.onecode_status_empty : R.string.onecode_status_failed);
    }

    /**
     * Shows the view, or hides it (GONE).
     */
    protected void setVis(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The status message (2 or 4) was tapped.
     */
    protected abstract void systemStatusAction(int status);

    /**
     * 页面名称
     */
    public abstract String getPageName();
}
