/*
 * Settings screen with three rows: language opens LanguageAlert, and daily record and forum open
 * their screens through ActivityUtil.
 */
package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.view.View;

import alnolin.lib.onecode.base.BaseActivity;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.alert.LanguageAlert;
import com.telbetro.smartchargepile.util.ActivityUtil;

/**
 * 设置界面：选择语言，前往每日记录和论坛
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_setting);
        // Listeners are attached right after setContentView, because findViewById finds nothing
        // before the layout is in place.
        findViewById(R.id.setting_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SettingActivity.this is needed here because inside the anonymous class, this is
                // the listener, not the activity.
                new LanguageAlert(SettingActivity.this).show();
            }
        });
        findViewById(R.id.setting_daily_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.goDailyRecord(SettingActivity.this);
            }
        });
        findViewById(R.id.setting_forum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.goForum(SettingActivity.this);
            }
        });
    }

    /**
     * This screen does nothing on system status changes.
     */
    @Override
    protected void systemStatusAction(int action) {
    }

    @Override
    public String getPageName() {
        // The page name is "SettingActivity".
        return getClass().getSimpleName();
    }
}
