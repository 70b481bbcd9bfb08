/*
 * Row holder for one ICCard in a list, showing the card's tag, its expiry date and a slide switch
 * for its authorization. initView binds the card and sets the switch from its status. onChange is
 * registered as the switch listener in the constructor. It moves the card between Accepted and
 * Blocked and sends the card through Http.setICardInfo for the current pile. A tap elsewhere on
 * the row opens the card's detail screen with the same card.
 */
package com.telbetro.smartchargepile.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.SlipBtView;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.activity.ICCardSActivity;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.module.ICCard;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.telbetro.smartchargepile.util.ChargePileSUtil;

public class ICCardSItem extends BaseViewHolder<ICCard> implements SlipBtView.SlipChangeListener{


    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_action)
    SlipBtView itemAction;

    /**
     * Card from the last initView call; the row click and onChange both read it, so both expect
     * initView to have run first.
     */
    ICCard item;

    public ICCardSItem(Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_item_iccard, null));
        this.actionTag = actionTag;
        this.actionActivity = actionActivity;


        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        int newM = (int) (dp * 10);
        layoutParams.topMargin = newM;
        layoutParams.leftMargin = newM;
        layoutParams.rightMargin = newM;
        layoutParams.bottomMargin = 0;
        itemView.setLayoutParams(layoutParams);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.goICCardDetailS(actionActivity, false, item);
            }
        });
        // Registered after inflation so the switch reports its changes to this holder's onChange.
        itemAction.setSlipChangeListener(this);
    }

    @Override
    public void initView(ICCard iCard, int position) {
        item = iCard;
        // Only Accepted turns the switch on; any other status, such as Blocked, leaves it off. If
        // the switch then calls onChange with byClick false, the status already matches, so no
        // request is sent.
        if (item.getAuthStatus() == Types.AuthorizationStatus.Accepted) {
            itemAction.open();
        } else {
            itemAction.close();
        }
        itemName.setText(item.getIdTag());
        // Expiration is in seconds and is multiplied by 1000 for the formatter; a value of 0 or
        // less shows "Forever".
        itemTime.setText(item.getExpiration() > 0 ? StringUtils.getTimeStr(item.getExpiration() * 1000, "yyyy-MM-dd") : "Forever");
    }

    @Override
    public void onChange(boolean isChecked, boolean byClick) {

        // Changes are acted on only when byClick is false. ed stays false when the switch already
        // agrees with the status, for example turning on a card that is Accepted, so no request
        // goes out.
        if (!byClick) {
            boolean ed = false;
            if (isChecked) {
                if (item.getAuthStatus() != Types.AuthorizationStatus.Accepted) {
                    ed = true;
                    item.setAuthStatus(Types.AuthorizationStatus.Accepted);
                }
            } else {
                if (item.getAuthStatus() == Types.AuthorizationStatus.Accepted) {
                    ed = true;
                    item.setAuthStatus(Types.AuthorizationStatus.Blocked);
                }
            }
            if (ed) {
                // The card is changed locally before the request. The list is reloaded only from
                // the onCache callback, which calls loadData(false, false) when the host is an
                // ICCardSActivity.
                UiUtil.init().showDialog(actionActivity, false);
                Http.setICardInfo(ChargePileSUtil.getInstance().getId(), item, actionTag, new HttpCallBack<Boolean>() {

                    @Override
                    public void onCache(Boolean o) {
                        super.onCache(o);
                        if (actionActivity instanceof ICCardSActivity){
                            ((ICCardSActivity)actionActivity).loadData(false,false);
                        }
                    }
                });
            }
        }
    }
}
