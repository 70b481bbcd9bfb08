/*
 * Offers a choice between English and Simplified Chinese in a centered dialog, 266 dp wide, that
 * closes on an outside touch. The constructor builds the dialog at once, and createDialogInit
 * marks the row matching LanguageUtil's current locale. A tap updates the marks and asks
 * LanguageUtil to switch locale. Only when that reports a change does the dialog close and call
 * ActivityUtil.goMain with the context as an Activity.
 */
package com.telbetro.smartchargepile.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import alnolin.lib.onecode.view.AlertBase;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.telbetro.smartchargepile.util.LanguageUtil;

import java.util.Locale;

public class LanguageAlert extends AlertBase implements View.OnClickListener {


    private TextView englishV;
    private TextView chineseV;

    public LanguageAlert(@NonNull Context context) {
        super(context);
        setCancelable(true);
        setCloseClean(true);
        setCanceledOnTouchOutside(true);
        // create() runs here, so callers can show this alert without calling create() themselves.
        create();
    }

    @Override
    public LanguageAlert create() {
        createDialog(R.layout.app_alert_setting_language,
                new ViewGroup.LayoutParams((int) (266 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void createDialogInit(View view, Dialog dialog) {
        super.createDialogInit(view, dialog);
        englishV = view.findViewById(R.id.language_english);
        englishV.setOnClickListener(this);
        chineseV = view.findViewById(R.id.language_chinese);
        chineseV.setOnClickListener(this);
        // Locale.equals compares the whole locale, so only a locale equal to Locale.ENGLISH marks
        // English. Any other, including English with a country such as en_US, marks Chinese.
        changeLanguageV(LanguageUtil.getNowLanguage().equals(Locale.ENGLISH));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    private void changeLanguageV(boolean isEnglish) {
        englishV.setCompoundDrawablesWithIntrinsicBounds(0, 0, isEnglish ? R.drawable.app_radio_true : R.drawable.app_radio_false, 0);
        chineseV.setCompoundDrawablesWithIntrinsicBounds(0, 0, isEnglish ? R.drawable.app_radio_false : R.drawable.app_radio_true, 0);
    }

    @Override
    public void onClick(View v) {
        // Defaults to English, so the English row and any unexpected id both request
        // Locale.ENGLISH.
        Locale locale = Locale.ENGLISH;
        switch (v.getId()) {
            case R.id.language_chinese:
                locale = Locale.SIMPLIFIED_CHINESE;
                changeLanguageV(false);
                break;
            case R.id.language_english:
                changeLanguageV(true);
                break;
            default:
                break;
        }
        // If updateLanguage reports no change, the dialog stays open with only its marks updated.
        boolean isChang = LanguageUtil.updateLanguage(locale);
        if (isChang) {
            close();
            // The cast needs the alert to be built with an Activity context; any other Context
            // throws ClassCastException here.
            ActivityUtil.goMain((Activity) context);
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.DialogAlert;
    }
}
