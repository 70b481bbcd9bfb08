package com.telbetro.smartchargepile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telbetro.smartchargepile.activity.ConnectToRouterActivity;
import com.telbetro.smartchargepile.activity.HelpActivity;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.ChargePileBase;
import com.telbetro.smartchargepile.module.User;
import com.telbetro.smartchargepile.ocpp.ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass.OcppMessage;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ChargePileUtil;
import com.telbetro.smartchargepile.util.SPUtil;

import cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local "more" menu, connect to router and the local firmware upgrade, from
 * the detail of the pile that the search found on the stand-in, through WifiDirectService and
 * its socket.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMoreJobsTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() throws Exception {
        // Ends screens, service and pile before the login is cleared.
        host.close();
        // The menu test stores a login to bind the pile, and later tests expect none.
        SPUtil.get().saveLoginUser(null);
    }

    /** Home, the pile's row, then its detail once the pile's status shows. */
    private Activity openDetail() throws Exception {
        host.startPile("--serial", "SCP000001", "--mode", "usr");
        Activity home = host.launch();
        host.waitFor(() -> AppHost.rows(home).get(0).contains("SCP000001"), 15000);
        ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Activity detail = host.next();
        // The status only shows Available once the pile's first messages came through the service.
        host.waitFor(() -> status(detail).equals(statusStr(detail, Types.ChargePointStatus.Available)), 10000);
        return detail;
    }

    private static String status(Activity detail) {
        return ((TextView) detail.findViewById(R.id.detail_charging_status)).getText().toString();
    }

    /**
     * Uses the app's own mapping, so the expected text follows the app's language.
     */
    private static String statusStr(Activity detail, Types.ChargePointStatus status) {
        return ChargePileBase.getStatusStr(detail, status.getNumber());
    }

    /** Opens the detail's "more" menu and taps one of its entries. */
    private void more(Activity detail, int entry) {
        detail.findViewById(R.id.title_more).performClick();
        // The entries live in the popup the title button opened, the latest popup the app showed.
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        // Runs the looper so the entry's work, and any dialog it opens, shows before the caller
        // checks.
        host.idle();
    }

    @Test
    public void moreMenuClearsCacheMakesAvailableBindsAndLeadsOn() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        try {
            Activity detail = openDetail();

            more(detail, R.id.clear_authorized_cache);
            // Clearing the cache asks first; the dialog's submit confirms it.
            ShadowDialog.getLatestDialog().findViewById(R.id.comm_submit).performClick();
            // Matches once the status has " cards=" with nothing after it, or a space and the next
            // field: "x cards=" or "x cards= y" match, "x cards=04A1B2C3" does not.
            host.waitFor(() -> host.pile.command("status").matches(".* cards=( .*|)"), 5000);

            // the pile is made inoperative first (no local screen does that), then made available
            EventBus.getDefault().post(OcppMessage.newBuilder().setChangeAvailabilityReq(ChangeAvailabilityReq.newBuilder()
                    .setConnectorId(1).setType(ChangeAvailabilityReq.AvailabilityType.Inoperative))
                    .setMessageId(ChargePile.genMessageID()).setClientId("SCP000001").build(), "sendMessage");
            // The change is posted on the app's event bus as an outgoing message, and the wait
            // holds until the pile reports Unavailable.
            host.waitFor(() -> status(detail).equals(statusStr(detail, Types.ChargePointStatus.Unavailable)), 8000);
            // The menu entry then brings the pile back, which the status shows as Available.
            more(detail, R.id.make_avaliable);
            host.waitFor(() -> status(detail).equals(statusStr(detail, Types.ChargePointStatus.Available)), 8000);

            User user = new User();
            user.setToken(CloudStandIn.TOKEN);
            SPUtil.get().saveLoginUser(user);
            more(detail, R.id.bind_device);
            host.waitFor(() -> ShadowToast.showedToast(detail.getString(R.string.operation_succeeded)), 5000);
            assertTrue(cloud.pileBy("chargePointSerialNumber", "SCP000001").bound);

            more(detail, R.id.connect_to_router);
            // Only the started intent is checked here; nextStarted takes it, so the router screen
            // is not opened.
            assertEquals(ConnectToRouterActivity.class.getName(), host.nextStarted().getComponent().getClassName());

            // With both storage permissions granted, the upgrade entry goes straight to the file
            // picker.
            shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            more(detail, R.id.manual_firmware_upgrade);
            ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // The picker is started for a result with request code 1.
            assertEquals(1, pick.requestCode);

            more(detail, R.id.feedback);
            assertEquals(HelpActivity.class.getName(), host.nextStarted().getComponent().getClassName());
        } finally {
            cloud.stop();
        }
    }

    @Test
    public void connectToRouterListsThePilesNetworksAndSwitchesIt() throws Exception {
        Activity detail = openDetail();
        // This time the router screen is opened, as the next started screen.
        more(detail, R.id.connect_to_router);
        Activity router = host.next();
        ListView list = router.findViewById(R.id.router_ssid_list);
        // The adapter is only set once the pile's network list came back.
        host.waitFor(() -> list.getAdapter() != null, 8000);
        assertEquals(3, list.getAdapter().getCount());
        // Each entry shows the network name, two spaces and its signal in dBm.
        assertEquals("HomeWiFi  -45 dBm", list.getAdapter().getItem(0));

        // The third network with a wrong password fails on the pile, and the screen stays open.
        list.performItemClick(null, 2, 2);
        ((EditText) router.findViewById(R.id.router_password)).setText("wrong");
        router.findViewById(R.id.comm_submit).performClick();
        host.waitFor(() -> ShadowToast.showedToast(router.getString(R.string.operation_failed)), 5000);
        assertFalse(router.isFinishing());

        // The first network with the right password succeeds, and the screen finishes.
        list.performItemClick(null, 0, 0);
        ((EditText) router.findViewById(R.id.router_password)).setText("home1234");
        router.findViewById(R.id.comm_submit).performClick();
        host.waitFor(router::isFinishing, 5000);
        String pile = host.pile.command("status");
        // The pile reports the new network and work mode; the status text goes into the failure
        // message.
        assertTrue(pile, pile.contains(" VendorWifiSTASSID=HomeWiFi") && pile.contains(" VendorDirectWorkMode=0"));
    }

    @Test
    public void pickedFirmwareGoesToThePileFragmentByFragment() throws Exception {
        Activity detail = openDetail();
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        more(detail, R.id.manual_firmware_upgrade);
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        // A fixed seed gives the same 700 bytes on every run.
        byte[] image = new byte[700];
        new Random(7).nextBytes(image);
        Uri file = Uri.parse("content://com.android.providers.downloads.documents/document/42");
        // The content resolver hands out the bytes for this uri, as if a file had been picked.
        shadowOf(host.app.getContentResolver()).registerInputStream(file, new ByteArrayInputStream(image));
        // The picker's result is delivered to the detail with the uri, as Android would.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));

        TextView hints = detail.findViewById(R.id.details_hint);
        // Hints change while the upgrade runs, so each text seen during a poll is kept; insertion
        // order keeps the failure message readable.
        Set<String> shown = new LinkedHashSet<>();
        host.waitFor(() -> {
            shown.add(hints.getText().toString());
            return ShadowToast.showedToast(detail.getString(R.string.firmware_upgrade_over));
        }, 20000);
        // Both the 50 and the 100 percent hints have to show up during the run.
        assertTrue(shown.toString(), shown.contains(detail.getString(R.string.firmware_progress, 50)));
        assertTrue(shown.toString(), shown.contains(detail.getString(R.string.firmware_progress, 100)));
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.firmware_installing)));
        // 700 bytes went in two fragments, which fits the 50 and 100 percent hints checked above.
        assertEquals(2, ChargePileUtil.getFirmwareFile().frag_num);
        String pile = host.pile.command("status");
        assertTrue(pile, pile.contains(" firmware=101 firmwareStatus=Installed"));
    }
}
