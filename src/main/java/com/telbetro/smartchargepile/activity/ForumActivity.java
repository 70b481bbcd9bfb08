/*
 * Shows a refreshable list screen whose rows are drawn by ForumItem. onCreate calls loadData once.
 * loadData builds its rows in memory instead of fetching them and hands them to the base class
 * through onDataSuccess.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.item.ForumItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛界面
 */
public class ForumActivity extends RefreshBaseActivity<String> {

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
	public void loadData(boolean isMore, boolean showDialog) {
		super.loadData(isMore, showDialog);
		// The same twenty strings, "0" through "19", are produced on every call, including when
		// isMore asks for a further page.
		List<String> list = new ArrayList<>();
		for (int i = 0; i < 20; i++) {
			list.add(i + "");
		}
		onDataSuccess(list, 2, false);
	}

	@Override
	protected BaseViewHolder<String> getItem(int position) {
		// The position is ignored; every row gets a new ForumItem.
		return new ForumItem(this, this);
	}

	@Override
	public String getPageName() {
		return getClass().getSimpleName();
	}

	@Override
	public int getLayoutId() {
		return R.layout.app_activity_forum;
	}
}
