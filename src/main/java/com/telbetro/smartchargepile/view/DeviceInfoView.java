/*
 * Lays out a labelled reading in code: a title, a large value, a unit beside the value and a thin
 * line under it, filled from the info_name, info_data and info_data_unit XML attributes. All three
 * constructors route to init, and after that only setData changes anything, by replacing the value
 * text. The children are placed by RelativeLayout rules keyed on the ids item_title and
 * item_content, so the other views depend on those two ids being set before layout.
 */
package com.telbetro.smartchargepile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbetro.smartchargepile.R;

public class DeviceInfoView extends RelativeLayout {
    private TextView dataV;

    public DeviceInfoView(Context context) {
        super(context);
        init(null, 0);
    }

    public DeviceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DeviceInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    private void init(AttributeSet attrs, int defStyle) {
        // Clears any existing children first, so init always starts from an empty layout before
        // adding its four views.
        removeAllViews();

        float dp = getResources().getDisplayMetrics().density;
        int txtColor = ContextCompat.getColor(getContext(), R.color.txt);
        // dp*3 is truncated before the multiplication by 5; for example, density 2.75 gives 8,
        // then 40 pixels of side padding.
        int infoPadding = (int) (dp * 3) * 5;
        setPadding(infoPadding, 0, infoPadding, 0);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DeviceInfoView, defStyle, 0);


        TextView titleV = new TextView(getContext());
        titleV.setId(R.id.item_title);
        titleV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleV.setTextColor(txtColor);
        titleV.setText(a.getString(R.styleable.DeviceInfoView_info_name));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(titleV, titleParams);


        dataV = new TextView(getContext());
        dataV.setId(R.id.item_content);
        dataV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        dataV.setTextColor(ContextCompat.getColor(getContext(), R.color.main_show));
        // The line below spans this view's width, so this minimum also sets the line's shortest
        // length; for example, 180 pixels at density 2.0.
        dataV.setMinWidth((int) (90 * dp));
        dataV.setText(a.getString(R.styleable.DeviceInfoView_info_data));
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.BELOW, R.id.item_title);
        contentParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.item_title);
        contentParams.topMargin = (int) (3 * dp);
        addView(dataV, contentParams);


        TextView unitV = new TextView(getContext());
        unitV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        unitV.setTextColor(txtColor);
        unitV.setText(a.getString(R.styleable.DeviceInfoView_info_data_unit));
        RelativeLayout.LayoutParams unitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        unitParams.addRule(RelativeLayout.RIGHT_OF, R.id.item_content);
        // Baseline alignment lines up the text of the 14sp unit with the 24sp value, rather than
        // aligning their tops.
        unitParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.item_content);
        unitParams.leftMargin = (int) (3 * dp);
        addView(unitV, unitParams);


        View lineV = new View(getContext());
        lineV.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line));
        // ALIGN_LEFT and ALIGN_RIGHT on the value view override the MATCH_PARENT width, so the
        // line matches the value's width. The height 0.8*dp is truncated; for example, 1 pixel at
        // density 2.0.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.8 * dp));
        lineParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.item_content);
        lineParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.item_content);
        lineParams.addRule(RelativeLayout.BELOW, R.id.item_content);
        addView(lineV, lineParams);


        // Recycled only after the last attribute read, since the TypedArray must not be used
        // afterwards.
        a.recycle();
    }


    /**
     * Changes only the value text; the title and unit keep what the attributes set.
     */
    public void setData(String value) {
        dataV.setText(value);
    }


}
