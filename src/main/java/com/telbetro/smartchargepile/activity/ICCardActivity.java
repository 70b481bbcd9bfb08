/*
 * Lists the NFC cards authorised on the charge pile selected in ChargePileUtil, and lets the user
 * add or edit one by tapping a card on the phone. Loading posts a request for the pile's
 * authorisation cache and waits up to 10 seconds for the "AuthorizationDataUpdate" reply. A
 * scanned card is decoded into an AuthorizationItem and opened in the detail screen. Edits come
 * back as "AuthorizationItemChanged" events, are collected in needUpdateItem and are sent to the
 * pile as one OCPP SendLocalListReq over the "sendMessage" event.
 */
package com.telbetro.smartchargepile.activity;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.utils.UiUtil;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.item.ICCardItem;
import com.telbetro.smartchargepile.module.AuthorizationItem;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass;
import com.telbetro.smartchargepile.ocpp.SendLocalListReqOuterClass;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.telbetro.smartchargepile.util.ChargePileUtil;
import com.telbetro.smartchargepile.util.NFCUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Each row is an AuthorizationItem. List positions are matched through AuthorizationItem equality.
 */
public class ICCardActivity extends RefreshBaseActivity<AuthorizationItem> {
    private static final String TAG = "ICCardActivity";

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_iccard;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData(false, false);

        // The default NFC adapter is stored once in NFCUtil; enableNfcForegroundDispatch in
        // onResume relies on it.
        NFCUtil.setNfcAdapter(NfcAdapter.getDefaultAdapter(this));

        loadData(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Foreground dispatch routes tag discoveries to onNewIntent while this screen is in front.
        NFCUtil.enableNfcForegroundDispatch(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A negative result from treatAsNewTag means the tag cannot be handled on this phone, and
        // only a toast is shown.
        if ((NFCUtil.treatAsNewTag(intent, this)) < 0) {
            UiUtil.init().toast(getString(R.string.phone_not_support_nfc));
        } else {
            SparseArray data = null;
            // Element 2 of the read data, when present, is a String array whose entries 1 and 2
            // are hex strings decoded into kwh and bak_kwh.
            if ((data = NFCUtil.getInstance().readAsMuchAsPossible()) != null) {
                AuthorizationItem item = new AuthorizationItem();
                if (data.get(2) != null && ((String[]) data.get(2))[1] != null) {
                    byte[] b_buy_power = NFCUtil.hexStringToByteArray(((String[]) data.get(2))[1]);
                    byte[] b_last_power = NFCUtil.hexStringToByteArray(((String[]) data.get(2))[2]);
                    // Decodes four bytes as an unsigned little-endian integer. For example, bytes
                    // 10 27 00 00 (hex) give 16 + 39*256 = 10000. The mask keeps the result within
                    // 0 to 4294967295.
                    item.kwh = 0xffffffffL & (
                            (b_buy_power[0] & 0xff) +
                                    (b_buy_power[1] & 0xff) * 256L +
                                    (b_buy_power[2] & 0xff) * 65536L +
                                    (b_buy_power[3] & 0xff) * 16777216L);
                    item.bak_kwh = 0xffffffffL & (
                            (b_last_power[0] & 0xff) +
                                    (b_last_power[1] & 0xff) * 256L +
                                    (b_last_power[2] & 0xff) * 65536L +
                                    (b_last_power[3] & 0xff) * 16777216L);
                }

                item.parent = "";
                // The token is the tag's hardware id written as a hex string.
                item.setToken(NFCUtil.byte2HexString(NFCUtil.getTag().getId()));
                item.status = Types.AuthorizationStatus.Accepted;
                // Truncates the current time to whole days since the epoch, adds 730 days and
                // converts back to seconds. For example, day 19000 gives (19000+730)*86400 =
                // 1704672000.
                item.expiryDate = ((new Date().getTime()) / 1000 / 24 / 3600 + 2 * 365) * 24 * 3600;
                // A card already in the list keeps its stored expiry and status, so re-scanning
                // does not reset them to the defaults above.
                int posibile = list.indexOf(item);
                if (posibile >= 0) {
                    item.expiryDate = list.get(posibile).expiryDate;
                    item.status = list.get(posibile).status;
                }
                ActivityUtil.goICCardDetail(ICCardActivity.this, true, item);
            }
        }
    }

    @Subscriber(tag = "AuthorizationItemChanged")
    public void onAuthorizationItemChanged(AuthorizationItem item) {
        needUpdateItem.put(item.getToken(), item);
        ChargePileUtil.getInstance().getAuthorizationItems().put(item.getToken(), item);
        int position = -1;
        if (this.list.size() > 0) {
            position = this.list.indexOf(item);
        }
        if (position >= 0) {
            this.list.remove(position);
            this.list.add(position, item);
            refreshAdapter(-1, 0);
        } else if (position < 0) {
            isclearList = false;
            List<AuthorizationItem> authorizationItems = new ArrayList<>();
            authorizationItems.add(item);
            onDataSuccess(authorizationItems, 0, false);
        }
        updateAuthorList();
    }

    /**
     * Cards edited but not yet sent, keyed by token. A later edit of the same card overwrites the
     * earlier one, so each card is sent once.
     */
    HashMap<String, AuthorizationItem> needUpdateItem = new HashMap<>();

    /**
     * Builds one differential SendLocalListReq with list version 0 that carries every pending
     * card's original token, expiry date and status. If the serialized message exceeds 1536 bytes,
     * a toast is shown and the pending map is kept; otherwise the message is posted and the map is
     * cleared.
     */
    public void updateAuthorList() {
        if (needUpdateItem.size() > 0) {
            OcppMessageOuterClass.OcppMessage.Builder ocppBuilder = OcppMessageOuterClass.OcppMessage.newBuilder();
            ocppBuilder.setClientId(ChargePileUtil.getInstance().getChargePointSerialNumber());
            ocppBuilder.setMessageId(ChargePile.genMessageID());
            SendLocalListReqOuterClass.SendLocalListReq.Builder updateSignleItemBuilder = SendLocalListReqOuterClass.SendLocalListReq.newBuilder();
            updateSignleItemBuilder.setListVersion(0);
            updateSignleItemBuilder.setUpdateType(SendLocalListReqOuterClass.SendLocalListReq.UpdateType.Differential);
            for (AuthorizationItem item : needUpdateItem.values()) {
                updateSignleItemBuilder.addLocalAuthorizationList(Types.AuthorizationData.newBuilder().setIdTag(item.getOriginToken())
                        .setIdTagInfo(Types.IdTagInfo.newBuilder().setExpiryDate(item.expiryDate).setStatus(item.status)).build());
            }
            ocppBuilder.setSendLocalListReq(updateSignleItemBuilder);
            if (ocppBuilder.build().toByteArray().length > 1536) {
                UiUtil.init().toast(getString(R.string.too_manage_ic_item_need_update));
            } else {
                EventBus.getDefault().post(ocppBuilder.build(), "sendMessage");
                needUpdateItem.clear();
            }
        }
    }

    /**
     * Set when the authorisation data for the current pile arrives; the timeout runnable reads it.
     */
    boolean authorization_have_return = false;

    @Subscriber(tag = "AuthorizationDataUpdate")
    public void authorizationDataUpdate(String serialNumber) {
        // Replies for other piles are ignored. The list is rebuilt from every cached item, in the
        // map's iteration order.
        if (ChargePileUtil.getInstance().getChargePointSerialNumber().equals(serialNumber)) {
            List<AuthorizationItem> authorizationItems = new ArrayList<>();
            for (AuthorizationItem item : ChargePileUtil.getInstance().getAuthorizationItems().values()) {
                authorizationItems.add(item);
            }
            onDataSuccess(authorizationItems, 0, false);
            authorization_have_return = true;
        }
    }


    @Override
    public void loadData(boolean isRefresh, boolean isLoadMore) {
        super.loadData(isRefresh, isLoadMore);
        // Clears the reply flag before asking for the cache, so a reply from an earlier load
        // cannot stop the new timeout.
        authorization_have_return = false;
        EventBus.getDefault().post(ChargePileUtil.getInstance().getChargePointSerialNumber(), "DataPullAllAuthorizationCache");

        handler.removeCallbacks(runnable);
        // Restarts the 10 second timeout and removes any pending one first, so only one timeout is
        // pending.
        handler.postDelayed(runnable, 10 * 1000);
    }

    private Handler handler = new Handler();


    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * When no reply arrived in time, reports an empty result, so the list does not wait
     * indefinitely.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!authorization_have_return) {
                onDataSuccess(null, 0, false);
            }
        }
    };

    @Override
    protected BaseViewHolder<AuthorizationItem> getItem(int viewType) {
        return new ICCardItem(this, this);
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }
}
