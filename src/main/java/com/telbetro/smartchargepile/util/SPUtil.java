/*
 * Keeps the logged-in user and the language choice in one private SharedPreferences file, reached
 * through a lazily created shared instance and a lazily opened preferences handle. The user is
 * stored as text and parsed back with BaseModule.parseObject. The language is stored as an int
 * code (0 English, 1 Chinese, 2 German), which LanguageUtil writes and reads.
 */
package com.telbetro.smartchargepile.util;

import android.content.Context;
import android.content.SharedPreferences;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;

import com.telbetro.smartchargepile.App;
import com.telbetro.smartchargepile.module.User;

import java.util.Locale;

public class SPUtil {
    private static final String SP_NAME = "com.telbetro.smartchargepile";

    private static final String LOGIN_USER = "login_user";
    private static final String LANGUAGE = "language";

    private static SPUtil util;
    private SharedPreferences sp;

    public static SPUtil get() {
        if (util == null) {
            util = new SPUtil();
        }
        return util;
    }

    public SharedPreferences getSP() {
        if (sp == null) {
            sp = App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        return sp;
    }


    public void saveLoginUser(User user) {
        // A null user stores an empty string, which getLoginUser turns back into null.
        getSP().edit().putString(LOGIN_USER, user != null ? user.toString() : "").apply();
    }

    public User getLoginUser() {
        User user = null;

        String s = getSP().getString(LOGIN_USER, "").trim();
        // Parses only text that starts with {, so an unset or empty entry yields null without
        // calling the parser.
        if (StringUtils.startWithTag(s, "{")) {
            user = BaseModule.parseObject(s, User.class);
        }

        return user;
    }


    public void saveLanguage(Locale lan) {
        int type = 0;// en

        // GERMANY and GERMAN both map to 2, and null and ENGLISH keep 0. Any other locale maps to
        // 1; for example, Locale.US is not equal to ENGLISH because it has a country, so it
        // becomes 1.
        if (lan != null && (lan.equals(Locale.GERMANY) || lan.equals(Locale.GERMAN))) {
            type = 2;// de
        } else if (lan != null && !lan.equals(Locale.ENGLISH)) {
            type = 1;// zh
        }

        getSP().edit().putInt(LANGUAGE, type).apply();
    }


    public Locale getLanguage() {
        Locale lan = Locale.ENGLISH;

        int type = getSP().getInt(LANGUAGE, 0);

        // Codes other than 1 and 2 fall back to English, and 2 always comes back as GERMANY even
        // if GERMAN was saved.
        if (type == 2) {
            lan = Locale.GERMANY;

        } else if (type == 1) {
            lan = Locale.SIMPLIFIED_CHINESE;

        }

        return lan;
    }


}
