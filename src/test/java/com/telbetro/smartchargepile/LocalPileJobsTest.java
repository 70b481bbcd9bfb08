/*
 * Drives the app under Robolectric against a charge pile that AppHost starts for each test. The
 * tests check that a local search lists the pile on Home and in the search screen, and that Home
 * drops it once the pile stops. They check that the pile's detail screen shows what the pile
 * reports, feeds its charts and opens its three menu screens. They also check that start and stop
 * reach the pile carrying the transaction id the pile issued. Each test begins with
 * homeListingThePile. The other helpers find rows by prefix, tap views and idle the looper, parse
 * shown numbers, and read single fields of the pile's status line.
 */
package com.telbetro.smartchargepile;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.telbetro.smartchargepile.activity.DeviceDetailActivity;
import com.telbetro.smartchargepile.activity.DeviceSettingActivity;
import com.telbetro.smartchargepile.activity.ICCardActivity;
import com.telbetro.smartchargepile.activity.ScheduleActivity;
import com.telbetro.smartchargepile.activity.SearchDeviceActivity;
import com.telbetro.smartchargepile.module.Connector;
import com.telbetro.smartchargepile.service.WifiDirectService;
import com.telbetro.smartchargepile.util.ChargePileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * On the charge-pile stand-in, found by the search on the pile side: the local
 * search, the local pile's detail, and starting and stopping a charge, each from its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPileJobsTest {
    /**
     * Given to the pile as its --serial argument and used to find its row; Home's local row starts
     * with this serial followed by " (local)".
     */
    private static final String SERIAL = "SCP000001";
    /**
     * JUnit builds a new instance for each test method, so each test gets its own AppHost, which
     * tearDown closes.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    /**
     * Starts the pile, launches Home, and returns Home only once one of its rows starts with
     * "SCP000001 (local)", failing after a limit of 10000.
     */
    private Activity homeListingThePile() throws Exception {
        host.startPile("--serial", SERIAL);
        Activity home = host.launch();
        host.waitFor(() -> row(home, SERIAL + " (local)") >= 0, 10000);
        return home;
    }

    /** The index of the list's row that starts with text, or -1. */
    private static int row(Activity activity, String text) {
        // Rows come back as text from AppHost.rows, and the first row matching the prefix wins, so
        // "SCP000001 (local) | ..." matches "SCP000001 (local)"; an empty list gives -1.
        List<String> rows = AppHost.rows(activity);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The row index is used as the RecyclerView child index; host.next() returns the screen the
     * click started, which must be the local DeviceDetailActivity.
     */
    private Activity openDetail(Activity home) throws Exception {
        ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(row(home, SERIAL + " (local)")).performClick();
        Activity detail = host.next();
        assertTrue(detail instanceof DeviceDetailActivity);
        return detail;
    }

    /** A tap, and the main looper run after it (ButterKnife takes the next tap only then). */
    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        host.idle();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.getText().toString();
    }

    /** The value a DeviceInfoView shows. */
    private static String info(Activity activity, int id) {
        // A DeviceInfoView holds its shown value in an item_content child, so the lookup goes
        // through the row's view first.
        TextView value = activity.findViewById(id).findViewById(R.id.item_content);
        return value.getText().toString();
    }

    private static double number(String s) {
        // Every character other than a digit or a dot is dropped, so "230.4 V" gives 230.4 and "26
        // °C" gives 26; a minus sign is dropped too, and a result with no digits throws
        // NumberFormatException.
        return Double.parseDouble(s.replaceAll("[^0-9.]", ""));
    }

    /** One field of the stand-in's status line, e.g. transaction=... */
    private String pile(String field) throws Exception {
        // Sends "status" to the pile and takes the non-space text after "field="; for example,
        // with "transaction=42 status=Charging", pile("transaction") gives "42". A field that is
        // absent gives "".
        Matcher m = Pattern.compile(field + "=(\\S*)").matcher(host.pile.command("status"));
        return m.find() ? m.group(1) : "";
    }

    @Test
    public void searchListsThePileOnHomeAndInSearchAndAPileThatDropsOffLeavesHome() throws Exception {
        Activity home = homeListingThePile();
        // Waits for Home's own search to end, so the search screen that opens next runs a search
        // of its own.
        host.waitFor(() -> !WifiDirectService.local_searching, 10000);

        // Home's search action opens the search screen, which searches again
        ((ViewGroup) home.findViewById(R.id.title_view)).getChildAt(2).performClick();
        Activity search = host.next();
        assertTrue(search instanceof SearchDeviceActivity);
        // The search screen must list exactly one row and it must name the serial; the back worker
        // keyed by the serial must exist; and Home must keep its local row meanwhile.
        host.waitFor(() -> AppHost.rows(search).size() == 1 && AppHost.rows(search).get(0).contains(SERIAL), 10000);
        host.waitFor(() -> WifiDirectService.mBackWorkers.containsKey(SERIAL), 10000);
        assertTrue(row(home, SERIAL + " (local)") >= 0);

        // Once the pile stops, no Home row may start with the serial at all, whatever its label.
        host.pile.stop();
        host.waitFor(() -> row(home, SERIAL) < 0, 10000);
    }

    @Test
    public void backFromASearchAtOnceHomeShowsThePileItHoldsUntilThePileRegistersAgain() throws Exception {
        Activity home = homeListingThePile();
        host.waitFor(() -> !WifiDirectService.local_searching, 10000);

        ((ViewGroup) home.findViewById(R.id.title_view)).getChildAt(2).performClick();
        // Pausing Home and pressing back on the search screen at once leaves the search no time to
        // find the pile, so the row seen after resume is the one Home already held.
        host.home.pause();
        host.next().onBackPressed();
        host.home.resume();
        host.idle();
        assertTrue(row(home, SERIAL + " (local)") >= 0);
        // The pile must then register again as a back worker and the search must finish before the
        // test ends.
        host.waitFor(() -> WifiDirectService.mBackWorkers.containsKey(SERIAL) && !WifiDirectService.local_searching, 10000);
    }

    @Test
    public void detailFromHomesRowShowsWhatThePileReportsWithItsChartAndMenus() throws Exception {
        Activity detail = openDetail(homeListingThePile());
        // the idle pile reports no car, 230 V, 26 °C and its meter at 1520 Wh every two seconds
        host.waitFor(() -> text(detail, R.id.detail_charging_status).equals("Available"), 8000);
        assertEquals(detail.getString(R.string.start_charging), text(detail, R.id.detail_menu_action));
        assertEquals(detail.getString(R.string.hints_h1), text(detail, R.id.details_hint));
        assertEquals("0.0", info(detail, R.id.device_electric_current));
        assertEquals(230, number(info(detail, R.id.device_voltage)), 2);
        assertEquals(26, number(info(detail, R.id.device_temperature)), 1);
        assertEquals("1 (12.0 V)", info(detail, R.id.device_cp_state));
        // The meter's 1520 Wh is shown in kWh: 1520 / 1000 = 1.52.
        assertEquals("1.52", info(detail, R.id.device_electricity));
        assertEquals("0:00:00", info(detail, R.id.device_time));

        // the chart's lines take the samples the pile sends along
        LineData voltage = ChargePileUtil.getInstance().getVoltageLine();
        host.waitFor(() -> voltage.getDataSetByIndex(0).getEntryCount() >= 10, 8000);
        assertEquals(230, voltage.getDataSetByIndex(0).getEntryForIndex(0).getY(), 2);
        // Tapping the CP state row switches the chart to the CP signal line, whose first sample is
        // 12, the 12.0 V shown as "1 (12.0 V)".
        tap(detail, R.id.device_cp_state);
        assertEquals(12, ChargePileUtil.getInstance().getCpSignalLine().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);

        tap(detail, R.id.detail_menu_setting);
        // nextStarted gives the intent of the activity the tap asked for, so each menu is checked
        // by its target class without running that screen.
        assertEquals(DeviceSettingActivity.class.getName(), host.nextStarted().getComponent().getClassName());
        tap(detail, R.id.detail_menu_iccard);
        assertEquals(ICCardActivity.class.getName(), host.nextStarted().getComponent().getClassName());
        tap(detail, R.id.detail_menu_time);
        assertEquals(ScheduleActivity.class.getName(), host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void startAndStopFromTheDetailReachThePileWithTheTransactionItGot() throws Exception {
        Activity detail = openDetail(homeListingThePile());
        // the card to start with comes from the pile's list, as the IC card screen pulled it
        tap(detail, R.id.detail_menu_iccard);
        Activity cards = host.next();
        // The IC card screen pulls the pile's authorization list into ChargePileUtil; the test
        // waits for its 5 entries before pressing back to the detail.
        host.waitFor(() -> ChargePileUtil.getInstance().getAuthorizationItems().size() == 5, 10000);
        cards.onBackPressed();
        host.waitFor(() -> text(detail, R.id.detail_charging_status).equals("Available"), 8000);
        // The pile's meter is read just before the start, so it can be compared with the
        // transaction's start value.
        double meterStart = number(pile("energyWh"));

        tap(detail, R.id.detail_menu_action);
        Connector connector = ChargePileUtil.getInstance().getConnector(1);
        // The start counts as done only when the button reads stop and the connector's transaction
        // id equals the one the pile reports.
        host.waitFor(() -> text(detail, R.id.detail_menu_action).equals(detail.getString(R.string.stop_charging))
                && String.valueOf(connector.getTransactionID()).equals(pile("transaction")), 10000);
        assertEquals("Charging", pile("status"));
        // The idTag the pile charged under must be one of the pulled authorization entries, and
        // the transaction id must be positive.
        assertTrue(ChargePileUtil.getInstance().getAuthorizationItems().containsKey(pile("idTag")));
        assertTrue(connector.getTransactionID() > 0);
        // the StartTransaction's meter start is the transaction's start value
        assertEquals(meterStart, connector.getEnergyActiveStartTransactionValue(), 0);

        tap(detail, R.id.detail_menu_action);
        // the pile ends only the transaction whose id the stop names
        host.waitFor(() -> pile("status").equals("Available") && text(detail, R.id.detail_menu_action)
                .equals(detail.getString(R.string.start_charging)), 10000);
        // "-1" is the pile's transaction field once it is back to Available with no charge
        // running.
        assertEquals("-1", pile("transaction"));
    }
}
