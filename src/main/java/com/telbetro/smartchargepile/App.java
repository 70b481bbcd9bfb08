package com.telbetro.smartchargepile;

import android.app.Application;

import alnolin.lib.onecode.OneCode;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.telbetro.smartchargepile.module.User;
import com.telbetro.smartchargepile.util.ActivityUtil;
import com.telbetro.smartchargepile.util.LanguageUtil;
import com.telbetro.smartchargepile.util.SPUtil;

/**
 * The application: starts the library, the saved language and the app (ActivityUtil.enterApp);
 * the login user is the one SPUtil keeps.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so anything called below can already reach the app through getInstance().
        instance = this;
        OneCode.init(this);
        LanguageUtil.updateLanguage(LanguageUtil.getUserLanguage());
        ActivityUtil.enterApp();
    }

    public boolean isLogin() {
        User user = SPUtil.get().getLoginUser();
        // A saved user with an empty token counts as logged out.
        return user != null && StringUtils.isNotEmpty(user.getToken());
    }

    public String getUserToken() {
        User user = SPUtil.get().getLoginUser();
        // Gives "" rather than null when nobody is logged in.
        return user != null ? user.getToken() : "";
    }

    /**
     * Whether a user is logged in; tells the user when not.
     */
    public boolean checkLogin() {
        if (isLogin()) {
            return true;
        }
        // The toast uses the application context, so this works from any screen.
        UiUtil.init().toast(this, R.string.not_login);
        return false;
    }
}
