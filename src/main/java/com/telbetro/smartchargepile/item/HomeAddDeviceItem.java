/*
 * Shows the home list's add-device row, sized to nearly fill the screen. Tapping its button shows
 * the button's own label in a toast.
 */
package com.telbetro.smartchargepile.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.UiUtil;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.module.ChargePileBase;

/**
 * 添加设备
 */

public class HomeAddDeviceItem extends BaseViewHolder<ChargePileBase> {

    @BindView(R.id.add_device)
    TextView addDevice;


    public HomeAddDeviceItem(Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_layout_home_null, null));

        this.actionTag = actionTag;
        this.actionActivity = actionActivity;

        // The height is screenH minus 80 times dp, truncated to an int. With screenH at 1920 and
        // dp at 3.0, that is 1920 - 240 = 1680.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenH - (int) (80 * dp));
        itemView.setLayoutParams(params);

        addDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtil.init().toast(addDevice.getText().toString());
            }
        });
    }


    @Override
    public void initView(ChargePileBase chargePile, int position) {
    }
}
