/*
 * Shows a refreshable list whose rows are DailyRecordItem holders over strings. Its data is twenty
 * generated labels, "0" to "19", handed to the base class through onDataSuccess each time it
 * loads.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.item.DailyRecordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日记录界面
 */
public class DailyRecordActivity extends RefreshBaseActivity<String> {

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		return LayoutManagerUtil.getList(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first load runs straight from onCreate, as a fresh load without a dialog.
		loadData(false, false);
	}

	@Override
	public void loadData(boolean isMore, boolean showDialog) {
		super.loadData(isMore, showDialog);
		// Filled locally as ForumActivity does; there is no record source to read.
		List<String> list = new ArrayList<>();
		// Every load rebuilds the same twenty labels, so loading more brings no new rows.
		for (int i = 0; i < 20; i++) {
			list.add(i + "");
		}
		onDataSuccess(list, 2, false);
	}

	@Override
	protected BaseViewHolder<String> getItem(int position) {
		// Every position gets a new holder of the same kind; the position is not used.
		return new DailyRecordItem(this, this);
	}

	@Override
	public String getPageName() {
		return getClass().getSimpleName();
	}

	@Override
	public int getLayoutId() {
		return R.layout.app_activity_daily_record;
	}
}
