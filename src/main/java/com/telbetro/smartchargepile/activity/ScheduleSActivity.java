/*
 * Shows the current charge pile's charging schedules as a list and fetches it again on every
 * resume. loadData asks the server for the profile list and puts each schedule's periods into
 * start order. While there is room it also appends an "add" placeholder. getItemType and getItem
 * then send that placeholder to a ScheduleSNewItem row and every other entry to a ScheduleSItem
 * row. Cached responses hand no data to onDataSuccess.
 */
package com.telbetro.smartchargepile.activity;

import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.utils.StringUtils;

import com.alibaba.fastjson.JSONObject;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.item.ScheduleSItem;
import com.telbetro.smartchargepile.item.ScheduleSNewItem;
import com.telbetro.smartchargepile.module.Schedule;
import com.telbetro.smartchargepile.module.SchedulePeriod;
import com.telbetro.smartchargepile.util.ChargePileSUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScheduleSActivity extends RefreshBaseActivity<Schedule> {
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    /**
     * One comparator instance, reused for every schedule's period list in onSuccess.
     */
    SchedulePeriodComparator m_sp_cmp = new SchedulePeriodComparator();
    /**
     * Orders periods by ascending start period, using the natural ordering of whatever
     * getStartPeriod returns.
     */
    public class SchedulePeriodComparator implements Comparator<SchedulePeriod> {

        @Override
        public int compare(SchedulePeriod o1, SchedulePeriod o2) {
            return o1.getStartPeriod().compareTo(o2.getStartPeriod());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_schedule;
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads in onResume rather than once in onCreate, so edits made on another
        // screen appear when the user returns.
        loadData(false, false);
    }

    @Override
    public void loadData(boolean isLoadMoer, boolean isAsyncCache) {
        super.loadData(isLoadMoer, isAsyncCache);
        Http.pullCpProfile(ChargePileSUtil.getInstance().getId(), 0, 0, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // A missing or unparsable list field can yield null, which is replaced by an empty
                // list so the placeholder step below still runs.
                List<Schedule> list = BaseModule.parseArray(data.getString("chargingProfileDtoList"), Schedule.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
                for (Schedule schedule : list) {
                    // postProcessPeriod runs before the sort, so the sort orders the processed
                    // periods.
                    schedule.getChargingProfile().postProcessPeriod();
                    Collections.sort(schedule.getChargingProfile().getChargingSchedule().getChargingSchedulePeriod(), m_sp_cmp);
                }
                // Placeholder entry shown as the "new schedule" item
                if (list.size() < 8) {
                    // With 7 parsed schedules a placeholder is appended, making 8 rows; with 8 or
                    // more none is added, so the add row disappears once the list is full.
                    Schedule schedule = new Schedule();
                    schedule.setId("add");
                    list.add(schedule);
                }
                onDataSuccess(list, 2, false);
            }

            @Override
            public void onCache(JSONObject data) {
                super.onCache(data);
                onDataSuccess(null, 4, false);
            }
        });
    }

    @Override
    protected int getItemType(Schedule sData) {
        // The "add" id set in onSuccess is the only thing that marks the placeholder. View type 1
        // is the placeholder and 0 is a real schedule, which matches the branches in getItem.
        return StringUtils.equals(sData.getId(), "add") ? 1 : 0;
    }

    @Override
    protected BaseViewHolder<Schedule> getItem(int viewType) {
        if (viewType == 1) {
            return new ScheduleSNewItem(this, this);
        } else {
            return new ScheduleSItem(this, this);
        }
    }
}
