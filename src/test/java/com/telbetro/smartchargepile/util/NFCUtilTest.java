/*
 * Tests NFCUtil's hex conversions and, through NfcCard cards whose blocks the tests set, its tag
 * intake, sector reads and block writes. NFCUtil keeps state across calls: the tag taken by
 * treatAsNewTag is the one that getInstance() reads and writes, and dump is a shared map from
 * block numbers to 16 bytes. So each card is swiped first, and a card changed after a swipe is
 * swiped again before the next read or write.
 */
package com.telbetro.smartchargepile.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.util.SparseArray;

import nfccard.NfcCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

/** NFCUtil's hex helpers and its reading and writing of MIFARE Classic blocks on a swiped card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NFCUtilTest {
    private static final String APP_TRAILER = "562A2E47960708778FC141A2C5F2E237";
    private static final String VALUE = "D2040000 2DFBFFFF D2040000 01FE01FE".replace(" ", "");
    private static final String ZEROS = "00000000000000000000000000000000";

    /**
     * JUnit makes a new test object for each test, so each test gets a freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Reads come back keyed by sector, each entry holding the sector's four blocks as hex. For
     * example, block 9 is sector 9 / 4 = 2, at position 9 % 4 = 1.
     */
    private SparseArray<String[]> swipe(NfcCard card) {
        assertEquals(0, NFCUtil.treatAsNewTag(card.swipeIntent(), activity));
        return NFCUtil.getInstance().readAsMuchAsPossible();
    }

    @Test
    public void hexHelpers() {
        // Two digits make one byte in either case, so "ff" and "FF" both give 0xFF.
        assertArrayEquals(new byte[]{0x00, (byte) 0xFF, 0x7F, (byte) 0xAB}, NFCUtil.hexStringToByteArray("00ff7FaB"));
        assertArrayEquals(new byte[0], NFCUtil.hexStringToByteArray(""));
        // An odd trailing digit is dropped, so "123" gives the single byte 0x12.
        assertArrayEquals(new byte[]{0x12}, NFCUtil.hexStringToByteArray("123"));
        // Each byte gives two upper-case digits with the leading zero kept, so 0x0A becomes "0A".
        assertEquals("000AFF80", NFCUtil.byte2HexString(new byte[]{0, 0x0A, (byte) 0xFF, (byte) 0x80}));
        assertEquals("", NFCUtil.byte2HexString(new byte[0]));
        assertEquals(APP_TRAILER, NFCUtil.byte2HexString(NFCUtil.hexStringToByteArray(APP_TRAILER)));
    }

    @Test
    public void swipeTakesOnlyMifareClassicTags() {
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        NFCUtil.setNfcAdapter(adapter);
        NFCUtil.enableNfcForegroundDispatch(activity);
        assertSame(activity, shadowOf(adapter).getEnabledActivity());
        // Foreground dispatch registers the activity with the adapter, along with a tech list
        // whose first entry is NfcA.
        assertEquals("android.nfc.tech.NfcA", shadowOf(adapter).getTechLists()[0][0]);

        // Only a tag-discovered intent carrying a MIFARE Classic tag is taken; other intents and
        // plain mock tags give a negative result.
        assertTrue(NFCUtil.treatAsNewTag(new Intent(Intent.ACTION_VIEW), activity) < 0);
        Intent notMifare = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag());
        assertTrue(NFCUtil.treatAsNewTag(notMifare, activity) < 0);
        NfcCard card = new NfcCard("9A123456");
        assertEquals(0, NFCUtil.treatAsNewTag(card.swipeIntent(), activity));
        // getTag keeps the accepted tag, whose id is the hex string the card was made with.
        assertEquals("9A123456", NFCUtil.byte2HexString(NFCUtil.getTag().getId()));
    }

    @Test
    public void readsBlankAndWrittenCards() {
        SparseArray<String[]> blank = swipe(new NfcCard("01020304"));
        assertEquals(16, blank.size());
        assertArrayEquals(new String[]{ZEROS, ZEROS, ZEROS, "000000000000FF078069FFFFFFFFFFFF"}, blank.get(2));

        NfcCard written = new NfcCard("01020305");
        // Blocks 9 and 11 are sector 2's second block and its trailer; block 15 is sector 3's
        // trailer.
        written.blocks[9] = NFCUtil.hexStringToByteArray(VALUE);
        written.blocks[11] = NFCUtil.hexStringToByteArray(APP_TRAILER);
        written.blocks[15] = NFCUtil.hexStringToByteArray("00000000000008778FC1000000000000"); // keys of no one
        SparseArray<String[]> read = swipe(written);
        // Sector 2's trailer reads back as the string shown here, not as the APP_TRAILER written
        // to block 11.
        assertArrayEquals(new String[]{ZEROS, VALUE, ZEROS, "00000000000008778FC1000000000000"}, read.get(2));
        // Sector 3 cannot be read with the keys its trailer now holds, so it is left out and 15 of
        // the 16 sectors remain.
        assertNull(read.get(3));
        assertEquals(15, read.size());
    }

    @Test
    public void writesTheDumpWithTheCardsKeys() {
        NfcCard card = new NfcCard("07070707");
        // dump is static, so it is cleared first to drop any blocks left by earlier use.
        NFCUtil.dump.clear();
        // Blocks 1 and 3 fall in sector 0 and blocks 9 to 11 in sector 2, with 3 and 11 as the
        // trailers.
        NFCUtil.dump.put(1, NFCUtil.hexStringToByteArray("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF"));
        NFCUtil.dump.put(3, NFCUtil.hexStringToByteArray(APP_TRAILER));
        NFCUtil.dump.put(9, NFCUtil.hexStringToByteArray(VALUE));
        NFCUtil.dump.put(10, NFCUtil.hexStringToByteArray(VALUE));
        NFCUtil.dump.put(11, NFCUtil.hexStringToByteArray(APP_TRAILER));
        swipe(card);
        // The return of 0 goes with the writes landing: block 11 then holds APP_TRAILER, and block
        // 10 reads back as VALUE.
        assertEquals(0, NFCUtil.getInstance().writeBlocks(NFCUtil.dump));
        assertArrayEquals(NFCUtil.hexStringToByteArray(APP_TRAILER), card.blocks[11]);
        assertEquals(VALUE, swipe(card).get(2)[2]);

        // written again: the sector now lets only key B write
        NFCUtil.dump.put(10, new byte[16]);
        // The second pass still returns 0, and block 10 now reads as zeros while block 9 keeps
        // VALUE.
        assertEquals(0, NFCUtil.getInstance().writeBlocks(NFCUtil.dump));
        assertArrayEquals(new String[]{ZEROS, VALUE, ZEROS, "00000000000008778FC1000000000000"}, swipe(card).get(2));

        // a sector that none of the keys opens
        card.blocks[11] = NFCUtil.hexStringToByteArray("000000000000FF078069000000000000");
        // The card is swiped again so NFCUtil holds it with its changed trailer; the write then
        // gives a non-zero result.
        swipe(card);
        assertNotEquals(0, NFCUtil.getInstance().writeBlocks(NFCUtil.dump));
    }
}
