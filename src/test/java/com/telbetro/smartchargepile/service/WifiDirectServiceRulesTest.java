package com.telbetro.smartchargepile.service;

import android.os.Looper;

import com.telbetro.smartchargepile.ocpp.BootNotificationReqOuterClass.BootNotificationReq;
import com.telbetro.smartchargepile.ocpp.ClearCacheConfOuterClass.ClearCacheConf;
import com.telbetro.smartchargepile.ocpp.ClearCacheReqOuterClass.ClearCacheReq;
import com.telbetro.smartchargepile.ocpp.HeartbeatReqOuterClass.HeartbeatReq;
import com.telbetro.smartchargepile.ocpp.MeterValuesReqOuterClass.MeterValuesReq;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass.OcppMessage;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass.OcppMessage.DataCase;
import com.telbetro.smartchargepile.ocpp.TriggerMessageConfOuterClass.TriggerMessageConf;
import com.telbetro.smartchargepile.ocpp.TriggerMessageReqOuterClass.TriggerMessageReq;
import com.telbetro.smartchargepile.ocpp.Types;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the local jobs rest on, on a worker's real socket: this test's ServerSocket on loopback
 * port 9988 is the pile's end of the wire (the USR-WiFi framed mode). The worker is started as
 * doSearchDevice starts one for a search answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiDirectServiceRulesTest {
    /**
     * A search answer names the pile either by its module (MODULE) or by its serial (SERIAL).
     */
    private static final String MODULE = "WIFI-T", SERIAL = "SCP-T";
    private final ServiceController<WifiDirectService> service = Robolectric.buildService(WifiDirectService.class).create();
    private final WifiDirectService.DeviceBackgroundWorker worker = service.get().new DeviceBackgroundWorker(true);
    private ServerSocket server;
    private Socket pile;
    private Thread thread;

    private final List<String> connected = new ArrayList<>();

    @Subscriber(tag = "OnConnected")
    public void onConnected(String serial) {
        connected.add(serial);
    }

    /** Starts the worker as a search answer "127.0.0.1,WIFI-T" would, and takes its connection. */
    private void connect() throws IOException {
        connect(MODULE);
    }

    /** The same for an answer that names the pile by its serial, "127.0.0.1,SCP-T". */
    private void connect(String answer) throws IOException {
        server = new ServerSocket();
        // Address reuse lets the next test bind port 9988 again while the last connection is still
        // closing.
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", 9988));
        // The accept times out after 5 s, so a worker that never connects fails the test rather
        // than hanging it.
        server.setSoTimeout(5000);
        // The worker is registered under the answer's name before it runs, as doSearchDevice does.
        synchronized (WifiDirectService.mBackWorkers) {
            WifiDirectService.mBackWorkers.put(answer, worker);
        }
        worker.ip = "127.0.0.1";
        thread = new Thread(service.get().threadGroup, worker);
        thread.start();
        pile = server.accept();
        // With no delay, each write leaves as written, which the split-frame case relies on.
        pile.setTcpNoDelay(true);
        // Reads time out after 3 s, so next() fails if the app sends nothing.
        pile.setSoTimeout(3000);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // The worker is told to end before its socket is closed. join then waits up to 5 s for its
        // thread.
        worker.exit = true;
        service.destroy();
        if (pile != null) {
            pile.close();
            server.close();
            thread.join(5000);
        }
        // Both maps are static and would carry this pile into later tests.
        WifiDirectService.mBackWorkers.clear();
        WifiDirectService.mIP2SN.clear();
    }

    /** The pile's frame: 0x55 0xfd 0xaa, length of what follows up to the sum, 0x61 0x00, message, sum. */
    private static byte[] frame(OcppMessage... messages) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (OcppMessage m : messages) {
            byte[] b = m.toByteArray();
            // The sum covers 0x61 and the message bytes, and only its low byte is written. Message
            // bytes 0x08 0x01 give 0x61 + 0x08 + 0x01 = 0x6a.
            int sum = 0x61;
            for (byte x : b) sum += x & 0xff;
            out.write(0x55);
            out.write(0xfd);
            out.write(0xaa);
            // The length counts 0x61, 0x00 and the message, but not the sum. A 10-byte message
            // gives 0x00 0x0c.
            out.write((b.length + 2) >> 8);
            out.write(b.length + 2);
            out.write(0x61);
            out.write(0x00);
            out.write(b, 0, b.length);
            out.write(sum);
        }
        return out.toByteArray();
    }

    private void write(byte[] bytes) throws IOException {
        OutputStream out = pile.getOutputStream();
        out.write(bytes);
        out.flush();
    }

    /** The app's next frame (0xaa 0xfd 0x55 ... as the pile reads it) and the message in it. */
    private OcppMessage next() throws IOException {
        DataInputStream in = new DataInputStream(pile.getInputStream());
        byte[] head = new byte[7];
        in.readFully(head);
        assertArrayEquals(new byte[]{(byte) 0xaa, (byte) 0xfd, 0x55, 0x61, 0x00},
                new byte[]{head[0], head[1], head[2], head[5], head[6]});
        // The length also counts the 0x61 0x00 already read. That leaves L − 1 bytes: the message,
        // then the sum, which is dropped unchecked.
        byte[] body = new byte[((head[3] & 0xff) << 8 | head[4] & 0xff) - 1];
        in.readFully(body);
        return OcppMessage.parseFrom(Arrays.copyOf(body, body.length - 1));
    }

    private static OcppMessage.Builder from(int id) {
        return OcppMessage.newBuilder().setMessageId(id).setClientId(SERIAL);
    }

    private static OcppMessage heartbeat(int id) {
        return from(id).setHeartbeatReq(HeartbeatReq.newBuilder()).build();
    }

    private static OcppMessage meterValues(int id, String volts) {
        return from(id).setMeterValuesReq(MeterValuesReq.newBuilder().setConnectorId(1).addMeterValue(
                Types.MeterValue.newBuilder().setTimestamp(1).addSampledValue(Types.SampledValue.newBuilder()
                        .setValue(volts).setMeasurand(Types.Measurand.Voltage)))).build();
    }

    /** Message id and kind of each of the app's next n frames. */
    private String answers(int n) throws IOException {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            OcppMessage m = next();
            s.append(i > 0 ? " " : "").append(m.getMessageId()).append(':').append(m.getDataCase());
        }
        return s.toString();
    }

    @Test
    public void eachFrameIsAnsweredWholeTwoInOneReadOrSplitAcrossReads() throws Exception {
        EventBus.getDefault().register(this);
        connect(SERIAL);
        // On connecting, the worker first asks for the pile's boot notification.
        OcppMessage trigger = next();
        assertEquals(TriggerMessageReq.MessageTrigger.BootNotification, trigger.getTriggerMessageReq().getRequestedMessage());
        write(frame(from(trigger.getMessageId()).setTriggerMessageConf(TriggerMessageConf.newBuilder()).build()));
        // The pause lets the worker take the trigger off its queue before the boot notification
        // arrives.
        Thread.sleep(300);

        // a whole frame
        write(frame(from(1001).setBootNotificationReq(BootNotificationReq.newBuilder()
                .setChargePointSerialNumber(SERIAL).setChargePointModel("M")).build()));
        assertEquals("1001:BOOTNOTIFICATIONCONF", answers(1));
        assertEquals(SERIAL, worker.getChargePile().getChargePointSerialNumber());
        // OnConnected reaches the subscriber only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(SERIAL), connected);   // Home is told

        // two frames in one read: the pile's meter values, each its own message
        write(frame(meterValues(11, "229.5"), meterValues(12, "231.5")));
        assertEquals("11:METERVALUESCONF 12:METERVALUESCONF", answers(2));
        // The voltage is taken from the later frame's sample, 231.5.
        assertEquals(231.5, worker.getChargePile().getConnector(1).getVoltage(), 0);

        // three frames, the second split across two reads
        byte[] three = frame(heartbeat(21), heartbeat(22), heartbeat(23));
        // The cut falls 10 bytes into the second frame, past its 7-byte header, so the split lies
        // inside the message.
        int cut = frame(heartbeat(21)).length + 10;
        write(Arrays.copyOf(three, cut));
        Thread.sleep(300);
        write(Arrays.copyOfRange(three, cut, three.length));
        assertEquals("21:HEARTBEATCONF 22:HEARTBEATCONF 23:HEARTBEATCONF", answers(3));
    }

    @Test
    public void aRequestIsSentThreeTimesTwoSecondsApartUntilItsAnswerAndAnswersGoOneAtATime() throws Exception {
        connect();
        OcppMessage trigger = next();
        long first = System.currentTimeMillis();
        // a screen's request waits behind the unanswered one
        OcppMessage clear = from(900001).setClientId(MODULE).setClearCacheReq(ClearCacheReq.newBuilder()).build();
        service.get().sendMessage(clear);
        // Each resend comes 2 s after the one before, so 4 s leaves room for one wait.
        pile.setSoTimeout(4000);
        assertEquals(trigger, next());
        long second = System.currentTimeMillis();
        assertEquals(trigger, next());
        long third = System.currentTimeMillis();
        // (the resend waits 2 s after the last send; the slack is this side's wake-up)
        assertTrue(second - first > 1800 && third - second > 1800);
        // after its third send the trigger is dropped and the next request goes out
        assertEquals(clear, next());

        // its answer takes it off the queue: what comes next is the answer to the pile's boot
        write(frame(from(900001).setClearCacheConf(ClearCacheConf.newBuilder()).build()));
        Thread.sleep(300);
        write(frame(from(31).setBootNotificationReq(BootNotificationReq.newBuilder().setChargePointSerialNumber(SERIAL)).build()));
        Thread.sleep(100);
        write(frame(heartbeat(32)));
        assertEquals("31:BOOTNOTIFICATIONCONF", answers(1));
        long answered = System.currentTimeMillis();
        assertEquals("32:HEARTBEATCONF", answers(1));
        assertTrue(System.currentTimeMillis() - answered > 200);   // 250 ms after the one before
    }

    /** (OcppMessagesTest checks the table's names against the cases; here, the worker's own lookup.) */
    @Test
    public void eachDataCaseFindsItsHandlerAndEveryHandlerSitsAtItsCase() throws Exception {
        // The table is indexed by DataCase number.
        String[] table = worker.doMethod;
        for (DataCase c : DataCase.values()) {
            // looked up as run() looks it up for a message of that case
            WifiDirectService.DeviceBackgroundWorker.class.getMethod(table[c.getNumber()], OcppMessage.class);
        }
        for (Method m : WifiDirectService.DeviceBackgroundWorker.class.getMethods()) {
            if (m.getName().startsWith("do") && !m.getName().equals("doDefault")
                    && Arrays.equals(m.getParameterTypes(), new Class<?>[]{OcppMessage.class})) {
                // Handler names are "do" followed by the case in camel case, so upper-casing gives
                // the DataCase name: doHeartbeatReq becomes HEARTBEATREQ. A do-method with no
                // matching case makes valueOf throw.
                assertEquals(m.getName(), table[DataCase.valueOf(m.getName().substring(2).toUpperCase()).getNumber()]);
            }
        }
    }
}
