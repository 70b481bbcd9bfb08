/*
 * Checks that the login user SPUtil saves is what App's login checks see, and that the language it
 * saves is what LanguageUtil applies to the strings of the app and its screens.
 */
package com.telbetro.smartchargepile.util;

import android.app.Activity;

import com.telbetro.smartchargepile.App;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.module.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * SPUtil's language and login user, as App and LanguageUtil read them.
 */
@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    @Test
    public void loginUserRoundTripIsWhatAppReads() {
        App app = App.getInstance();
        // Saving null clears the user, so checkLogin then fails and shows the not_login toast.
        SPUtil.get().saveLoginUser(null);
        assertNull(SPUtil.get().getLoginUser());
        assertFalse(app.checkLogin());
        assertEquals(app.getString(R.string.not_login), ShadowToast.getTextOfLatestToast());

        User user = new User();
        user.setToken("t1");
        SPUtil.get().saveLoginUser(user);
        assertEquals("t1", SPUtil.get().getLoginUser().getToken());
        assertTrue(app.checkLogin());
        assertEquals("t1", app.getUserToken());

        // Malformed JSON written straight under "login_user" makes getLoginUser give null instead
        // of throwing, and App then reports no login.
        SPUtil.get().getSP().edit().putString("login_user", "{broken").apply();
        assertNull(SPUtil.get().getLoginUser());
        assertFalse(app.isLogin());
    }

    @Test
    public void languageIsSavedAndSwitchesTheScreensTexts() {
        // German is stored as GERMANY, and saving null reads back as ENGLISH.
        SPUtil.get().saveLanguage(Locale.GERMAN);
        assertEquals(Locale.GERMANY, SPUtil.get().getLanguage());
        SPUtil.get().saveLanguage(null);
        assertEquals(Locale.ENGLISH, SPUtil.get().getLanguage());

        // updateLanguage returns true only when it changes the language; repeating the current one
        // or passing null returns false.
        assertTrue(LanguageUtil.updateLanguage(Locale.SIMPLIFIED_CHINESE));
        assertFalse(LanguageUtil.updateLanguage(Locale.SIMPLIFIED_CHINESE));
        assertFalse(LanguageUtil.updateLanguage(null));
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageUtil.getUserLanguage());
        // A screen built after the switch gets the Chinese strings.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("请先登录", screen.getString(R.string.not_login));

        assertTrue(LanguageUtil.updateLanguage(Locale.ENGLISH));
        assertEquals(Locale.ENGLISH, LanguageUtil.getUserLanguage());
        // Switching back to English changes App's own strings as well.
        assertEquals("Please log in first", App.getInstance().getString(R.string.not_login));
    }

    @Test
    public void initLanguageRestoresTheSavedLanguage() {
        SPUtil.get().saveLanguage(Locale.GERMANY);
        // initLanguage applies the saved language, so it becomes the current one.
        LanguageUtil.initLanguage();
        assertEquals(Locale.GERMANY, LanguageUtil.getNowLanguage());
    }
}
