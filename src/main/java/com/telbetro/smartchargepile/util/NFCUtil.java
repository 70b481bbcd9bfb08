package com.telbetro.smartchargepile.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcA;
import android.util.SparseArray;

import java.io.IOException;

/**
 * IC cards (MIFARE Classic) over android.nfc: the foreground dispatch, the swiped tag, reading its
 * sectors and writing blocks with the keys a card can carry.
 */
public class NFCUtil {
    /** Keys a card can carry: the transport key of a blank card, then the app's key A and key B. */
    private static final byte[][] KEYS = {
            hexStringToByteArray("FFFFFFFFFFFF"),
            hexStringToByteArray("562A2E479607"),
            hexStringToByteArray("41A2C5F2E237")};

    /** Blocks to write on the next swipe: block number → 16 bytes. */
    public static SparseArray<byte[]> dump = new SparseArray<>();

    /**
     * Static, so the adapter and the last tag are shared by every activity using this class.
     */
    private static NfcAdapter nfcAdapter;
    private static Tag tag;
    private static NFCUtil util;
    private MifareClassic mfc;

    /**
     * Single instance. treatAsNewTag replaces its mfc, so every holder of the instance works on
     * the newest card.
     */
    public static NFCUtil getInstance() {
        if (util == null) {
            util = new NFCUtil();
        }
        return util;
    }

    public static void setNfcAdapter(NfcAdapter adapter) {
        nfcAdapter = adapter;
    }

    public static Tag getTag() {
        return tag;
    }

    /**
     * Sends the NfcA tags swiped while the activity is in front to its onNewIntent.
     */
    public static void enableNfcForegroundDispatch(Activity activity) {
        if (nfcAdapter != null) {
            // SINGLE_TOP sends the tag to the running activity's onNewIntent instead of starting a
            // new instance.
            Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
            // Only TECH_DISCOVERED with an NfcA tech list is dispatched, so only tags supporting
            // NfcA arrive.
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent,
                    new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)},
                    new String[][]{new String[]{NfcA.class.getName()}});
        }
    }

    /**
     * Takes the tag of an NFC intent as the current card.
     *
     * @return 0 for a MIFARE Classic tag, -1 when the intent carries no tag, -2 when the tag (or the
     * phone) has no MIFARE Classic
     */
    public static int treatAsNewTag(Intent intent, Activity activity) {
        String action = intent.getAction();
        // All three NFC actions are accepted, so intents from manifest filters work as well as
        // foreground dispatch.
        Tag t = NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) ? (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) : null;
        if (t == null) {
            return -1;
        }
        MifareClassic m = MifareClassic.get(t);
        if (m == null) {
            return -2;
        }
        // Replaced only on success, so a rejected swipe keeps the previous card.
        tag = t;
        getInstance().mfc = m;
        return 0;
    }

    /**
     * Reads every block that one of the keys opens.
     *
     * @return sector → its blocks as hex strings (null for a block that could not be read), only the
     * sectors with a readable block; null when nothing could be read
     */
    public SparseArray<String[]> readAsMuchAsPossible() {
        if (mfc == null) {
            return null;
        }
        SparseArray<String[]> data = new SparseArray<>();
        try {
            mfc.connect();
            // A 4K card has 40 sectors, and sectors 32 and up hold 16 blocks. sectorToBlock
            // handles this: sector 32 starts at block 128.
            for (int sector = 0; sector < mfc.getSectorCount(); sector++) {
                int first = mfc.sectorToBlock(sector);
                String[] blocks = new String[mfc.getBlockCountInSector(sector)];
                int read = 0;
                // k runs from 0 to 5, which is the three keys as key A and then as key B. The loop
                // stops once every block of the sector is read.
                for (int k = 0; k < KEYS.length * 2 && read < blocks.length; k++) {
                    if (!authenticate(sector, k)) {
                        continue;
                    }
                    for (int i = 0; i < blocks.length; i++) {
                        // Blocks read with an earlier key are skipped, so a later key only fills
                        // the gaps.
                        if (blocks[i] == null) {
                            try {
                                blocks[i] = byte2HexString(mfc.readBlock(first + i));
                                read++;
                            } catch (IOException e) {
                                // refused with this key: the card wants a new authentication
                                break;
                            }
                        }
                    }
                }
                if (read > 0) {
                    data.put(sector, blocks);
                }
            }
        } catch (IOException e) {
            // the card left the field: keep what was read
        } finally {
            // Also runs when the card leaves the field mid-read.
            close();
        }
        return data.size() > 0 ? data : null;
    }

    /**
     * Writes the blocks of the dump in ascending order (a sector's trailer after its data blocks),
     * each with the first key that the card lets write it.
     *
     * @return 0 when every block was written, -1 otherwise
     */
    public int writeBlocks(SparseArray<byte[]> blocks) {
        if (mfc == null) {
            return -1;
        }
        try {
            mfc.connect();
            // SparseArray iterates keys in ascending order, so a sector trailer, which holds the
            // sector's keys, is written after its data blocks. Writing the trailer first could
            // change the keys those blocks need.
            for (int i = 0; i < blocks.size(); i++) {
                int block = blocks.keyAt(i);
                int sector = mfc.blockToSector(block);
                boolean written = false;
                for (int k = 0; k < KEYS.length * 2 && !written; k++) {
                    if (authenticate(sector, k)) {
                        try {
                            mfc.writeBlock(block, blocks.valueAt(i));
                            written = true;
                        } catch (IOException e) {
                            // refused with this key, try the next one
                        }
                    }
                }
                if (!written) {
                    // Stops at the first block no key can write. Blocks written before it stay
                    // written.
                    return -1;
                }
            }
            return 0;
        } catch (IOException e) {
            return -1;
        } finally {
            close();
        }
    }

    /** Key k: KEYS[k] as key A for k below KEYS.length, else KEYS[k - KEYS.length] as key B. */
    private boolean authenticate(int sector, int k) throws IOException {
        // With three keys, k = 4 means key B with KEYS[1].
        return k < KEYS.length ? mfc.authenticateSectorWithKeyA(sector, KEYS[k])
                : mfc.authenticateSectorWithKeyB(sector, KEYS[k - KEYS.length]);
    }

    private void close() {
        try {
            mfc.close();
        } catch (IOException e) {
            // nothing left to release
        }
    }

    /** "0A1b" → {0x0A, 0x1B}; a trailing odd digit is dropped. */
    public static byte[] hexStringToByteArray(String s) {
        // Length 13 gives 6 bytes.
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ((Character.digit(s.charAt(i * 2), 16) << 4) + Character.digit(s.charAt(i * 2 + 1), 16));
        }
        return data;
    }

    /** {0x0A, 0x1B} → "0A1B". */
    public static String byte2HexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking gives 0..255, so byte -1 prints as "FF".
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
