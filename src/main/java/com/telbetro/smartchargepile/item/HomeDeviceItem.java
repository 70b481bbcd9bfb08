/*
 * Renders one charge pile in the home device list and opens its detail screen when tapped.
 * initView stores the ChargePileBase in base and picks a source: localData when it is present,
 * otherwise apiData. The local path prefers the live instance that ChargePileUtil holds for the
 * serial, while the API path judges online state from the reply's update time. Both paths fill the
 * same name, model, firmware, network and work status views through setStr. The click listener
 * reads the stored base to pick the matching detail screen.
 */
package com.telbetro.smartchargepile.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.TxtStyle;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.ChargePileBase;
import com.telbetro.smartchargepile.module.ChargePileS;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.telbetro.smartchargepile.util.ChargePileSUtil;
import com.telbetro.smartchargepile.util.ChargePileUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.simple.eventbus.EventBus;

public class HomeDeviceItem extends BaseViewHolder<ChargePileBase> {
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_type)
    TextView itemType;
    /**
     * Despite the name itemSn, this field is bound to item_firmware and is filled with the
     * firmware version.
     */
    @BindView(R.id.item_firmware)
    TextView itemSn;
    @BindView(R.id.item_status_net)
    TextView itemStatusNet;
    @BindView(R.id.item_status_work)
    TextView itemStatusWork;

    /**
     * Set by initView and read by the click listener, so a tap acts on the pile shown last.
     */
    private ChargePileBase base;

    public HomeDeviceItem(Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_item_home_device, null));

        this.actionTag = actionTag;
        this.actionActivity = actionActivity;

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) (10 * dp);
        itemView.setLayoutParams(params);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local data takes priority, as in initView. The serial becomes the current
                // instance, is posted to the PullAllConfiguration and DataPullAllChargeProfile
                // subscribers, and then the detail screen opens. A row with only apiData hands it
                // to ChargePileSUtil and opens the other detail screen; with neither, the tap does
                // nothing.
                if (base != null && base.localData != null) {
                    String deviceSN = base.localData.getChargePointSerialNumber();
                    ChargePileUtil.setCurrentInstance(deviceSN);
                    EventBus.getDefault().post(deviceSN, "PullAllConfiguration");
                    EventBus.getDefault().post(deviceSN, "DataPullAllChargeProfile");
                    ActivityUtil.goDeviceDetail(actionActivity);
                } else if (base != null && base.apiData != null) {
                    ChargePileSUtil.setInstance(base.apiData);
                    ActivityUtil.goDeviceDetailS(actionActivity);
                }
            }
        });

    }

    @Override
    public void initView(ChargePileBase chargePile, int position) {
        this.base = chargePile;
        // localData takes priority; apiData is used only when localData is null.
        if (base.localData != null) {
            showLocalInfo(base.localData);
            return;
        }
        showApiInfo(base.apiData);
    }

    private void showApiInfo(ChargePileS apiData) {
        // The network icon starts as online. If parsing below throws, the name keeps this icon,
        // and the network text and name text are left as they were.
        int statusNetDrawable = R.drawable.app_device_status_online;
        int statusWorkDrawable = R.drawable.onecode_icon_next_c;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String dateString2 = simpleDateFormat.format(new Date());
            Date date = simpleDateFormat1.parse(dateString2);
            // updateTime is parsed as epoch milliseconds, and anything more than 15 minutes
            // (900000 ms) old counts as offline. For example, an update 10 minutes ago gives
            // 600000, which is not above 900000, so the pile is online; exactly 15 minutes also
            // counts as online.
            long l = System.currentTimeMillis();
            //事件更新间隔15分钟
            if (l - Long.parseLong(apiData.getUpdateTime()) > 15 * 60 * 1000) {
                setStr(R.string.home_item_status_net, actionActivity.getString(R.string.offline), itemStatusNet);
                itemName.setText(String.format(actionActivity.getString(R.string.offline_name_with_sn), apiData.getChargePointSerialNumber()));
                statusNetDrawable = R.drawable.app_device_status_offline;
            } else {
                setStr(R.string.home_item_status_net, actionActivity.getString(R.string.online), itemStatusNet);
                itemName.setText(String.format(actionActivity.getString(R.string.online_name_with_sn), apiData.getChargePointSerialNumber()));
                statusNetDrawable = R.drawable.app_device_status_online;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The network icon goes on the left of the name and the next-arrow icon on the right.
        itemName.setCompoundDrawablesWithIntrinsicBounds(statusNetDrawable, 0, statusWorkDrawable, 0);
        setStr(R.string.home_item_type, apiData.getChargePointModel(), itemType);
        setStr(R.string.home_item_firmware, apiData.getFirmwareVersion(), itemSn);
        // The work status text comes from ChargePileBase.getStatusStr for the pile's status.
        setStr(R.string.home_item_status_work, ChargePileBase.getStatusStr(actionActivity, apiData.getStatus()), itemStatusWork);
    }

    private void showLocalInfo(ChargePile localData) {
        String sn = localData.getChargePointSerialNumber();
        // The serial's live instance; a search clears the workers, and until the pile registers
        // again (its model comes with the registration) the row shows the pile it holds.
        ChargePile charge_instance = ChargePileUtil.getInstance(sn);
        if (charge_instance == null || charge_instance.getChargePointModel() == null) {
            charge_instance = localData;
        }
        //桩本地连接状态
        String charge_local_status;
        // For the name, the local network takes priority over the internet, so a pile reached both
        // ways shows the local label.
        if (charge_instance.isLocalArea()) {
            charge_local_status = String.format(actionActivity.getString(R.string.local_name_with_sn), sn);
        } else if (charge_instance.isOnInetnet()) {
            charge_local_status = String.format(actionActivity.getString(R.string.online_name_with_sn), sn);
        } else {
            charge_local_status = String.format(actionActivity.getString(R.string.offline_name_with_sn), sn);
        }
        //设备名称
        itemName.setText(charge_local_status);

        // For network state, an unavailable pile gets the error icon with offline text. An
        // available pile is online only when reached locally or over the internet, and offline
        // otherwise.
        int statusNetDrawable, statusWorkDrawable;
        String statusNetStr;

        //网络状态
        if (charge_instance.isAvailable()) {
            if (charge_instance.isLocalArea() || charge_instance.isOnInetnet()) {
                statusNetDrawable = R.drawable.app_device_status_online;
                statusNetStr = actionActivity.getString(R.string.online);
            } else {
                statusNetDrawable = R.drawable.app_device_status_offline;
                statusNetStr = actionActivity.getString(R.string.offline);
            }
        } else {
            statusNetDrawable = R.drawable.app_device_status_error;
            statusNetStr = actionActivity.getString(R.string.offline);
        }

        statusWorkDrawable = R.drawable.onecode_icon_next_c;

        itemName.setCompoundDrawablesWithIntrinsicBounds(statusNetDrawable, 0, statusWorkDrawable, 0);
        setStr(R.string.home_item_type, charge_instance.getChargePointModel(), itemType);
        setStr(R.string.home_item_firmware, charge_instance.getFirmwareVersion(), itemSn);
        setStr(R.string.home_item_status_net, statusNetStr, itemStatusNet);
        setStr(R.string.home_item_status_work, ChargePileBase.getStatusStr(actionActivity, charge_instance.getStatus()), itemStatusWork);
    }

    /**
     * Shows hint and value as one string, styling the first hint.length() characters as hint and
     * the next value.length() characters as data. For example, hint "Type: " and value "AC7" give
     * "Type: AC7", with 6 hint characters and 3 data characters.
     */
    private void setStr(int resHint, String value, TextView textView) {
        String hint = actionActivity.getString(resHint);
        new TxtStyle(actionActivity, hint + value)
                .add(hint.length(), R.style.home_item_hint)
                .add(value.length(), R.style.home_item_data)
                .set(textView);
    }
}
