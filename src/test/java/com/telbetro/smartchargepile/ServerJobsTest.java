/*
 * Runs the app while logged in against a cloud server that CloudStandIn.start opens before each
 * test. logIn stores a user holding CloudStandIn.TOKEN, and tearDown closes the host, stops the
 * server, clears the stored user and restores the default time zone. Tests open a pile through
 * openPile, drive its menus through tap and more, and then check the server's records for that
 * pile (record, config, profiles, cards), its files and feedback, or the toasts shown. The static
 * tap idles the main looper after every click, so each click's handling finishes before the next
 * one.
 */
package com.telbetro.smartchargepile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import alnolin.lib.onecode.image.SystemSelectImage;
import alnolin.lib.onecode.utils.StringUtils;

import com.alibaba.fastjson.JSONObject;
import com.telbetro.smartchargepile.activity.DeviceDetailSActivity;
import com.telbetro.smartchargepile.module.User;
import com.telbetro.smartchargepile.util.SPUtil;
import com.telbetro.smartchargepile.view.SettingView;
import com.telbetro.smartchargepile.view.WheelSelectView;

import cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server side, for a logged-in user: from Home through Http and HTTP to the
 * cloud stand-in (stubs/cloud).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    private final AppHost host = new AppHost();
    /**
     * A new server for each test, set in logIn and stopped in tearDown.
     */
    private CloudStandIn cloud;
    /**
     * Captured at construction so tearDown can undo the zones that some tests set.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void logIn() throws Exception {
        // The server starts before any screen launches, and the stored user's token makes the app
        // act as logged in.
        cloud = CloudStandIn.start();
        User user = new User();
        user.setToken(CloudStandIn.TOKEN);
        SPUtil.get().saveLoginUser(user);
    }

    @After
    public void tearDown() throws Exception {
        host.close();
        cloud.stop();
        // Clearing the user keeps the login from carrying into later tests;
        // serverPileDetailShowsItsStateAndItsMoreMenuCommandsTheServer also clears it mid-test.
        SPUtil.get().saveLoginUser(null);
        TimeZone.setDefault(zone);
    }

    @Test
    public void homeListsTheAccountsPilesAndRefreshesThemEvery15Seconds() throws Exception {
        // online / offline from the update time, in a zone west of UTC
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // A local pile runs in "usr" mode beside the server, so Home lists the account's two piles
        // followed by the local one.
        host.startPile("--serial", "SCP000001", "--mode", "usr");
        Activity home = host.launch();
        host.waitFor(() -> AppHost.rows(home).size() == 3, 15000);
        List<String> rows = AppHost.rows(home);
        // Online or offline is decided from each pile's update time; SCP100001 counts as online
        // and SCP100002 as offline in this zone.
        assertEquals("SCP100001 (online) | Model: Deluxe@32A | Firmware: 2.0.3 | Network: Online | Status: Available", rows.get(0));
        assertEquals("SCP100002 (offline) | Model: Standard@16A | Firmware: 2.0.1 | Network: Offline | Status: Unavailable", rows.get(1));
        assertTrue(rows.get(2).startsWith("SCP000001 (local)"));

        // The report gives SCP100002 status 2, which Home shows as Charging and Online after its
        // next refresh.
        cloud.report("SCP100002", 2);
        // Moves the main looper's clock on by 15 s so Home's refresh timer fires, then waits up to
        // 5000 for the new row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        host.waitFor(() -> AppHost.rows(home).get(1).equals(
                "SCP100002 (online) | Model: Standard@16A | Firmware: 2.0.1 | Network: Online | Status: Charging"), 5000);
    }

    @Test
    public void serverPileDetailShowsItsStateAndItsMoreMenuCommandsTheServer() throws Exception {
        // Versions compare part by part, so 2.10.0 is newer than 2.9.1, since 10 > 9, even though
        // "2.10.0" sorts before "2.9.1" as text.
        cloud.firmware.put("fw-2.9.1", "2.9.1");
        cloud.firmware.put("fw-2.10.0", "2.10.0");
        Activity detail = openPile("SCP100002");
        assertTrue(detail instanceof DeviceDetailSActivity);
        assertEquals("Carport", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Unavailable", ((TextView) detail.findViewById(R.id.detail_charging_status)).getText().toString());

        // Baseline count, so later waits count only toasts shown from here on.
        int toasts = ShadowToast.shownToastCount();
        more(detail, R.id.make_avaliable);
        host.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1, 5000);
        assertEquals(detail.getString(R.string.operation_succeeded), ShadowToast.getTextOfLatestToast());
        // After make available, the server's record for pile id 2 holds status 0.
        assertEquals(0, cloud.pileBy("id", 2).record.getIntValue("status"));

        // the newest firmware on offer (2.10.0 after 2.9.1) is marked new, sent, and after the recheck no longer new
        View newVersion = detail.findViewById(R.id.title_more_new);
        host.waitFor(() -> newVersion.getVisibility() == View.VISIBLE, 5000);
        more(detail, R.id.manual_firmware_upgrade);
        host.waitFor(() -> newVersion.getVisibility() == View.GONE, 5000);
        // The upgrade records the newest version, 2.10.0, on the server's pile.
        assertEquals("2.10.0", cloud.pileBy("id", 2).record.getString("firmwareVersion"));

        more(detail, R.id.clear_authorized_cache);
        more(detail, R.id.unbind_device);
        // Waits for the fourth toast since the baseline, after the last two commands, then checks
        // that the pile's cards are gone and it is no longer bound.
        host.waitFor(() -> ShadowToast.shownToastCount() == toasts + 4, 5000);
        assertTrue(cloud.pileBy("id", 2).cards.isEmpty());
        assertFalse(cloud.pileBy("id", 2).bound);

        // logged out, the server screens stay closed
        SPUtil.get().saveLoginUser(null);
        tap(detail.findViewById(R.id.detail_menu_iccard));
        // With no stored user, the IC card tap starts no screen and shows the not_login toast
        // instead.
        assertNull(host.nextStarted());
        assertEquals(detail.getString(R.string.not_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverSettingsShowThePilesConfigurationAndSendChanges() throws Exception {
        Activity detail = openPile("SCP100001");
        tap(detail.findViewById(R.id.detail_menu_setting));
        Activity settings = host.next();
        SettingView heartbeat = settings.findViewById(R.id.device_setting_heartbeat_interval);
        // 15 is the HeartbeatInterval in the server's config for pile id 1, pulled in when the
        // screen opens.
        host.waitFor(() -> "15".equals(heartbeat.getContentTxt()), 5000);

        tap(heartbeat);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.alert_content)).setText("30");
        tap(edit.findViewById(R.id.comm_submit));
        // The edit dialog's value goes to the server as the string "30".
        host.waitFor(() -> "30".equals(cloud.pileBy("id", 1).config.get("HeartbeatInterval")), 5000);

        SettingView remoteTx = settings.findViewById(R.id.device_setting_authorize_remote_tx_requests);
        tap(remoteTx.getContentSwitchView());
        // Flipping the switch stores "1" for AuthorizeRemoteTxRequests.
        host.waitFor(() -> "1".equals(cloud.pileBy("id", 1).config.get("AuthorizeRemoteTxRequests")), 5000);

        // a list setting's change is sent too
        tap(settings.findViewById(R.id.device_setting_metervaluessampleddata));
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.alert_content);
        // The option's child index is found from its text; choosing Temperature appends it to the
        // end of the comma-separated list.
        tap(options.getChildAt(AppHost.rows(options).indexOf("Temperature")));
        host.waitFor(() -> cloud.pileBy("id", 1).config.get("MeterValuesSampledData").endsWith(",Temperature"), 5000);
    }

    @Test
    public void serverSchedulesAreListedDeletedAndCreated() throws Exception {
        Activity detail = openPile("SCP100001");
        tap(detail.findViewById(R.id.detail_menu_time));
        Activity schedules = host.next();
        // Three rows: two profiles and the add row, since deleting one leaves two rows and a
        // single profile on the server.
        host.waitFor(() -> AppHost.rows(schedules).size() == 3, 5000);
        assertTrue(AppHost.rows(schedules).get(0).startsWith(detail.getString(R.string.Recurring)));

        RecyclerView list = schedules.findViewById(R.id.recycler_view);
        tap(list.getChildAt(0).findViewById(R.id.item_action));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.onecode_alert_right));
        host.waitFor(() -> AppHost.rows(schedules).size() == 2, 5000);
        assertEquals(1, cloud.pileBy("id", 1).profiles.size());

        // After the delete, child 1 is the add row, which opens the setting screen.
        tap(list.getChildAt(1));
        Activity setting = host.next();
        tap(setting.findViewById(R.id.add_item));
        Dialog period = ShadowDialog.getLatestDialog();
        ((EditText) period.findViewById(R.id.edit_txt)).setText("20");
        tap(period.findViewById(R.id.comm_submit));
        // No type was tapped, so the new profile is sent as Absolute with one period limited to
        // 20.
        tap(setting.findViewById(R.id.comm_submit));
        // The setting screen finishing marks the send as done; the new profile is the second one
        // on the server.
        host.waitFor(setting::isFinishing, 5000);
        JSONObject created = cloud.pileBy("id", 1).profiles.get(1).getJSONObject("chargingProfile");
        assertEquals("Absolute", created.getString("chargingProfileKind"));
        assertEquals(20, created.getJSONObject("chargingSchedule").getJSONArray("chargingSchedulePeriod")
                .getJSONObject(0).getIntValue("limit"));
    }

    @Test
    public void aRecurringScheduleSentAgainAfterARefusalIsShiftedToUtcOnce() throws Exception {
        int month = (Calendar.getInstance().get(Calendar.MONTH) + 6) % 12;   // UTC-5, its summer time half a year off
        TimeZone.setDefault(new SimpleTimeZone(-5 * 3600000, "UTC-5", month, 1, 0, 0, month, 2, 0, 0));
        Activity detail = openPile("SCP100001");
        tap(detail.findViewById(R.id.detail_menu_time));
        Activity schedules = host.next();
        host.waitFor(() -> AppHost.rows(schedules).size() == 3, 5000);
        // Child 2 is the add row here.
        tap(((RecyclerView) schedules.findViewById(R.id.recycler_view)).getChildAt(2));
        Activity setting = host.next();
        tap(setting.findViewById(R.id.type_recurring));
        tap(setting.findViewById(R.id.add_item));
        Dialog period = ShadowDialog.getLatestDialog();
        ((EditText) period.findViewById(R.id.edit_txt)).setText("20");
        ((WheelSelectView) period.findViewById(R.id.time_hour)).setSelectData("08");
        tap(period.findViewById(R.id.comm_submit));

        // the end put back by a year, before the start: refused
        int year = Calendar.getInstance().get(Calendar.YEAR), toasts = ShadowToast.shownToastCount();
        // The existing comment below says why this year is refused; a toast and a screen that
        // stays open show the refusal.
        endYear(setting, year);
        tap(setting.findViewById(R.id.comm_submit));
        host.waitFor(() -> ShadowToast.shownToastCount() > toasts, 5000);
        assertFalse(setting.isFinishing());

        endYear(setting, year + 1);
        tap(setting.findViewById(R.id.comm_submit));
        host.waitFor(setting::isFinishing, 5000);
        // 08:00 in UTC-5 is 13:00 UTC, so 13 × 3600 = 46800 s; shifting a second time on the
        // resend would give 18 × 3600.
        List<JSONObject> profiles = cloud.pileBy("id", 1).profiles;
        assertEquals(13 * 3600, profiles.get(profiles.size() - 1).getJSONObject("chargingProfile").getJSONObject("chargingSchedule")
                .getJSONArray("chargingSchedulePeriod").getJSONObject(0).getIntValue("startPeriod"));
    }

    /**
     * Opens the end-time dialog, sets its year wheel to year and submits it.
     */
    private static void endYear(Activity setting, int year) {
        tap(setting.findViewById(R.id.end_time));
        Dialog end = ShadowDialog.getLatestDialog();
        ((WheelSelectView) end.findViewById(R.id.time_year)).setSelectData(String.valueOf(year));
        tap(end.findViewById(R.id.comm_submit));
    }

    @Test
    public void serverICCardsAreListedSwitchedAndGivenAnExpiry() throws Exception {
        Activity detail = openPile("SCP100001");
        tap(detail.findViewById(R.id.detail_menu_iccard));
        Activity cards = host.next();
        // the card whose tag is not 8 characters long is not listed
        host.waitFor(() -> AppHost.rows(cards).size() == 2, 5000);
        // The first listed card shows its 8-character tag and "Forever" as its expiry.
        assertEquals("04A1B2C3 | Forever", AppHost.rows(cards).get(0));

        RecyclerView list = cards.findViewById(R.id.recycler_view);
        tap(list.getChildAt(0).findViewById(R.id.item_action));
        // The first row's action blocks the card, and the server's first card then holds
        // authStatus Blocked.
        host.waitFor(() -> "Blocked".equals(cloud.pileBy("id", 1).cards.get(0).getString("authStatus")), 5000);

        tap(list.getChildAt(1));
        Activity card = host.next();
        tap(card.findViewById(R.id.item_time));
        Dialog time = ShadowDialog.getLatestDialog();
        // The expiry year is set two years ahead of the current one.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 2;
        ((WheelSelectView) time.findViewById(R.id.time_year)).setSelectData(String.valueOf(year));
        tap(time.findViewById(R.id.comm_submit));
        tap(card.findViewById(R.id.comm_submit));
        host.waitFor(card::isFinishing, 5000);
        long expiry = cloud.pileBy("id", 1).cards.get(1).getLongValue("expiration");
        // The server stores the expiry as a long; formatted with "yyyy", it must give the chosen
        // year.
        assertEquals(String.valueOf(year), StringUtils.getTimeStr(expiry, "yyyy"));
    }

    @Test
    public void renameRefusesAnEmptyNameThenRenamesAndTheLimitModesShowTheirUnits() throws Exception {
        Activity detail = openPile("SCP100001");
        tap(detail.findViewById(R.id.detail_menu_action));
        Activity edit = host.next();
        // Submitting with an empty name shows the rename hint as a toast and keeps the screen
        // open.
        tap(edit.findViewById(R.id.comm_submit));
        assertEquals(edit.getString(R.string.Pile_rename_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_txt)).setText("Driveway");
        tap(edit.findViewById(R.id.comm_submit));
        host.waitFor(edit::isFinishing, 5000);
        // The new name is stored as pileName in the server's record for pile id 1.
        assertEquals("Driveway", cloud.pileBy("id", 1).record.getString("pileName"));

        tap(detail.findViewById(R.id.device_electricity));
        Activity energy = host.next();
        // The electricity row opens a limit screen whose title and unit hint are compared
        // together.
        assertEquals(Arrays.asList("Energy limit", "A"), Arrays.asList(text(energy, R.id.title_text), text(energy, R.id.edit_hint)));
        // these modes send nothing, so no loading dialog is left open
        int dialogs = ShadowDialog.getShownDialogs().size();
        ((EditText) energy.findViewById(R.id.edit_txt)).setText("16");
        tap(energy.findViewById(R.id.comm_submit));
        // The shown-dialog count must be the same after the submit as before it.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        tap(detail.findViewById(R.id.device_time));
        Activity power = host.next();
        // The time row opens the other limit screen, with its own title and unit hint.
        assertEquals(Arrays.asList("Power limit", "°C"), Arrays.asList(text(power, R.id.title_text), text(power, R.id.edit_hint)));
    }

    @Test
    public void feedbackRefusesAnEmptyTextThenUploadsThePhotoAndSendsTheTextWithItsUrl() throws Exception {
        Activity detail = openPile("SCP100001");
        more(detail, R.id.feedback);
        Activity help = host.next();
        tap(help.findViewById(R.id.comm_submit));
        // Submitting with no text shows the help hint as a toast.
        assertEquals(help.getString(R.string.help_hint), ShadowToast.getTextOfLatestToast());

        pickPhoto(help, photo(help, "a.jpg", "photo"));
        ((EditText) help.findViewById(R.id.edit_txt)).setText("The pile beeps");
        tap(help.findViewById(R.id.comm_submit));
        host.waitFor(help::isFinishing, 5000);
        // Only one file was uploaded, so the first key is the photo's URL.
        String url = cloud.files.keySet().iterator().next();
        assertEquals("photo", new String(cloud.files.get(url), StandardCharsets.UTF_8));
        assertEquals("The pile beeps", cloud.feedback.get(0).getString("content"));
        // The feedback sent with the text lists exactly that URL as its images.
        assertEquals(Collections.singletonList(url), cloud.feedback.get(0).get("images"));
    }

    /** Home with the account's piles; taps the row of the serial number and opens its screen. */
    private Activity openPile(String serial) throws Exception {
        Activity home = host.launch();
        // The rows are joined into one string and searched for the serial, so any row holding it
        // ends the wait.
        host.waitFor(() -> AppHost.rows(home).toString().contains(serial), 5000);
        List<String> rows = AppHost.rows(home);
        // Clicks every row that starts with the serial, not only the first, and then returns the
        // screen the click started.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(serial)) {
                tap(((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(i));
            }
        }
        return host.next();
    }

    /** Opens a detail screen's "more" menu and taps the item. */
    private void more(Activity detail, int item) {
        // title_more opens a popup; the item is found in the app's latest popup window and tapped.
        tap(detail.findViewById(R.id.title_more));
        tap(shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(item));
    }

    /** A tap, and the main looper run after it (ButterKnife takes the next tap only then). */
    private static void tap(View view) {
        view.performClick();
        // Idles the main looper straight through its shadow, since this static helper has no host.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes content as UTF-8 bytes to a file named name in the activity's cache directory and
     * returns that file.
     */
    public static File photo(Activity activity, String name, String content) throws Exception {
        return Files.write(new File(activity.getCacheDir(), name).toPath(), content.getBytes(StandardCharsets.UTF_8)).toFile();
    }

    /** Taps HelpActivity's add tile and answers the picker (SystemSelectImage) with the file. */
    public static void pickPhoto(Activity help, File file) {
        android.view.ViewGroup images = help.findViewById(R.id.edit_images);
        // The last child of edit_images is the add tile; its item_action starts the picker for a
        // result.
        tap(images.getChildAt(images.getChildCount() - 1).findViewById(R.id.item_action));
        Intent picker = shadowOf(help).getNextStartedActivityForResult().intent;
        assertEquals(SystemSelectImage.class.getName(), picker.getComponent().getClassName());
        // Answers the picker with RESULT_OK and the file's path in the "data" extra, as if a photo
        // had been chosen.
        shadowOf(help).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", file.getPath()));
    }
}
