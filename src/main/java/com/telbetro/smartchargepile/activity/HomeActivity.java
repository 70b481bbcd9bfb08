/*
 * Shows the user's charge piles in a refreshable list, merging piles fetched from the cloud with
 * piles reported by a locally bound WifiDirectService. loadData shows an empty result, asks for a
 * local search over the "LocalResearch" event and, when logged in, requests the cloud list; it
 * also starts a 15 second timer that re-fetches the list and merges it in place. EventBus
 * subscribers add, replace or remove entries as piles connect or disconnect. All merges go through
 * toList or onDataSuccess with m_list_comp, so the shared list stays sorted and is never left
 * empty. onCreate also asks for Wi-Fi permissions and checks a remote file for a newer app
 * version.
 */
package com.telbetro.smartchargepile.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.github.mikephil.charting.utils.Utils;
import com.telbetro.smartchargepile.App;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.item.HomeAddDeviceItem;
import com.telbetro.smartchargepile.item.HomeDeviceItem;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.ChargePileBase;
import com.telbetro.smartchargepile.module.ChargePileS;
import com.telbetro.smartchargepile.service.WifiDirectService;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Each list entry is a ChargePileBase. Its localData comes from a locally connected pile and its
 * apiData from the cloud list, and the comparator and item types below rely on that split.
 */
public class HomeActivity extends RefreshBaseActivity<ChargePileBase> {
    @BindView(R.id.title_view)
    TitleView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_home;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission callbacks only log. Nothing below waits on them, so the service binding
        // and data loading run whether or not Wi-Fi permissions are granted.
        PermissionUtil.getInstance().request(this, new String[]{
                        android.Manifest.permission.CHANGE_WIFI_STATE,
                        android.Manifest.permission.ACCESS_WIFI_STATE},
                new PermissionResultCallBack() {
                    @Override
                    public void onPermissionGranted() {
                        Clog.i("onPermissionGranted_All");
                    }

                    @Override
                    public void onPermissionGranted(String... permissions) {
                        Clog.i("onPermissionGranted_New");
                    }

                    @Override
                    public void onPermissionDenied(String... permissions) {
                        Clog.i("onPermissionDenied");
                    }

                    @Override
                    public void onRationalShow(String... permissions) {
                        Clog.i("onRationalShow");
                    }
                });

        // Title action 1 opens settings and 2 opens device search; any other code is ignored.
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int i) {
                if (i == 1) {
                    ActivityUtil.goSetting(HomeActivity.this);
                } else if (i == 2) {
                    ActivityUtil.goSearchDevice(HomeActivity.this);
                }
            }
        });

        // BIND_AUTO_CREATE creates the service if it is not running. mServiceConnection then also
        // starts it, so it keeps running as a started service after this activity unbinds in
        // onDestroy.
        Intent bindIntent = new Intent(HomeActivity.this, WifiDirectService.class);
        bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        // Loads the list once when the screen opens. This call also starts the periodic cloud
        // refresh timer.
        loadData(false, false);

        upgradeCheck();
    }

    /**
     * Fetches a JSON array from the update server and offers an upgrade dialog only when the first
     * element's apkInfo.versionCode is greater than the number fixed in the code.
     */
    private void upgradeCheck() {
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://updates.example/smartapp/output.json")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        try {
                            // An empty array, a missing apkInfo key or a non-array body throws a
                            // RuntimeException here or below. The catch turns it into a null
                            // result, so no dialog is shown.
                            com.alibaba.fastjson.JSONArray arr = JSON.parseArray(result);
                            JSONObject serverJson = arr.getJSONObject(0);
                            if (serverJson != null) {
                                // For example, if the server reports a versionCode equal to the
                                // fixed number, the test is false and no dialog appears; only a
                                // strictly greater code builds UIData.
                                if (10707237 < serverJson.getJSONObject("apkInfo").getInteger("versionCode")) {
                                    UIData data = UIData.create();
                                    data.setTitle(getApplicationContext().getString(R.string.upgrade_title));
                                    data.setContent(getApplicationContext().getString(R.string.upgrade_ctx) + serverJson.getJSONObject("apkInfo").getString("versionName"));
                                    // The download address is the fixed base plus the server's
                                    // "path" string, appended without checking it.
                                    data.setDownloadUrl("https://updates.example/smartapp/" + serverJson.getString("path"));
                                    return data;
                                }
                            }
                        } catch (RuntimeException re) {
                            re.printStackTrace();
                        }
                        return null;//return null if you don't want to show  dialog
                    }

                    // A failed version request is ignored silently.
                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                })
                .executeMission(this);
    }

    /**
     * Holds the service reference for the life of the binding. Disconnection stops the started
     * service and clears the reference.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            mWifiDirectService = ((WifiDirectService.LocalBinder) service).getService();
            Intent callbackIntent = new Intent(HomeActivity.this, WifiDirectService.class);
            startService(callbackIntent);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Intent callbackIntent = new Intent(HomeActivity.this, WifiDirectService.class);
            stopService(callbackIntent);
            mWifiDirectService = null;
        }
    };
    private WifiDirectService mWifiDirectService;

    @Override
    public void loadData(boolean isRefresh, boolean isLoadMore) {
        super.loadData(isRefresh, isLoadMore);
        // Removing before posting keeps a single timer chain when loadData runs again, for example
        // on pull-to-refresh. Without it, each call would add another 15 second loop.
        m_handler.removeCallbacks(m_runnable);
        m_handler.postDelayed(m_runnable, 15 * 1000);
        // 开始下载数据
        onDataSuccess(null, 1, false);
        // A local search is requested on every path through this method. Only logged-in users also
        // get the cloud device list.
        if (App.getInstance().checkLogin()) {
            EventBus.getDefault().post("", "LocalResearch");
            Http.deviceList(this, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    List<ChargePileBase> chargePileBases = new ArrayList<>();
                    // Each cloud record is wrapped as a ChargePileBase with apiData; a null or
                    // empty parse yields an empty list to merge.
                    List<ChargePileS> chargePileSS = ChargePileS.parseArray(data, ChargePileS.class);
                    if (chargePileSS != null && chargePileSS.size() > 0) {
                        for (ChargePileS s : chargePileSS) {
                            chargePileBases.add(new ChargePileBase(s));
                        }
                    }
                    // isclearList is read by the base class. It is set true only when the list
                    // currently starts with an isNone placeholder, so real devices can replace it.
                    if (chargePileSS != null && chargePileSS.size() > 0) {
                        isclearList = list.size() > 0 && list.get(0).isNone();
                    }
                    onDataSuccess(chargePileBases, 0, false, m_list_comp);
                }

                @Override
                public void onCache(String data) {
                    super.onCache(data);
                    onDataSuccess(null, 0, false, m_list_comp);
                    EventBus.getDefault().post("", "LocalResearch");
                }
            });
        } else {
            // Without a login, only locally discovered piles can fill the list.
            EventBus.getDefault().post("", "LocalResearch");
        }
    }

    @Override
    public void onDataSuccess(List<ChargePileBase> date, int page, boolean isCache, Comparator<ChargePileBase> comparator) {
        super.onDataSuccess(date, page, isCache, comparator);
        if (list.size() <= 0) {
            list.add(0, new ChargePileBase());
            refreshAdapter(-1, 0);
        }
    }

    /**
     * 决定item布局
     */
    @Override
    protected int getItemType(ChargePileBase model) {
        // Type 1 is a real device row (HomeDeviceItem) and type 0 is the add-device row
        // (HomeAddDeviceItem), matching getItem.
        if (!model.isNone()) {
            return 1;
        }
        return 0;
    }

    @Override
    protected BaseViewHolder<ChargePileBase> getItem(int viewType) {
        if (viewType == 1) {
            return new HomeDeviceItem(this, this);
        } else {
            return new HomeAddDeviceItem(this, this);
        }
    }

    @Subscriber(tag = "OnConnected")
    public void onConnected(String serialNumber) {

        // Looks up the worker by serial number in the service's static map. Utils.init gives the
        // chart library a context before the voltage, current, temperature and CP signal lines are
        // set up. toList then replaces any equal entry or inserts the pile.
        ChargePile chargePile = WifiDirectService.mBackWorkers.get(serialNumber).getChargePile();
        if (chargePile != null) {
            Utils.init(this);
            chargePile.initVoltageLine(this);
            chargePile.initCurrentLine(this);
            chargePile.initTemperatureLine(this);
            chargePile.initCpSignalLine(this);
            toList(new ChargePileBase(chargePile), true);
        }
    }

    @Subscriber(tag = "OnDisconnected")
    public void onDisconnected(String serialNumber) {
        ChargePile chargePile = WifiDirectService.mBackWorkers.get(serialNumber).getChargePile();
        if (chargePile != null) {
            // Finds the entry through ChargePileBase equality, so a new wrapper around the same
            // pile matches the listed one. An entry that is not found leaves the list untouched.
            int position = list.indexOf(new ChargePileBase(chargePile));
            if (position >= 0) {
                list.remove(position);
                refreshAdapter(-1, 0);
            }
        }
    }

    @Subscriber(tag = "LocalSearchOver")
    public void onLocalSearchOver(boolean result) {
        isclearList = false;
        onDataSuccess(null, 0, false, m_list_comp);
    }


    @Subscriber(tag = "OnRefresh")
    public void onRefresh(String serialNumber) {
        refreshAdapter(-1, 0);
    }

    /**
     * Merges one entry. An equal entry already in the list is replaced at the same index when
     * cover is true and left alone when cover is false. A new entry is merged and sorted through
     * onDataSuccess.
     */
    private void toList(ChargePileBase chargePileBase, boolean cover) {
        if (chargePileBase != null) {
            int position = -1;
            if (list.size() > 0) {
                position = list.indexOf(chargePileBase);
            }
            // Replacing in place keeps the row's position and avoids a re-sort.
            if (cover && position >= 0) {
                list.remove(position);
                list.add(position, chargePileBase);
                refreshAdapter(-1, 0);
            } else if (position < 0) {
                // If the only row so far is the placeholder, the flag lets the base class drop it
                // when the first real device arrives.
                isclearList = list.size() > 0 && list.get(0).isNone();
                List<ChargePileBase> tmp = new ArrayList<>();
                tmp.add(chargePileBase);
                onDataSuccess(tmp, 0, false, m_list_comp);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows on return, since pile state may have changed through events while the
        // screen was hidden.
        refreshAdapter(-1, 0);
    }

    /**
     * Time of the last back press that showed the exit toast, in milliseconds. Zero makes the
     * first press always show the toast.
     */
    private long onBackTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses less than 2000 ms apart exit. For example, presses at t=10000 and t=11500
        // exit, while a second press at t=12500 shows the toast again and resets the timer.
        if (System.currentTimeMillis() - onBackTime > 2000) {
            onBackTime = System.currentTimeMillis();
            UiUtil.init().toast(HomeActivity.this, getString(R.string.app_exit));
        } else {
            ActivityUtil.exitApp();
        }
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    ChargePileComparator m_list_comp = new ChargePileComparator();

    /**
     * Orders entries without localData before those with it. Two local entries compare by their
     * local serial numbers, and two cloud-only entries by their apiData serial numbers. Any other
     * pair, such as the placeholder against a cloud entry, compares equal. For example, cloud "B",
     * local "A" and cloud "A" sort as cloud "A", cloud "B", local "A".
     */
    public class ChargePileComparator implements Comparator<ChargePileBase> {
        @Override
        public int compare(ChargePileBase x, ChargePileBase y) {
            if (x.localData != null && y.localData == null) {
                return 1;
            } else if (x.localData == null && y.localData != null) {
                return -1;
            } else if (x.localData != null && y.localData != null) {
                return x.localData.getChargePointSerialNumber().compareTo(y.localData.getChargePointSerialNumber());
            } else if (x.apiData != null && y.apiData != null) {
                return x.apiData.getChargePointSerialNumber().compareTo(y.apiData.getChargePointSerialNumber());
            } else {
                return 0;
            }
        }
    }

    // 定时向云端更新列表
    Handler m_handler = new Handler();
    /**
     * Every 15 seconds, re-fetches the cloud list and merges each record with cover set to true,
     * so existing rows are updated in place and new ones are inserted. Unlike loadData, it does
     * not add a placeholder or request a local search.
     */
    Runnable m_runnable = new Runnable() {

        @Override
        public void run() {
            Http.deviceList(this, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    List<ChargePileS> chargePileSS = ChargePileS.parseArray(data, ChargePileS.class);
                    if (chargePileSS != null && chargePileSS.size() > 0) {
                        for (ChargePileS s : chargePileSS) {
                            toList(new ChargePileBase(s), true);
                        }
                    }
                }
            });
            // Reschedules itself whether or not the request succeeds. Only removeCallbacks in
            // loadData or onDestroy breaks the loop.
            m_handler.postDelayed(this, 15 * 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // The timer is stopped before unbinding, so no further refresh runs against a destroyed
        // activity.
        m_handler.removeCallbacks(m_runnable);
        unbindService(mServiceConnection);
        super.onDestroy();
    }
}
