// Stand-in for a MIFARE Classic 1K card (a device): its blocks in memory, and the Tag and Intent
// that Android hands an app when the card is swiped. ShadowMifareClassic gives the card's answers.
package nfccard;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

public class NfcCard {
    /** Cards by UID, as the tags built here name them. */
    static final Map<String, NfcCard> CARDS = new HashMap<>();

    public final byte[] uid;
    /** 64 blocks of 16 bytes; every 4th block is its sector's trailer (key A, access bits, key B). */
    public final byte[][] blocks = new byte[64][16];

    /** A blank card with a 4-byte UID in hex: zeroed data, transport keys FFFFFFFFFFFF, access bits FF078069. */
    public NfcCard(String uidHex) {
        this.uid = HexFormat.of().parseHex(uidHex);
        byte[] maker = blocks[0];
        byte bcc = 0;
        for (int i = 0; i < 4; i++) {
            maker[i] = uid[i];
            bcc ^= uid[i];
        }
        maker[4] = bcc;
        maker[5] = 0x08; // SAK
        maker[6] = 0x04; // ATQA
        for (int t = 3; t < 64; t += 4) {
            blocks[t] = new byte[]{-1, -1, -1, -1, -1, -1, (byte) 0xFF, 0x07, (byte) 0x80, 0x69, -1, -1, -1, -1, -1, -1};
        }
    }

    /** The tag as the NFC service reports it: NfcA (SAK 0x08, ATQA 0x0004) and MifareClassic. */
    public Tag tag() {
        CARDS.put(Arrays.toString(uid), this);
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0x08);
        nfcA.putByteArray("atqa", new byte[]{0x04, 0x00});
        return Tag.createMockTag(uid, new int[]{TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC},
                new Bundle[]{nfcA, new Bundle()}, 0L);
    }

    /** The intent of the foreground dispatch when the card is swiped. */
    public Intent swipeIntent() {
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag())
                .putExtra(NfcAdapter.EXTRA_ID, uid);
    }
}
