/*
 * Lists the IC cards returned by the server for the connector currently held by ChargePileSUtil,
 * each shown by ICCardSItem. The list is requested again in every onResume, so returning from a
 * detail screen shows fresh data. No request is made while there is no connector.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.alibaba.fastjson.JSONObject;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.item.ICCardSItem;
import com.telbetro.smartchargepile.module.ICCard;
import com.telbetro.smartchargepile.util.ChargePileSUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ICCardSActivity extends RefreshBaseActivity<ICCard> {

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(false, false);
    }

    @Override
    public void loadData(boolean pullRefresh, boolean pullAll) {
        super.loadData(pullRefresh, pullAll);
        if (ChargePileSUtil.getConnector() != null) {
            Http.pullAuthList(ChargePileSUtil.getInstance().getId(), ChargePileSUtil.getConnector().getConnectorId(), 0, this, new HttpCallBack<JSONObject>() {
                // removeIf needs API level 24, hence the annotation.
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    List<ICCard> list = ICCard.parseArray(jsonObject.getString("idTagInfoList"), ICCard.class);
                    // A missing list is treated as empty.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.removeIf(new Predicate<ICCard>() {
                        @Override
                        public boolean test(ICCard card) {
                            // Keeps only cards whose id tag has exactly eight characters.
                            return card.getIdTag().length() != 8;
                        }
                    });
                    for (ICCard card : list) {
                        // Converts milliseconds to seconds, the unit that ICCardDetailSActivity
                        // multiplies back by 1000.
                        card.setExpiration(card.getExpiration() / 1000L);
                    }
                    onDataSuccess(list, 2, false);
                }

                @Override
                public void onCache(JSONObject jsonObject) {
                    super.onCache(jsonObject);
                    // Cached responses are not parsed; the base class gets null with code 4
                    // instead of the list with code 2.
                    onDataSuccess(null, 4, false);
                }
            });
        }
    }

    @Override
    protected BaseViewHolder<ICCard> getItem(int viewType) {
        return new ICCardSItem(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_iccard;
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

}
