package com.telbetro.smartchargepile.activity;

import android.os.Bundle;
import android.view.View;

import alnolin.lib.onecode.base.BaseActivity;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.alert.LanguageAlert;

/**
 * 设置界面：选择语言
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_setting);
        findViewById(R.id.setting_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LanguageAlert(SettingActivity.this).show();
            }
        });
    }

    @Override
    protected void systemStatusAction(int action) {
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
