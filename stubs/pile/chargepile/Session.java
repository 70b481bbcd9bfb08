// Stands in for the charge pile device: one app worker's TCP connection to the pile's port 9988,
// OcppMessage bytes raw or each in a USR-WiFi frame. The app reads one message per read, so every
// message goes out in one write, GAP_MS after the one before; the pile's own requests go one at a
// time, each waiting for its Conf (or TIMEOUT_MS).
package chargepile;

import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass.OcppMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

final class Session {
    static final long GAP_MS = 600, TIMEOUT_MS = 5000, TICK_MS = 2000;
    /** The pile's message ids, apart from the small ones the app counts. */
    private static final AtomicInteger ids = new AtomicInteger(0x40000000);

    private final Pile pile;
    private final Socket socket;
    private final InputStream in;
    private final OutputStream out;
    private final Deque<OcppMessage> confs = new ArrayDeque<>();
    private final Deque<Request> requests = new ArrayDeque<>();
    private Request outstanding;
    private long outstandingSince, lastWrite, nextTick = System.currentTimeMillis() + TICK_MS, nextMeter;
    /** While a request of the app is being answered: its Conf goes out before what it sets off. */
    private boolean answering;

    Session(Pile pile, Socket socket) throws IOException {
        this.pile = pile;
        this.socket = socket;
        in = socket.getInputStream();
        out = socket.getOutputStream();
    }

    void start() {
        new Thread(this::readLoop, "pile-read").start();
        new Thread(this::writeLoop, "pile-write").start();
    }

    boolean open() {
        return !socket.isClosed();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            notifyAll();
        }
    }

    /** Sends a pile request; onConf gets the app's Conf, or null when none came. */
    void request(OcppMessage.Builder message, Consumer<OcppMessage> onConf) {
        message.setMessageId(ids.incrementAndGet()).setClientId(pile.serial);
        synchronized (this) {
            requests.add(new Request(message.build(), onConf));
            notifyAll();
        }
    }

    synchronized boolean idle() {
        return requests.isEmpty();
    }

    private void readLoop() {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (true) {
                int n = in.read(buf);
                if (n < 0) break;
                if (pile.usr) {
                    frames.write(buf, 0, n);
                    byte[] b = frames.toByteArray();
                    int i = deframe(b);
                    frames.reset();
                    frames.write(b, i, b.length - i);
                } else {
                    // raw: a message is what comes before a pause (the app sends them 250 ms apart)
                    ByteArrayOutputStream m = new ByteArrayOutputStream();
                    m.write(buf, 0, n);
                    socket.setSoTimeout(50);
                    try {
                        while ((n = in.read(buf)) > 0) m.write(buf, 0, n);
                    } catch (SocketTimeoutException ignored) {
                    }
                    socket.setSoTimeout(0);
                    receive(m.toByteArray());
                    if (n < 0) break;
                }
            }
        } catch (IOException e) {
            Main.log("connection: " + e);
        }
        close();
    }

    /** Takes the whole frames 0xaa 0xfd 0x55 lenHi lenLo 0x61 0x00 msg sum off b; returns the bytes used. */
    private int deframe(byte[] b) {
        int i = 0;
        while (b.length - i >= 7) {
            if ((b[i] & 0xff) != 0xaa || (b[i + 1] & 0xff) != 0xfd || (b[i + 2] & 0xff) != 0x55) {
                i++;
                continue;
            }
            int len = (b[i + 3] & 0xff) << 8 | (b[i + 4] & 0xff);
            if (b.length - i < len + 6) break;
            int sum = 0;
            for (int j = 0; j < len; j++) sum += b[i + 5 + j] & 0xff;
            if (len >= 2 && b[i + 5] == 0x61 && b[i + 6] == 0 && (byte) sum == b[i + 5 + len]) {
                receive(Arrays.copyOfRange(b, i + 7, i + 5 + len));
            } else {
                Main.log("bad frame dropped");
            }
            i += len + 6;
        }
        return i;
    }

    private void receive(byte[] bytes) {
        OcppMessage m;
        try {
            m = OcppMessage.parseFrom(bytes);
        } catch (IOException e) {
            Main.log("unparsable message dropped: " + e.getMessage());
            return;
        }
        Main.log("<< " + Main.describe(m));
        if (m.getDataCase().name().endsWith("CONF")) {
            Request done = null;
            synchronized (this) {
                if (outstanding != null && outstanding.message.getMessageId() == m.getMessageId()) {
                    done = outstanding;
                    outstanding = null;
                    notifyAll();
                }
            }
            if (done != null) done.onConf.accept(m);
            return;
        }
        synchronized (this) {
            answering = true;
        }
        OcppMessage.Builder conf = null;
        try {
            conf = pile.handle(this, m);
        } catch (RuntimeException e) {
            Main.log("failed on " + Main.describe(m) + ": " + e);
        }
        synchronized (this) {
            if (conf != null) confs.add(conf.setMessageId(m.getMessageId()).setClientId(pile.serial).build());
            answering = false;
            notifyAll();
        }
    }

    private record Request(OcppMessage message, Consumer<OcppMessage> onConf) {
    }

    private void writeLoop() {
        try {
            while (open()) {
                long now = System.currentTimeMillis();
                if (now >= nextTick && idle()) {   // the periodic report waits for the requests before it
                    nextTick = now + TICK_MS;
                    boolean meter = now >= nextMeter;
                    if (meter) nextMeter = now + pile.meterInterval() * 1000L;
                    pile.report(this, meter);
                }
                OcppMessage next = null;
                Request expired = null;
                synchronized (this) {
                    if (outstanding != null && now - outstandingSince > TIMEOUT_MS) {
                        expired = outstanding;
                        outstanding = null;
                    }
                    if (!confs.isEmpty()) {
                        next = confs.poll();
                    } else if (outstanding == null && !answering && !requests.isEmpty()) {
                        outstanding = requests.poll();
                        next = outstanding.message;
                    } else if (expired == null) {
                        wait(200);
                    }
                }
                if (expired != null) {
                    Main.log("no answer to " + Main.describe(expired.message));
                    expired.onConf.accept(null);
                }
                if (next == null) continue;
                long wait = lastWrite + GAP_MS - System.currentTimeMillis();
                if (wait > 0) Thread.sleep(wait);
                write(next);
                synchronized (this) {
                    lastWrite = System.currentTimeMillis();
                    if (outstanding != null && outstanding.message == next) outstandingSince = lastWrite;
                }
            }
        } catch (IOException | InterruptedException e) {
            Main.log("connection: " + e);
        }
        close();
        pile.closed(this);
    }

    private void write(OcppMessage m) throws IOException {
        Main.log(">> " + Main.describe(m));
        byte[] b = m.toByteArray();
        if (pile.usr) {
            byte[] f = new byte[b.length + 8];
            f[0] = 0x55;
            f[1] = (byte) 0xfd;
            f[2] = (byte) 0xaa;
            f[3] = (byte) ((b.length + 2) >> 8);
            f[4] = (byte) (b.length + 2);
            f[5] = 0x61;
            int sum = 0x61;
            for (int i = 0; i < b.length; i++) sum += b[i] & 0xff;
            System.arraycopy(b, 0, f, 7, b.length);
            f[f.length - 1] = (byte) sum;
            b = f;
        }
        out.write(b);
        out.flush();
    }
}
