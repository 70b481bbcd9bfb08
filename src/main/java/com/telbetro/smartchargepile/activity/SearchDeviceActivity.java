/*
 * Lists the IP addresses of charge piles found on the local network, one SearchDeviceItem row
 * each, in RefreshBaseActivity's list. Each load posts a LocalResearch event. Results come back as
 * events: one MaybeFoundChargePile per address and a LocalSearchOver at the end.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.item.SearchDeviceItem;

import java.util.Collections;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 搜索设备界面：局域网内搜索到的充电桩，一行一个IP
 */
public class SearchDeviceActivity extends RefreshBaseActivity<String> {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_search_device;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening the screen starts a search at once, as a fresh load with the loading indicator
        // shown.
        loadData(false, true);
    }

    @Override
    public void loadData(boolean isLoadMore, boolean showLoading) {
        super.loadData(isLoadMore, showLoading);
        // 重新搜索局域网内的充电桩；搜索进行中时服务忽略此请求
        EventBus.getDefault().post("", "LocalResearch");
    }

    @Subscriber(tag = "MaybeFoundChargePile")
    public void onFoundChargePile(String ip) {
        // Each found address is passed on as a one-element list, so rows appear one by one while
        // the search runs. Nothing here filters repeats, so an address reported twice is passed on
        // twice.
        onDataSuccess(Collections.singletonList(ip), 1, false);
    }

    @Subscriber(tag = "LocalSearchOver")
    public void onLocalSearchOver(boolean result) {
        // Ends the load with null data and code 2, instead of the 1 used for found rows.
        onDataSuccess(null, 2, false);
    }

    @Override
    protected BaseViewHolder<String> getItem(int viewType) {
        // Every row uses SearchDeviceItem, whatever the viewType.
        return new SearchDeviceItem(this, this);
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
