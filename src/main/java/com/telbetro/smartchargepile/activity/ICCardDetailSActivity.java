/*
 * Edits one IC card record held on the server. onCreate shows the "card" extra, and the expiry
 * picker changes the card in memory. comm_submit copies in the energy limit, sends the whole card
 * with the pile id, and closes the screen on success. It shares ICCardDetailActivity's layout but
 * makes no NFC calls, and its backup field always shows "---".
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.alert.TimeSelectAlert;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.module.ICCard;
import com.telbetro.smartchargepile.util.ChargePileSUtil;

import java.util.Calendar;

public class ICCardDetailSActivity extends BaseActivity {
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.edit_txt)
    EditText editTxt;
    @BindView(R.id.edit_backup_txt)
    EditText editBackupTxt;
    private ICCard card;
    private TimeSelectAlert timeSelectAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_iccard_detail);
        card = getIntent().getParcelableExtra("card");
        // Decides whether the energy limit is shown and editable; otherwise the field shows "---"
        // and is disabled.
        boolean nfcTrig = getIntent().getBooleanExtra("nfcTrig", false);
        if (card != null) {
            itemName.setText(card.getIdTag());
            // Expiration is in seconds, because ICCardSActivity converts it from milliseconds, so
            // it is scaled back here for display; zero or less shows "Forever".
            itemTime.setText(card.getExpiration() > 0 ? StringUtils.getTimeStr(card.getExpiration() * 1000, "yyyy-MM-dd") : "Forever");
            editTxt.setEnabled(nfcTrig);
            if (nfcTrig) {
                editTxt.setText(card.getEnergyConstraint());
            } else {
                editTxt.setText("---");
            }
            editBackupTxt.setText("---");
        } else {
            finish();
        }
    }

    @Override
    protected void systemStatusAction(int status) {
    }

    /**
     * The chosen expiry stays only on the card object until comm_submit sends it; unlike the NFC
     * screen, nothing is broadcast.
     */
    @OnClick(R.id.item_time)
    void item_time() {
        if (timeSelectAlert == null) {
            int y = Calendar.getInstance().get(Calendar.YEAR);
            timeSelectAlert = new TimeSelectAlert(this, new TimeSelectAlert.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(long timestamp, String time) {
                    card.setExpiration(timestamp / 1000L);
                    itemTime.setText(StringUtils.getTimeStr(card.getExpiration() * 1000L, "yyyy-MM-dd"));
                }
            }, y, y + 2);
        }
        timeSelectAlert.show(getString(R.string.ic_card_expiry_time), card.getExpiration() * 1000L, "");
    }

    @OnClick(R.id.comm_submit)
    void comm_submit() {
        if (StringUtils.isEmpty(editTxt.getText())) {
            UiUtil.init().toast(editTxt.getHint().toString());
        } else {
            UiUtil.init().showDialog(this, false);
            // Text containing "-", such as the "---" placeholder, leaves the stored limit
            // unchanged; otherwise a parsed value of 0 or more is stored, e.g. "15" becomes
            // "15.0".
            if (!editTxt.getText().toString().contains("-")) {
                Float ls = StringUtils.toFloat(editTxt.getText().toString());
                if (ls >= 0) {
                    card.setEnergyConstraint(String.valueOf(ls));
                }
            }
            // The card is sent even when the limit did not change, so an expiry edit alone is also
            // saved.
            Http.setICardInfo(ChargePileSUtil.getInstance().getId(), card, this, new HttpCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    // Only success closes the screen; other outcomes are left to the HttpCallBack
                    // base behaviour.
                    super.onSuccess(aBoolean);
                    finish();
                }
            });
        }
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }
}
