/*
 * Lists the charge schedule profiles held in ChargePileUtil and, while there are fewer than eight,
 * adds one placeholder row for creating a new one. Rows are rebuilt from that map on create and on
 * resume, on system status 2, and when a "ChargeProfileUpdate" event names this pile's serial
 * number. With pullAll set, loadData also posts the serial number under
 * "DataPullAllChargeProfile". On leaving with profiles marked dirty, an OCPP DataTransferReq
 * carrying a DataUpdateToflashReq of type 1 is posted for sending.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.item.ScheduleItem;
import com.telbetro.smartchargepile.item.ScheduleNewItem;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.ScheduleProfile;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass;
import com.telbetro.smartchargepile.util.ChargePileUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ScheduleActivity extends RefreshBaseActivity<ScheduleProfile> {

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData(false, false);
    }

    @Override
    public void onBackPressed() {
        // The dirty flag is cleared after posting, so the request goes out once per set of
        // changes; super runs last, so the message is posted before the screen closes.
        if (ChargePileUtil.getInstance().isProfileDirty()) {
            OcppMessageOuterClass.OcppMessage m = OcppMessageOuterClass.OcppMessage.newBuilder()
                    .setDataTransferReq(DataTransferReqOuterClass.DataTransferReq.newBuilder()
                            .setDataUpdateToflashReq(DataTransferReqOuterClass.DataUpdateToflashReq.newBuilder().setType(1))
                            .setVendorId("smartchargepile.x-cheng.com")
                            .setMessageId("DataUpdateToflashReq"))
                    .setMessageId(ChargePile.genMessageID())
                    .setClientId(ChargePileUtil.getInstance().getChargePointSerialNumber())
                    .build();
            EventBus.getDefault().post(m, "sendMessage");
            ChargePileUtil.getInstance().setProfileDirty(false);
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return, so profiles changed on other screens appear.
        loadData(false, false);
    }

    @Override
    public void loadData(boolean pullRefresh, boolean pullAll) {
        super.loadData(pullRefresh, pullAll);
        List<ScheduleProfile> list = new ArrayList<>();
        for (String key : ChargePileUtil.getInstance().getScheduleProfiles().keySet()) {
            list.add(ChargePileUtil.getInstance().getScheduleProfiles().get(key));
        }
        // The rows stop at eight: with fewer stored profiles the placeholder with ID 0 takes the
        // next slot, e.g. 3 profiles give 4 rows and 8 profiles give 8.
        if (list.size() < 8) {
            ScheduleProfile profile = new ScheduleProfile();
            profile.setProfileID(0);
            list.add(profile);
        }
        onDataSuccess(list, 2, false);
        if (pullAll) {
            EventBus.getDefault().post(ChargePileUtil.getInstance().getChargePointSerialNumber(), "DataPullAllChargeProfile");
        }
    }

    @Override
    protected int getItemType(ScheduleProfile item) {
        // ID 0 maps to view type 1 and ScheduleNewItem; every other ID uses ScheduleItem.
        if (item.getProfileID() == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    protected BaseViewHolder<ScheduleProfile> getItem(int viewType) {
        if (viewType == 1) {
            return new ScheduleNewItem(this, this);
        }
        return new ScheduleItem(this, this);
    }

    @Override
    protected void systemStatusAction(int status) {
        // Status 2 rebuilds the list; any other status goes to the base class.
        switch (status) {
            case 2:
                loadData(false, false);
                break;
            default:
                super.systemStatusAction(status);
                break;
        }
    }

    @Subscriber(tag = "ChargeProfileUpdate")
    public void onConfigurationFeatureUpdate(String chargePointSerialNumber) {
        // Updates for other piles' serial numbers are ignored.
        if (chargePointSerialNumber.equals(ChargePileUtil.getInstance().getChargePointSerialNumber())) {
            loadData(false, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_schedule;
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

}
