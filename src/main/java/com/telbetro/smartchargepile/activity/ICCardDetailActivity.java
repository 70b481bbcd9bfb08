/*
 * Edits one locally stored IC card authorization and writes a new energy balance onto the physical
 * card over NFC. onCreate fills the screen from the "authorization" extra. comm_submit turns the
 * typed kWh into block data in the shared static NFCUtil.dump map and shows a swipe hint. A card
 * tapped while that hint is visible reaches onNewIntent, which posts the card id under
 * "ICFoundThenWrite". onICFoundThenWrite then writes dump only if that id matches the
 * authorization token.
 */
package com.telbetro.smartchargepile.activity;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.alert.ICCardHintAlert;
import com.telbetro.smartchargepile.alert.TimeSelectAlert;
import com.telbetro.smartchargepile.module.AuthorizationItem;
import com.telbetro.smartchargepile.util.ChargePileUtil;
import com.telbetro.smartchargepile.util.NFCUtil;

import java.util.Calendar;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ICCardDetailActivity extends BaseActivity {
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.edit_txt)
    EditText editTxt;
    @BindView(R.id.edit_backup_txt)
    EditText editBackupTxt;
    /**
     * Comes from the caller and is edited in place; after a successful card write it is stored in
     * the ChargePileUtil authorization map under the card id.
     */
    private AuthorizationItem authorization;
    /**
     * When true, the stored balances are shown and the kWh field can be edited; when false, both
     * fields show "---" and the kWh field is disabled.
     */
    private boolean nfcTrig;
    private TimeSelectAlert timeSelectAlert;
    /**
     * Created once by alertHint; while it is visible, a tapped card triggers a write.
     */
    private ICCardHintAlert hintAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_iccard_detail);
        authorization = getIntent().getParcelableExtra("authorization");
        nfcTrig = getIntent().getBooleanExtra("nfcTrig", false);
        if (authorization != null) {
            itemName.setText(authorization.getToken());
            // Expiry is kept in seconds, so it is multiplied by 1000 for formatting; zero or less
            // shows "Forever".
            itemTime.setText(authorization.expiryDate > 0 ? StringUtils.getTimeStr(authorization.expiryDate * 1000, "yyyy-MM-dd") : "Forever");
            editTxt.setEnabled(nfcTrig);
            if (nfcTrig) {
                // Balances are stored in hundredths of a kWh, so kwh 1250 displays as "12.5".
                editTxt.setText(String.valueOf(authorization.kwh / 100.0f));
                editBackupTxt.setText(String.valueOf(authorization.bak_kwh / 100.0f));
            } else {
                editTxt.setText("---");
                editBackupTxt.setText("---");
            }
        } else {
            // finish() does not return from onCreate, so the adapter below is still set.
            finish();
        }
        // Sets the adapter that enableNfcForegroundDispatch uses in onResume, which always runs
        // after onCreate.
        NFCUtil.setNfcAdapter(NfcAdapter.getDefaultAdapter(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        NFCUtil.enableNfcForegroundDispatch(this); // To make this activity handle NFC intent first
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (NFCUtil.treatAsNewTag(intent, this) < 0) { // to detect if tag was detected and treat it
            UiUtil.init().toast(getString(R.string.phone_not_support_nfc));
        } else {
            byte[] uid = {0x0, 0x2, 0x4};
            final NFCUtil nfcutil = NFCUtil.getInstance();
            // A tap leads to a write only when the card could be read and the hint from
            // comm_submit is still showing, so taps at other times do nothing; the hex tag id is
            // checked against the token in onICFoundThenWrite.
            if (nfcutil.readAsMuchAsPossible() != null && hintAlert != null && hintAlert.isShowing()) {
                EventBus.getDefault().post(NFCUtil.byte2HexString(NFCUtil.getTag().getId()), "ICFoundThenWrite");
            }
        }
    }

    @Override
    protected void systemStatusAction(int status) {
    }

    /**
     * The dialog is built on first use and reused afterwards, so repeated submits never stack
     * dialogs.
     */
    private void alertHint() {
        if (hintAlert == null) {
            hintAlert = new ICCardHintAlert(this, getString(R.string.swipe_card_to_continue), null).create();
            hintAlert.show();
        } else if (!hintAlert.isShowing()) {
            hintAlert.show();
        }
    }

    private void closeHint() {
        if (hintAlert != null && hintAlert.isShowing()) {
            hintAlert.close();
        }
    }

    /**
     * The picker covers the current year to two years ahead and is built once; the chosen time
     * arrives in milliseconds, is stored in seconds, and is broadcast at once, before any card
     * write.
     */
    @OnClick(R.id.item_time)
    void item_time() {
        if (timeSelectAlert == null) {
            int y = Calendar.getInstance().get(Calendar.YEAR);
            timeSelectAlert = new TimeSelectAlert(this, new TimeSelectAlert.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(long timestamp, String time) {
                    authorization.expiryDate = timestamp / 1000L;
                    itemTime.setText(StringUtils.getTimeStr(authorization.expiryDate * 1000L, "yyyy-MM-dd"));
                    EventBus.getDefault().post(authorization, "AuthorizationItemChanged");
                }
            }, y, y + 2);
        }
        timeSelectAlert.show(getString(R.string.ic_card_expiry_time), authorization.expiryDate * 1000L, "");
    }

    @OnClick(R.id.comm_submit)
    void comm_submit() {
        // Empty input shows the field's hint text as the toast.
        if (StringUtils.isEmpty(editTxt.getText())) {
            UiUtil.init().toast(editTxt.getHint().toString());
        } else {
            long inputKwh;
            try {
                // Converts to hundredths, e.g. "12.5" becomes 1250; unparseable text becomes 0.
                inputKwh = (int) (Float.valueOf(editTxt.getText().toString()) * 100);
            } catch (NumberFormatException e) {
                inputKwh = 0;
            }
            // Caps at eight decimal digits, e.g. "1000000" gives 100000000, which is clamped to
            // 99999999 after the toast.
            if (inputKwh > 99999999) {
                UiUtil.init().toast(getString(R.string.ic_kwh_is_too_big));
                inputKwh = 99999999;
            }
            authorization.kwh = inputKwh;
            // Value block layout: value, inverted value, value, address bytes
            byte[] blk2 = NFCUtil.hexStringToByteArray("00000000FFFFFFFF0000000001FE01FE");
            // Least significant byte first: 1250 (0x04E2) is stored as E2 04 00 00.
            blk2[0] = (byte) (inputKwh >> 0);
            blk2[1] = (byte) (inputKwh >> 8);
            blk2[2] = (byte) (inputKwh >> 16);
            blk2[3] = (byte) (inputKwh >> 24);
            // For 1250 the complement is 0xFFFFFB1D, stored as 1D FB FF FF; subtracting it again
            // below restores 1250 for bytes 8 to 11, while bytes 12 to 15 keep the template
            // values.
            long inputKwh_inverted = 0xFFFFFFFFL - inputKwh;
            blk2[4] = (byte) (inputKwh_inverted >> 0);
            blk2[5] = (byte) (inputKwh_inverted >> 8);
            blk2[6] = (byte) (inputKwh_inverted >> 16);
            blk2[7] = (byte) (inputKwh_inverted >> 24);
            inputKwh_inverted = 0xFFFFFFFFL - inputKwh_inverted;
            blk2[8] = (byte) (inputKwh_inverted >> 0);
            blk2[9] = (byte) (inputKwh_inverted >> 8);
            blk2[10] = (byte) (inputKwh_inverted >> 16);
            blk2[11] = (byte) (inputKwh_inverted >> 24);

            // The map is static and read later by onICFoundThenWrite, so it is cleared to drop
            // blocks from an earlier submit; the same value block goes to two block numbers.
            NFCUtil.dump.clear();
            NFCUtil.dump.put(1, NFCUtil.hexStringToByteArray("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF"));
            NFCUtil.dump.put(3, NFCUtil.hexStringToByteArray("562A2E47960708778FC141A2C5F2E237"));
            NFCUtil.dump.put(9, blk2);
            NFCUtil.dump.put(10, blk2);
            NFCUtil.dump.put(11, NFCUtil.hexStringToByteArray("562A2E47960708778FC141A2C5F2E237"));
            NFCUtil.dump.put(19, NFCUtil.hexStringToByteArray("562A2E47960708778FC141A2C5F2E237"));
            alertHint();
        }
    }

    /**
     * A different card or a failed write leaves dump and the hint in place, so another tap can
     * retry.
     */
    @Subscriber(tag = "ICFoundThenWrite")
    public void onICFoundThenWrite(String uid) {
        if (uid.equals(authorization.getToken())) {
            // A result of 0 counts as success; any other value is reported as failure.
            if (NFCUtil.getInstance().writeBlocks(NFCUtil.dump) == 0) {
                UiUtil.init().toast(getString(R.string.update_ic_card_successful));
                ChargePileUtil.getInstance().getAuthorizationItems().put(uid, authorization);
                EventBus.getDefault().post(authorization, "AuthorizationItemChanged");
                hintAlert.close();
                onBackPressed();
            } else {
                UiUtil.init().toast(getString(R.string.update_ic_card_unsuccessful));
            }
        } else {
            UiUtil.init().toast(getString(R.string.different_ic_found));
        }
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }
}
