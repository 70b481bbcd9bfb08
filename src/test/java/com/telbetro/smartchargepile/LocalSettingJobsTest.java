/*
 * Runs the local settings, schedules and schedule setting screens against the pile AppHost starts,
 * each screen reached by fromDetail from the detail screen of Home's first row. Each test checks
 * both directions. Values the pile reports must show in the views, and every change sent must show
 * up in the words of the pile's status line. This covers flipped switches, an edited number, an
 * added list entry, a refused read-only key, the save on leaving, and the deletion and creation of
 * a charging profile. A profile created in a UTC-5 zone is read back from the pile. Dialog helpers
 * act on Robolectric's latest dialog, so each one must run right after the view that opened that
 * dialog.
 */
package com.telbetro.smartchargepile;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telbetro.smartchargepile.activity.ScheduleSettingActivity;
import com.telbetro.smartchargepile.module.ScheduleProfile;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ChargePileUtil;
import com.telbetro.smartchargepile.view.SettingView;
import com.telbetro.smartchargepile.view.WheelSelectView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The local settings, schedules and schedule setting, each from the pile's detail
 * screen that Home opens for the pile its search found, through the service to the stand-in pile.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSettingJobsTest {
    /**
     * JUnit gives each test a fresh instance, so every test gets its own host.
     */
    private final AppHost host = new AppHost();
    /**
     * Captured before any test changes the zone; tearDown puts it back so the UTC-5 zone set by
     * newScheduleIsSetOnThePile does not carry into later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() throws Exception {
        host.close();
        TimeZone.setDefault(zone);
    }

    /** Home lists the pile the search found; its row opens the detail, whose menu opens the screen. */
    private Activity fromDetail(int menu) throws Exception {
        // No arguments are given here; the test relies on the pile's row being first and starting
        // with SCP000001, and allows up to 20000 for the search.
        host.startPile();
        Activity home = host.launch();
        host.waitFor(() -> AppHost.rows(home).get(0).startsWith("SCP000001"), 20000);
        ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The first host.next() is the detail screen; clicking its menu item makes the second
        // host.next() the screen that menu starts.
        host.next().findViewById(menu).performClick();
        return host.next();
    }

    private static Dialog dialog() {
        // The helpers assume the latest dialog is the one the last click opened.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row of a dialog's list that shows text. */
    private static void tapRow(Dialog dialog, String text) {
        RecyclerView list = dialog.findViewById(R.id.alert_content);
        // A RecyclerView creates no child views until it is measured and laid out; here the width
        // is exactly 1080 and the height is at most 1920, so rows below that height are not
        // created and cannot be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row may be a bare TextView or a layout holding an item_title, and either one is
            // read the same way.
            TextView title = row instanceof TextView ? (TextView) row : row.findViewById(R.id.item_title);
            if (title.getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        // Throws when no laid-out row's title equals the text exactly.
        throw new AssertionError("no row " + text);
    }

    /**
     * Opens the row's edit dialog, types the value into its alert_content field and submits; both
     * dialog() calls return the same latest dialog.
     */
    private void edit(Activity screen, int row, String value) {
        screen.findViewById(row).performClick();
        ((EditText) dialog().findViewById(R.id.alert_content)).setText(value);
        dialog().findViewById(R.id.comm_submit).performClick();
    }

    /** The stand-in pile's state, word by word. */
    private List<String> status() throws Exception {
        // The status line is split on single spaces, so checks compare whole words such as
        // "HeartbeatInterval=30" and a partial match never counts.
        return Arrays.asList(host.pile.command("status").split(" "));
    }

    @Test
    public void settingsShowThePilesAndEachChangeReachesIt() throws Exception {
        Activity settings = fromDetail(R.id.detail_menu_setting);
        SettingView heartbeat = settings.findViewById(R.id.device_setting_heartbeat_interval);
        SettingView connectors = settings.findViewById(R.id.device_setting_numberofconnectors);
        // 15 and 1 are the values the pile reports, pulled in after the screen opens.
        host.waitFor(() -> "15".equals(heartbeat.getContentTxt()) && "1".equals(connectors.getContentTxt()), 15000);
        assertEquals("Energy.Active.Import.Register,Current.Import,Voltage,Temperature",
                ((SettingView) settings.findViewById(R.id.device_setting_metervaluessampleddata)).getContentTxt());

        ((SettingView) settings.findViewById(R.id.device_setting_connect_server)).getContentSwitchView().performClick();
        ((SettingView) settings.findViewById(R.id.device_setting_localauthlistenabled)).getContentSwitchView().performClick();
        // By now the two switches above have set VendorConnectServer to 1 and LocalAuthListEnabled
        // to 0; next the heartbeat becomes 30, and Power.Active.Import is added to the end of the
        // sampled-data list.
        edit(settings, R.id.device_setting_heartbeat_interval, "30");
        settings.findViewById(R.id.device_setting_metervaluessampleddata).performClick();
        tapRow(dialog(), "Power.Active.Import");
        // the server switch needs the pile rebooted
        host.waitFor(() -> status().containsAll(Arrays.asList("VendorConnectServer=1", "LocalAuthListEnabled=0", "HeartbeatInterval=30",
                "MeterValuesSampledData=Energy.Active.Import.Register,Current.Import,Voltage,Temperature,Power.Active.Import",
                "unsaved=configuration")) && ChargePileUtil.getInstance().isNeedReset(), 10000);

        // a key the pile keeps read-only: Rejected, and the screen shows the pile's again
        edit(settings, R.id.device_setting_numberofconnectors, "2");
        // The view shows the typed "2" at once; after the pile answers Rejected it must go back to
        // "1".
        assertEquals("2", connectors.getContentTxt());
        host.waitFor(() -> "1".equals(connectors.getContentTxt()), 10000);

        // leaving saves them to the pile's flash
        settings.onBackPressed();
        // Pressing back starts the save, and the test waits for the unsaved word to leave the
        // pile's status.
        host.waitFor(() -> !status().contains("unsaved=configuration"), 10000);
    }

    /** The schedules screen once it lists the pile's three profiles, all fragments in, and the "new" row. */
    private Activity schedules() throws Exception {
        Activity schedules = fromDetail(R.id.detail_menu_time);
        host.waitFor(() -> AppHost.rows(schedules).size() == 4, 10000);
        return schedules;
    }

    /** A tap on a screen's view; the main looper runs on, as ButterKnife's taps wait for it. */
    private void tap(Activity screen, int view) {
        screen.findViewById(view).performClick();
        host.idle();
    }

    private static View row(Activity screen, String text) {
        // Row texts and list children are matched by the same index, with the first row containing
        // the text winning; this assumes AppHost.rows lists rows in child order.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.rows(screen).get(i).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void schedulesListThePilesProfilesAndOneIsDeleted() throws Exception {
        Activity schedules = schedules();
        List<String> rows = AppHost.rows(schedules);
        // Profile rows read kind, a Delete action and a priority; the three profiles come sorted
        // by priority 0, 1 and 2, and the last row is the add row.
        assertTrue(rows.get(0), rows.get(0).startsWith("Recurring | Delete | Priority 0"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Recurring | Delete | Priority 1"));
        assertTrue(rows.get(2), rows.get(2).startsWith("Absolute | Delete | Priority 2"));
        assertEquals("+ Add schedule", rows.get(3));

        // The row's item_action asks for deletion, and the dialog's right button confirms it.
        row(schedules, "Priority 1").findViewById(R.id.item_action).performClick();
        dialog().findViewById(R.id.onecode_alert_right).performClick();
        // The pile held profile ids 1, 2 and 3, so "profiles=[1, 3]" shows that id 2, the Priority
        // 1 row, was removed.
        host.waitFor(() -> host.pile.command("status").contains("profiles=[1, 3]"), 10000);
        // The list then has two profile rows and the add row, and its second row must no longer be
        // Priority 1.
        host.waitFor(() -> AppHost.rows(schedules).size() == 3 && !AppHost.rows(schedules).get(1).contains("Priority 1"), 10000);

        row(schedules, "+ Add schedule").performClick();
        assertEquals(ScheduleSettingActivity.class.getName(), host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void newScheduleIsSetOnThePile() throws Exception {
        // For example, if the month index is 3, (3 + 6) % 12 gives 9; summer time then runs only
        // from day 1 to day 2 of that month, so the zone stands at plain UTC-5 today.
        int month = (Calendar.getInstance().get(Calendar.MONTH) + 6) % 12;   // UTC-5, its summer time half a year off
        TimeZone.setDefault(new SimpleTimeZone(-5 * 3600000, "UTC-5", month, 1, 0, 0, month, 2, 0, 0));
        Activity schedules = schedules();
        // the pile's daily profile: its period from 07:00 UTC is the first here, from 02:00
        assertEquals(2 * 3600, (int) ChargePileUtil.getInstance().getScheduleProfiles().get("0").getSchedulePeriods().get(0).getStartPeriod());
        // The check above works as 07:00 UTC minus 5 h, which gives 02:00 local, or 2 × 3600 =
        // 7200 s. The add row then opens the setting screen.
        row(schedules, "+ Add schedule").performClick();
        Activity setting = host.next();

        tap(setting, R.id.type_recurring);
        tap(setting, R.id.recurring_kind_lay);
        tapRow(dialog(), "Weekly");
        // The end date's year wheel is set to next year, so the schedule ends after it starts.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        tap(setting, R.id.end_time);
        ((WheelSelectView) dialog().findViewById(R.id.time_year)).setSelectData(String.valueOf(nextYear));
        dialog().findViewById(R.id.comm_submit).performClick();
        tap(setting, R.id.priority_lay);
        tapRow(dialog(), "Priority 5");
        tapRow(dialog(), "Priority 5");   // laid out again: the chosen row's word shows on its colour
        // Child 5 is the sixth row, Priority 5, since the rows start at Priority 0; the chosen
        // row's background colour must differ from its title's text colour.
        View chosen = ((RecyclerView) dialog().findViewById(R.id.alert_content)).getChildAt(5);
        assertNotEquals(((ColorDrawable) chosen.getBackground()).getColor(), ((TextView) chosen.findViewById(R.id.item_title)).getCurrentTextColor());
        dialog().findViewById(R.id.comm_submit).performClick();

        // a period above the pile's 32 A is refused with its message
        tap(setting, R.id.add_item);
        // Captured once, so the later checks act on the period dialog even after toasts are shown.
        Dialog period = dialog();
        ((EditText) period.findViewById(R.id.edit_txt)).setText(".");   // no number: asked for one
        period.findViewById(R.id.comm_submit).performClick();
        // A value with no digits gets a toast that repeats the field's hint.
        assertEquals(((EditText) period.findViewById(R.id.edit_txt)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        ((EditText) period.findViewById(R.id.edit_txt)).setText("40");
        period.findViewById(R.id.comm_submit).performClick();
        assertEquals("The current must not be above 32 A", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the 32 A refusal, so the same dialog takes the next values.
        assertTrue(period.isShowing());
        ((EditText) period.findViewById(R.id.edit_txt)).setText("16");
        ((WheelSelectView) period.findViewById(R.id.time_day)).setSelectData("02");
        ((WheelSelectView) period.findViewById(R.id.time_hour)).setSelectData("07");
        period.findViewById(R.id.comm_submit).performClick();
        // With 16 A, day "02" and hour "07", submitting adds exactly one period row to the setting
        // screen.
        assertEquals(1, ((ViewGroup) setting.findViewById(R.id.time_items)).getChildCount());

        tap(setting, R.id.comm_submit);
        // The id of the profile being built is read from getCurrentScheduleProfile, and the pile's
        // id list must gain it after 1, 2 and 3.
        int id = ChargePileUtil.getCurrentScheduleProfile().getProfileID();
        host.waitFor(() -> host.pile.command("status").contains("profiles=[1, 2, 3, " + id + "]"), 10000);

        // what the pile keeps, as the app pulls it again
        EventBus.getDefault().post("SCP000001", "DataPullAllChargeProfile");
        // The wait ends when there are four profiles and the entry under "5" is an object other
        // than the profile just built, that is, the copy pulled back from the pile.
        host.waitFor(() -> ChargePileUtil.getInstance().getScheduleProfiles().size() == 4
                && ChargePileUtil.getInstance().getScheduleProfiles().get("5") != ChargePileUtil.getCurrentScheduleProfile(), 10000);
        ScheduleProfile kept = ChargePileUtil.getInstance().getScheduleProfiles().get("5");
        assertEquals(id, (int) kept.getProfileID());
        assertEquals(Types.ChargingProfile.ChargingProfileKindType.Recurring, kept.getProfileKindType());
        assertEquals(Types.ChargingProfile.RecurrencyKindType.Weekly, kept.getRecurrencyKindType());
        // 2 × 86400 + 7 × 3600 = 198000 s, which is day "02" at hour "07" as chosen in the dialog,
        // read after the pull in this zone.
        assertEquals(2 * 86400 + 7 * 3600, (int) kept.getSchedulePeriods().get(0).getStartPeriod());
        assertEquals(16f, kept.getSchedulePeriods().get(0).getLimit(), 0);
        Calendar to = Calendar.getInstance();
        to.setTime(kept.getValidTo());
        // The kept end date must fall in the year set on the wheel.
        assertEquals(nextYear, to.get(Calendar.YEAR));

        // leaving the schedules saves them to the pile's flash
        schedules.onBackPressed();
        // Leaving the schedules screen clears unsaved=profiles on the pile.
        host.waitFor(() -> !host.pile.command("status").contains("unsaved=profiles"), 10000);
    }
}
