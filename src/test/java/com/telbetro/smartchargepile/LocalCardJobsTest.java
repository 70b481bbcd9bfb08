package com.telbetro.smartchargepile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telbetro.smartchargepile.activity.ICCardActivity;
import com.telbetro.smartchargepile.activity.ICCardDetailActivity;
import com.telbetro.smartchargepile.module.AuthorizationItem;
import com.telbetro.smartchargepile.util.ChargePileUtil;
import com.telbetro.smartchargepile.util.NFCUtil;
import com.telbetro.smartchargepile.view.WheelSelectView;

import nfccard.NfcCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local IC cards and a card's detail, from the pile that the search found on
 * the stand-in, through WifiDirectService and its socket; cards swiped through the foreground
 * dispatch. Then the detail's rules for the kWh it writes.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCardJobsTest {
    /**
     * The hex of an all-zero 16-byte block, compared against to show that a card block was left
     * unwritten.
     */
    private static final String ZEROS = "00000000000000000000000000000000";
    /**
     * The trailer expected in blocks 3, 11 and 19 after the app writes a card, also put in block
     * 11 of a card treated as written before.
     */
    private static final String APP_TRAILER = "562A2E47960708778FC141A2C5F2E237";
    /** Value blocks (value, inverted, value, address) of 20.00, 3.50 and 12.50 kWh. */
    private static final String KWH_20 = "D00700002FF8FFFFD007000001FE01FE", KWH_3_5 = "5E010000A1FEFFFF5E01000001FE01FE",
            KWH_12_5 = "E20400001DFBFFFFE204000001FE01FE";

    private final AppHost host = new AppHost();
    /**
     * Kept so a test can open the card list again from the pile's detail after backing out of it.
     */
    private Activity pileDetail;

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    /** Home, the pile's row, its detail, then its IC card menu: the list once all fragments came. */
    private Activity openCards() throws Exception {
        // The app is told the device has NFC, so the card screens take their NFC path.
        shadowOf(host.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        host.startPile("--serial", "SCP000001", "--mode", "usr");
        Activity home = host.launch();
        host.waitFor(() -> AppHost.rows(home).get(0).contains("SCP000001"), 15000);
        ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        pileDetail = host.next();
        pileDetail.findViewById(R.id.detail_menu_iccard).performClick();
        Activity cards = host.next();
        assertTrue(cards instanceof ICCardActivity);
        host.waitFor(() -> AppHost.rows(cards).size() == 5, 15000);   // 4 in the first fragment, 1 in the next
        return cards;
    }

    /**
     * Finds the row whose name is the card token, or fails the test if no row has it.
     */
    private static View row(Activity cards, String token) {
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        // Laying the list out first makes its children match the rows shown; the returned texts
        // are not needed.
        AppHost.rows(cards);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.item_name).equals(token)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + token);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Looks through the whole window, so ids anywhere on the screen are found.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void cardsListTheWholeCacheSwitchesReachThePileAndASwipeOpensTheCard() throws Exception {
        Activity cards = openCards();
        // Rows read as token and expiry joined by " | ", the form AppHost.rows builds.
        assertTrue(AppHost.rows(cards).contains("04A1B2C3 | Forever"));

        // The row's action toggles the card on the pile; the status text shows the new state once
        // the socket round trip is done.
        row(cards, "04A1B2C3").findViewById(R.id.item_action).performClick();
        host.waitFor(() -> host.pile.command("status").contains("04A1B2C3:Blocked,"), 5000);
        row(cards, "04112233").findViewById(R.id.item_action).performClick();
        host.waitFor(() -> host.pile.command("status").contains("04112233:Accepted,"), 5000);

        // Blocks 9 and 10 hold the value blocks and 11 the trailer, so the detail has a card
        // written before to read.
        NfcCard card = new NfcCard("04A1B2C3");   // written before: 20 kWh, 3.5 kept back
        card.blocks[9] = NFCUtil.hexStringToByteArray(KWH_20);
        card.blocks[10] = NFCUtil.hexStringToByteArray(KWH_3_5);
        card.blocks[11] = NFCUtil.hexStringToByteArray(APP_TRAILER);
        // The swipe goes to the front screen, the card list, which opens the card's detail.
        host.newIntent(card.swipeIntent());
        Activity detail = host.next();
        assertTrue(detail instanceof ICCardDetailActivity);
        assertEquals("04A1B2C3", text(detail, R.id.item_name));
        assertEquals("Forever", text(detail, R.id.item_time));
        // The detail shows the two value blocks as kWh with one decimal.
        assertEquals("20.0", text(detail, R.id.edit_txt));
        assertEquals("3.5", text(detail, R.id.edit_backup_txt));
    }

    /**
     * Follows a new card from the detail's expiry picker to a write on the card, checking that a
     * swipe of any other card writes nothing.
     */
    @Test
    public void cardDetailSetsTheExpiryAndWritesKwhOnlyToItsOwnCard() throws Exception {
        Activity cards = openCards();
        NfcCard card = new NfcCard("0BADCAFE");   // a new card
        host.newIntent(card.swipeIntent());
        Activity detail = host.next();
        assertEquals("0BADCAFE", text(detail, R.id.item_name));

        // Next year keeps the chosen date in the future, whatever day the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        detail.findViewById(R.id.item_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelSelectView) picker.findViewById(R.id.time_year)).setSelectData(String.valueOf(year));
        ((WheelSelectView) picker.findViewById(R.id.time_month)).setSelectData("06");
        ((WheelSelectView) picker.findViewById(R.id.time_day)).setSelectData("15");
        picker.findViewById(R.id.comm_submit).performClick();
        // Running the looper lets the picker's choice reach the detail and the card list.
        host.idle();
        String expiry = year + "-06-15";
        assertEquals(expiry, text(detail, R.id.item_time));
        // Setting the expiry adds the new card to the list: five rows before, six now.
        assertEquals(6, AppHost.rows(cards).size());

        ((TextView) detail.findViewById(R.id.edit_txt)).setText("12.5");
        // Submitting the kWh only asks for a swipe; nothing is written until a card comes.
        detail.findViewById(R.id.comm_submit).performClick();
        assertEquals(detail.getString(R.string.swipe_card_to_continue), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.alert_content));
        // A swipe of a different card is refused with a toast, and its value block stays all
        // zeros.
        NfcCard other = new NfcCard("04D4E5F6");
        host.newIntent(other.swipeIntent());
        assertEquals(detail.getString(R.string.different_ic_found), ShadowToast.getTextOfLatestToast());
        assertEquals(ZEROS, NFCUtil.byte2HexString(other.blocks[9]));
        host.newIntent(card.swipeIntent());
        assertEquals(detail.getString(R.string.update_ic_card_successful), ShadowToast.getTextOfLatestToast());
        // Both value blocks get the same 12.50 kWh block.
        assertEquals(KWH_12_5, NFCUtil.byte2HexString(card.blocks[9]));
        assertEquals(KWH_12_5, NFCUtil.byte2HexString(card.blocks[10]));
        // The cache keeps kWh in hundredths: 12.5 becomes 1250.
        assertEquals(1250, ChargePileUtil.getInstance().getAuthorizationItems().get("0BADCAFE").kwh);
        // Trailers of the first, third and fifth sectors all end up as the app's own.
        for (int trailer : new int[]{3, 11, 19}) {
            assertEquals(APP_TRAILER, NFCUtil.byte2HexString(card.blocks[trailer]));
        }
        assertTrue(detail.isFinishing());
        // The row is updated in place: it shows the new expiry and the list still has six rows.
        assertTrue(AppHost.rows(cards).contains("0BADCAFE | " + expiry));
        assertEquals(6, AppHost.rows(cards).size());

        // the pile has it: the list opened again pulls it back
        cards.onBackPressed();
        // The pile's detail is still open under the list, so its menu opens a new card list.
        pileDetail.findViewById(R.id.detail_menu_iccard).performClick();
        Activity again = host.next();
        // The new list is filled from the pile, so this row shows that the pile holds the card and
        // its expiry.
        host.waitFor(() -> AppHost.rows(again).contains("0BADCAFE | " + expiry), 15000);
    }

    /** The detail's kWh: empty input asks for it, too much is capped, and nothing is written but after the prompt. */
    @Test
    public void kwhInputIsCheckedAndAFailedWriteKeepsThePrompt() {
        // The screen is built without host.launch, so no service runs, and the host does not end
        // it; the test ends it itself at the bottom.
        shadowOf(host.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        AuthorizationItem item = new AuthorizationItem();
        item.setToken("0BADCAFE");
        // The detail is built straight from the extras the card list would pass, with nfcTrig set.
        ActivityController<ICCardDetailActivity> screen = Robolectric.buildActivity(ICCardDetailActivity.class,
                new Intent(host.app, ICCardDetailActivity.class).putExtra("authorization", item).putExtra("nfcTrig", true)).setup();
        ICCardDetailActivity detail = screen.get();
        TextView kwh = detail.findViewById(R.id.edit_txt);
        NfcCard card = new NfcCard("0BADCAFE");

        // Empty input: the hint comes back as a toast and no swipe prompt opens.
        kwh.setText("");
        detail.findViewById(R.id.comm_submit).performClick();
        assertEquals(kwh.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Runs the looper so the previous toast and clicks settle before the next check.
        host.idle();
        kwh.setText("1000000");
        detail.findViewById(R.id.comm_submit).performClick();
        assertEquals(detail.getString(R.string.ic_kwh_is_too_big), ShadowToast.getTextOfLatestToast());
        // The block prepared in NFCUtil.dump is the capped value block, not the one typed in.
        assertEquals("FFE0F505001F0AFAFFE0F50501FE01FE", NFCUtil.byte2HexString(NFCUtil.dump.get(9)));

        // the prompt closed, the swipe writes nothing
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_submit).performClick();
        // Running the looper lets the prompt close before the swipe arrives.
        host.idle();
        // With the prompt closed, the swipe is ignored and block 9 stays blank.
        screen.newIntent(card.swipeIntent());
        assertEquals(ZEROS, NFCUtil.byte2HexString(card.blocks[9]));

        // a card whose value sector none of the keys opens
        card.blocks[11] = NFCUtil.hexStringToByteArray("000000000000FF078069000000000000");
        // Submitting again opens the prompt, so this swipe does try to write.
        detail.findViewById(R.id.comm_submit).performClick();
        screen.newIntent(card.swipeIntent());
        // The write fails; the prompt stays open and the screen stays, so the user can swipe
        // again.
        assertEquals(detail.getString(R.string.update_ic_card_unsuccessful), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.isFinishing());
        host.idle();
        // Ends the screen built here, since host.close only ends the screens the host opened.
        screen.pause().stop().destroy();
    }
}
