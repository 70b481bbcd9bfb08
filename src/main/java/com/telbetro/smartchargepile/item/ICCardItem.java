/*
 * Shows one IC card authorization with a switch that reflects whether it is Accepted. Switch
 * changes become status updates posted on the event bus. initView stores the AuthorizationItem in
 * item and sets the switch and text, and the tap and switch handlers then act on that stored item.
 */
package com.telbetro.smartchargepile.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.SlipBtView;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.module.AuthorizationItem;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ActivityUtil;

import org.simple.eventbus.EventBus;

/**
 * IC卡Item
 */

public class ICCardItem extends BaseViewHolder<AuthorizationItem> implements SlipBtView.SlipChangeListener {
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_action)
    SlipBtView itemAction;
    /**
     * Holds the authorization shown last. The click handler passes it to the detail screen, and
     * onChange edits its status in place.
     */
    AuthorizationItem item;

    public ICCardItem(Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_item_iccard, null));

        this.actionTag = actionTag;
        this.actionActivity = actionActivity;

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cards sit 10 dp in from the top, left and right, with no bottom margin.
        params.topMargin = (int) (10 * dp);
        params.leftMargin = (int) (10 * dp);
        params.rightMargin = (int) (10 * dp);
        params.bottomMargin = 0;
        itemView.setLayoutParams(params);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.goICCardDetail(actionActivity, false, item);
            }
        });
        itemAction.setSlipChangeListener(this);
    }

    @Override
    public void initView(AuthorizationItem model, int position) {
        item = model;
        // Only Accepted opens the switch; every other status shows it closed.
        if (item.status == Types.AuthorizationStatus.Accepted) {
            itemAction.open();
        } else {
            itemAction.close();
        }
        itemName.setText(item.getToken());
        // expiryDate is in seconds and is scaled to milliseconds for formatting; a value of zero
        // or below shows "Forever".
        itemTime.setText(item.expiryDate > 0 ? StringUtils.getTimeStr(item.expiryDate * 1000L, "yyyy-MM-dd") : "Forever");
    }

    @Override
    public void onChange(boolean isOpen, boolean isHand) {
        // Only changes reported with isHand false are acted on. Opening sets Accepted, while
        // closing sets Blocked only when the status was Accepted, so other statuses stay as they
        // are. The event is posted only when the status actually changed, so repeating the current
        // state posts nothing.
        if(!isHand){
            boolean needChange=false;
            if(isOpen){
                if(item.status!= Types.AuthorizationStatus.Accepted){
                    item.status= Types.AuthorizationStatus.Accepted;
                    needChange=true;
                }
            }else{
                if(item.status== Types.AuthorizationStatus.Accepted){
                    item.status=Types.AuthorizationStatus.Blocked;
                    needChange=true;
                }
            }
            if(needChange){
                EventBus.getDefault().post(item,"AuthorizationItemChanged");
            }
        }
    }
}
