/*
 * Checks how a firmware image is cut into 512-byte fragments with a CRC-32, and how a pile worker
 * answers the pile's info and fragment DataTransfers from the image set through
 * ChargePileUtil.setFirmwareFile. The image is a static setting, so tearDown clears it after each
 * test. The second test asks for the info, then for the info of another version, then for each
 * fragment, and then for one past the end. It joins the fragment payloads back together and
 * compares them with the source bytes and the 0xff padding.
 */
package com.telbetro.smartchargepile.service;

import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.ocpp.DataTransferConfOuterClass.DataTransferConf;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass.OcppMessage;
import com.telbetro.smartchargepile.util.ChargePileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Random;
import java.util.zip.CRC32;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The local firmware upgrade's image: ChargePileUtil.Firmware's fragments and CRC-32, and the
 * info and fragments that a pile worker answers the pile's DataTransfers with.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareFragmentsTest {

    @After
    public void tearDown() {
        // The image set here outlives the test, so clearing it keeps one test's firmware from
        // reaching the next.
        ChargePileUtil.setFirmwareFile(null);
    }

    private static byte[] image(int len) {
        byte[] bin = new byte[len];
        // Seeding with the length gives the same bytes for a given length on every run; a length
        // of 0 gives an empty array.
        new Random(len).nextBytes(bin);
        return bin;
    }

    private static long crc32(byte[] b) {
        // java.util.zip.CRC32 is the standard CRC-32, and getValue returns it as an unsigned value
        // in a long.
        CRC32 crc = new CRC32();
        crc.update(b);
        return crc.getValue();
    }

    @Test
    public void firmwareCountsWhole512ByteFragmentsAndTakesTheStandardCrc32() {
        // Each pair is a length and the fragment count it needs, rounded up to whole 512-byte
        // fragments: 1300 is 512 + 512 + 276, so 3; 512 is exactly 1, and 0 bytes needs none.
        int[][] lenAndFragments = {{0, 0}, {1, 1}, {512, 1}, {513, 2}, {1300, 3}};
        for (int[] c : lenAndFragments) {
            ChargePileUtil.Firmware firmware = new ChargePileUtil.Firmware(7, image(c[0]));
            assertEquals(c[0], firmware.len);
            assertEquals(512, firmware.frag_len);
            assertEquals("fragments of " + c[0], c[1], firmware.frag_num);
            assertEquals("crc of " + c[0], crc32(firmware.bin), firmware.crc);
        }
    }

    private static OcppMessage ask(WifiDirectService.DeviceBackgroundWorker worker, DataTransferReqOuterClass.DataTransferReq.Builder req) {
        // Wraps the request in message 5 from client SN1, with the vendor id set, and returns the
        // worker's built answer.
        return worker.doDataTransferReq(OcppMessage.newBuilder().setMessageId(5).setClientId("SN1")
                .setDataTransferReq(req.setVendorId("smartchargepile.x-cheng.com")).build()).build();
    }

    @Test
    public void workerAnswersTheInfoAndEachFragmentTheLastPaddedWith0xff() {
        byte[] bin = image(1300);
        ChargePileUtil.setFirmwareFile(new ChargePileUtil.Firmware(101, bin));
        WifiDirectService.DeviceBackgroundWorker worker = new WifiDirectService().new DeviceBackgroundWorker(true);
        worker.chargePile = new ChargePile("M", "SN1", "V", "100");

        DataTransferConf info = ask(worker, DataTransferReqOuterClass.DataTransferReq.newBuilder().setMessageId("DataFirmwareUpgradeInfoReq")
                .setDataFirmwareUpgradeInfoReq(DataTransferReqOuterClass.DataFirmwareUpgradeInfoReq.newBuilder())).getDataTransferConf();
        assertEquals(DataTransferConf.DataTransferStatus.Accepted, info.getStatus());
        assertEquals(101, info.getDataFirmwareUpgradeInfoConf().getVersion());
        assertEquals(1300, info.getDataFirmwareUpgradeInfoConf().getLen());
        assertEquals(3, info.getDataFirmwareUpgradeInfoConf().getFragNum());
        // The mask reads the field's low 32 bits as unsigned, the same form CRC32.getValue gives,
        // so the two values can be compared.
        assertEquals(crc32(bin), info.getDataFirmwareUpgradeInfoConf().getCrc() & 0xffffffffL);

        // Asking about version 102 while 101 is loaded is rejected, and the conf carries version
        // 0.
        DataTransferConf other = ask(worker, DataTransferReqOuterClass.DataTransferReq.newBuilder().setMessageId("DataFirmwareUpgradeInfoReq")
                .setDataFirmwareUpgradeInfoReq(DataTransferReqOuterClass.DataFirmwareUpgradeInfoReq.newBuilder().setVersion(102))).getDataTransferConf();
        assertEquals(DataTransferConf.DataTransferStatus.Rejected, other.getStatus());
        assertEquals(0, other.getDataFirmwareUpgradeInfoConf().getVersion());

        byte[] image = new byte[0];
        for (int frag = 0; frag < 3; frag++) {
            DataTransferConf f = ask(worker, DataTransferReqOuterClass.DataTransferReq.newBuilder().setMessageId("DataFirmwareUpgradeReq")
                    .setDataFirmwareUpgradeReq(DataTransferReqOuterClass.DataFirmwareUpgradeReq.newBuilder().setVersion(101).setFragId(frag)))
                    .getDataTransferConf();
            assertEquals(DataTransferConf.DataTransferStatus.Accepted, f.getStatus());
            assertEquals(frag, f.getDataFirmwareUpgradeConf().getFragId());
            byte[] data = f.getDataFirmwareUpgradeConf().getData().toByteArray();
            // Every fragment is a full 512 bytes, the last one included: it holds 1300 - 1024 =
            // 276 image bytes.
            assertEquals(512, data.length);
            assertEquals(crc32(data), f.getDataFirmwareUpgradeConf().getCrc() & 0xffffffffL);
            // The firmware keeps the id of the fragment it last served.
            assertEquals(frag, ChargePileUtil.getFirmwareFile().cur_frag_id);
            image = Arrays.copyOf(image, image.length + data.length);
            System.arraycopy(data, 0, image, image.length - data.length, data.length);
        }
        assertArrayEquals(bin, Arrays.copyOf(image, 1300));
        // Three fragments make 1536 bytes, so 236 bytes after the image must be 0xff.
        byte[] padding = new byte[1536 - 1300];
        Arrays.fill(padding, (byte) 0xff);
        assertArrayEquals(padding, Arrays.copyOfRange(image, 1300, 1536));

        // Fragment ids run from 0 to 2, so id 3 is past the end: its answer carries no fragment
        // and is not Accepted.
        DataTransferConf past = ask(worker, DataTransferReqOuterClass.DataTransferReq.newBuilder().setMessageId("DataFirmwareUpgradeReq")
                .setDataFirmwareUpgradeReq(DataTransferReqOuterClass.DataFirmwareUpgradeReq.newBuilder().setVersion(101).setFragId(3)))
                .getDataTransferConf();
        assertFalse(past.hasDataFirmwareUpgradeConf());
        assertFalse(past.getStatus() == DataTransferConf.DataTransferStatus.Accepted);
    }
}
