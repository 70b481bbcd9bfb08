// Stand-in for the MIFARE Classic 1K card behind android.nfc.tech.MifareClassic (a device): a
// Robolectric shadow that answers from the NfcCard of the tag's UID. As a real card does, it lets a
// sector in with key A or key B of its trailer and then allows each read or write by the trailer's
// access bits; a key B that the access bits leave readable opens nothing.
package nfccard;

import android.nfc.tech.MifareClassic;

import java.io.IOException;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

@Implements(MifareClassic.class)
public class ShadowMifareClassic extends ShadowBasicTagTechnology {
    private static final int KEY_A = 1, KEY_B = 2;
    // Who may do what, by access condition C1C2C3 (index 0 to 7): KEY_A | KEY_B bits.
    private static final int[] DATA_READ = {3, 3, 3, 2, 3, 2, 3, 0}, DATA_WRITE = {3, 0, 0, 2, 2, 0, 2, 0};
    private static final int[] KEY_A_WRITE = {1, 1, 0, 2, 2, 0, 0, 0}, ACCESS_READ = {1, 1, 1, 3, 3, 3, 3, 3},
            ACCESS_WRITE = {0, 1, 0, 2, 0, 2, 0, 0}, KEY_B_READ = {1, 1, 1, 0, 0, 0, 0, 0}, KEY_B_WRITE = KEY_A_WRITE;

    @RealObject
    private MifareClassic real;
    private int authSector = -1;
    private int authKey;

    @Implementation
    protected boolean authenticateSectorWithKeyA(int sector, byte[] key) throws IOException {
        return authenticate(sector, key, KEY_A);
    }

    @Implementation
    protected boolean authenticateSectorWithKeyB(int sector, byte[] key) throws IOException {
        return authenticate(sector, key, KEY_B);
    }

    @Implementation
    protected byte[] readBlock(int block) throws IOException {
        byte[] stored = card().blocks[block];
        if (block % 4 < 3) {
            check(block, DATA_READ);
            return stored.clone();
        }
        check(block, ACCESS_READ);
        byte[] out = new byte[16]; // key A never reads back
        System.arraycopy(stored, 6, out, 6, 4);
        if (allowed(block, KEY_B_READ)) {
            System.arraycopy(stored, 10, out, 10, 6);
        }
        return out;
    }

    @Implementation
    protected void writeBlock(int block, byte[] data) throws IOException {
        byte[] stored = card().blocks[block];
        if (block == 0) {
            refuse(); // the manufacturer block is read-only
        } else if (block % 4 < 3) {
            check(block, DATA_WRITE);
            System.arraycopy(data, 0, stored, 0, 16);
        } else {
            boolean a = allowed(block, KEY_A_WRITE), bits = allowed(block, ACCESS_WRITE), b = allowed(block, KEY_B_WRITE);
            if (!a && !bits && !b) {
                refuse();
            }
            byte[] old = stored.clone();
            System.arraycopy((a ? data : old), 0, stored, 0, 6);
            System.arraycopy((bits ? data : old), 6, stored, 6, 4);
            System.arraycopy((b ? data : old), 10, stored, 10, 6);
        }
    }

    private NfcCard card() throws IOException {
        NfcCard card = NfcCard.CARDS.get(Arrays.toString(real.getTag().getId()));
        if (card == null || !isConnected()) {
            throw new IOException("Tag was lost.");
        }
        return card;
    }

    private boolean authenticate(int sector, byte[] key, int which) throws IOException {
        byte[] trailer = card().blocks[sector * 4 + 3];
        int from = which == KEY_A ? 0 : 10;
        boolean ok = Arrays.equals(Arrays.copyOfRange(trailer, from, from + 6), key);
        authSector = ok ? sector : -1;
        authKey = which;
        return ok;
    }

    /** Whether the authenticated key may do it to the block, by its sector trailer. */
    private boolean allowed(int block, int[] rule) throws IOException {
        if (authSector != block / 4) {
            return false;
        }
        byte[] t = card().blocks[authSector * 4 + 3];
        if (authKey == KEY_B && KEY_B_READ[condition(t, 3)] != 0) {
            return false;
        }
        return (rule[condition(t, block % 4)] & authKey) != 0;
    }

    private void check(int block, int[] rule) throws IOException {
        if (!allowed(block, rule)) {
            refuse();
        }
    }

    /** A refused command halts the card: it needs a new authentication. */
    private void refuse() throws IOException {
        authSector = -1;
        throw new IOException("Transceive failed");
    }

    /** C1C2C3 of block j from the access bytes 7 (C1 high nibble) and 8 (C3 high, C2 low nibble). */
    private static int condition(byte[] t, int j) {
        return ((t[7] >> (4 + j)) & 1) << 2 | ((t[8] >> j) & 1) << 1 | ((t[8] >> (4 + j)) & 1);
    }
}
