/*
 * Tests the jobs reached from Home's settings screen through an AppHost: the forum list and its
 * login check, the language dialog that finishes Home and opens it again, the daily records list,
 * and the back-press exit. Each test launches the app and reaches settings through Home's title
 * action. It then reads toasts, dialogs and started screens through Robolectric's shadows.
 * tearDown ends the host and sets language and login back, so each test starts from the same
 * state.
 */
package com.telbetro.smartchargepile;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telbetro.smartchargepile.activity.ForumActivity;
import com.telbetro.smartchargepile.activity.HomeActivity;
import com.telbetro.smartchargepile.module.User;
import com.telbetro.smartchargepile.util.CommUtil;
import com.telbetro.smartchargepile.util.LanguageUtil;
import com.telbetro.smartchargepile.util.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Forum, settings (language), daily records and exit, from Home and its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * One host per test instance; JUnit makes a new instance for each test, so screens and the
     * service never carry over.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() throws Exception {
        // Closing first stops the service's threads before the shared language and login are reset
        // below.
        host.close();
        // The language test switches to Chinese, and later tests compare against English strings.
        LanguageUtil.updateLanguage(Locale.ENGLISH);
        SPUtil.get().saveLoginUser(null);
    }

    /** Settings, from Home's title action on the left. */
    private Activity settings(Activity home) throws Exception {
        ((ViewGroup) home.findViewById(R.id.title_view)).getChildAt(0).performClick();
        // Settings is the screen the title action started, opened as Android would through the
        // host.
        return host.next();
    }

    @Test
    public void forumListOpensOnlyForALoggedInUser() throws Exception {
        Activity setting = settings(host.launch());
        setting.findViewById(R.id.setting_forum).performClick();
        // Without a stored login, the click starts no screen and only shows the not-logged-in
        // toast.
        assertNull(host.nextStarted());
        assertEquals(setting.getString(R.string.not_login), ShadowToast.getTextOfLatestToast());

        User user = new User();
        user.setToken("token");
        SPUtil.get().saveLoginUser(user);
        setting.findViewById(R.id.setting_forum).performClick();
        // The same click, once a user with a token is stored, now starts a screen, which must be
        // the forum.
        Activity forum = host.next();
        assertTrue(forum instanceof ForumActivity);
        assertEquals(20, ((RecyclerView) forum.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void languageChoiceBringsHomeBackInThatLanguage() throws Exception {
        Activity home = host.launch();
        Activity setting = settings(home);
        setting.findViewById(R.id.setting_language).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.language_chinese).performClick();

        // Choosing a language finishes Home and starts it again, so the new Home is the next
        // started screen.
        assertTrue(home.isFinishing());
        Activity again = host.next();
        assertTrue(again instanceof HomeActivity);
        // The empty list's hint row shows in Chinese, the first row of a Home with no pile found.
        assertEquals("还没有充电桩，点击搜索查找本WiFi内的充电桩。", AppHost.rows(again).get(0));
        assertEquals(Locale.SIMPLIFIED_CHINESE, SPUtil.get().getLanguage());
    }

    @Test
    public void dailyRecordsListTheirDays() throws Exception {
        Activity setting = settings(host.launch());
        // The day is read both before and after the click, so a run that crosses midnight still
        // matches one of them.
        String before = CommUtil.getDailyRecordTime(System.currentTimeMillis());
        setting.findViewById(R.id.setting_daily_record).performClick();
        Activity records = host.next();
        assertEquals(20, ((RecyclerView) records.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        String first = AppHost.rows(records).get(0);
        assertTrue(first.startsWith(before) || first.startsWith(CommUtil.getDailyRecordTime(System.currentTimeMillis())));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        Activity home = host.launch();
        home.onBackPressed();
        assertEquals(home.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
        // Waiting past two seconds makes the next press count as a first press again, so the app
        // must not finish.
        Thread.sleep(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());

        // Whatever manager was set before is kept here and put back in the finally block.
        SecurityManager none = System.getSecurityManager();
        // The exit call is turned into an exception, so the JVM running the tests keeps going
        // while the exit code can still be checked.
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, including the one needed to put the old manager
            // back.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A second press within two seconds of the previous one exits with status 0 and
            // finishes Home.
            home.onBackPressed();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        assertTrue(home.isFinishing());
    }
}
