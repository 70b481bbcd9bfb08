/*
 * Runs one edit screen for a charge pile whose mode is chosen by the integer "type" intent extra.
 * onCreate sets the title, label, input hint, keyboard type and unit text for that mode. The
 * submit handler first checks that the input is non-empty. In rename mode it then shows a dialog,
 * sends the pile's serial number and the entered name through Http.renameChargingPile, and closes
 * the screen when the call succeeds.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.util.ChargePileSUtil;

public class DeviceEditActivity extends BaseActivity{


    /**
     * These values are compared against the "type" extra; callers pass one of them to pick the
     * screen's mode.
     */
    public static final int TYPE_RENAME = 0x001;
    public static final int TYPE_ENERGY = 0x002;
    public static final int TYPE_POWER = 0x003;


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.edit_title)
    TextView editTitle;
    @BindView(R.id.edit_txt)
    EditText editTxt;
    @BindView(R.id.edit_hint)
    TextView editHint;

    @Override
    protected void systemStatusAction(int mSysSTATUS) {

    }

    @Override
    public String getPageName() {
        // Reports the simple class name, which here is "DeviceEditActivity".
        return getClass().getSimpleName();
    }


    /**
     * Set once in onCreate and read again in comm_submit, so both methods see the same mode.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_device_edit);
        // If the extra is missing, the mode defaults to TYPE_RENAME. Any value other than 2 or 3,
        // for example 7, also falls into the default rename branch below.
        type = getIntent().getIntExtra("type",TYPE_RENAME);
        switch (type){
            case TYPE_ENERGY:
                titleText.setText(getString(R.string.Energy_Limit));
                editTitle.setText(getString(R.string.Energy_Limit));
                editTxt.setHint(getString(R.string.Energy_Limit_hint));
                // Restricts the keyboard to digits for the numeric limit modes, while rename uses
                // plain text input.
                editTxt.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                editHint.setText(getString(R.string.A));
                break;
            case TYPE_POWER:
                titleText.setText(getString(R.string.Power_Limit));
                editTitle.setText(getString(R.string.Power_Limit));
                editTxt.setHint(getString(R.string.Power_Limit_hint));
                editTxt.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                editHint.setText(getString(R.string.C));
                break;
            default:
                titleText.setText(getString(R.string.pile_rename));
                editTitle.setText(getString(R.string.pile_rename));
                editTxt.setHint(getString(R.string.Pile_rename_hint));
                editTxt.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                // Rename has no unit, so the unit label is set to empty text.
                editHint.setText("");
                break;
        }
    }

    @OnClick(R.id.title_back)
    void title_back(){
        onBackPressed();
    }

    @OnClick(R.id.comm_submit)
    void comm_submit(){
        // With empty input, the field's own hint is shown as the toast message, so the prompt set
        // in onCreate also serves as the error text.
        if(StringUtils.isEmpty(editTxt.getText())){
            UiUtil.init().toast(editTxt.getHint().toString());
        }else{
            switch (type){
                case TYPE_ENERGY:
                    break;
                case TYPE_POWER:
                    break;
                default:
                    UiUtil.init().showDialog(this,true);
                    // The serial number comes from the shared ChargePileSUtil instance, and the
                    // name is read from the field at the moment of submission.
                    Http.renameChargingPile(ChargePileSUtil.getInstance().getChargePointSerialNumber(), editTxt.getText().toString(), this, new HttpCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            super.onSuccess(data);
                            // The screen closes only on success; if the call fails, the activity
                            // stays open with the entered text.
                            DeviceEditActivity.this.finish();
                        }
                    });
                    break;
            }
        }
    }

}
