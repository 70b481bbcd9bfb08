// Stands in for the charge pile device: answers the app's search on UDP 48899, takes the app's
// connections on TCP 9988, and reads control lines on stdin (plug, unplug, firmware [version],
// status, quit), one answer line each on stdout. Log lines go to stderr.
// Options: --serial S --model M --vendor V --firmware N --mode raw|usr --address A (the address
// the search answer names; by default its own address towards the searching app) --module ID (the
// WiFi module's own id that the search answer names; by default "WIFI-" and the serial).
package chargepile;

import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass.OcppMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Main {
    public static void main(String[] args) throws IOException {
        System.setProperty("java.net.preferIPv4Stack", "true");
        Map<String, String> o = new HashMap<>(Map.of("serial", "SCP000001", "model", "SCP-7K@32A",
                "vendor", "Stand-in", "firmware", "100", "mode", "usr"));
        for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        Pile pile = new Pile(o.get("serial"), o.get("model"), o.get("vendor"), Integer.parseInt(o.get("firmware")),
                !"raw".equals(o.get("mode")));
        DatagramSocket udp = new DatagramSocket(48899);
        ServerSocket tcp = new ServerSocket();
        tcp.setReuseAddress(true);
        tcp.bind(new InetSocketAddress(9988));
        String module = o.getOrDefault("module", "WIFI-" + pile.serial);
        thread(() -> search(udp, pile, o.get("address"), module));
        thread(() -> {
            while (true) {
                Socket s = tcp.accept();
                log("app connected from " + s.getRemoteSocketAddress());
                Session session = new Session(pile, s);
                pile.sessions.add(session);
                session.start();
            }
        });
        System.out.println("ready " + pile.serial + " " + (pile.usr ? "usr" : "raw"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                if (!line.isBlank()) System.out.println(pile.command(line));
            } catch (RuntimeException e) {
                System.out.println("error " + e);
            }
        }
        System.exit(0);
    }

    /**
     * Answers "smart_chargepile_search" with "address,module", plus ",smart_wifi" in the raw mode:
     * the WiFi module names itself; the pile's serial comes with its BootNotification, under which
     * the app then registers the connection.
     */
    private static void search(DatagramSocket udp, Pile pile, String address, String module) throws IOException {
        byte[] buf = new byte[512];
        while (true) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            udp.receive(p);
            if (!new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8).trim().equals("smart_chargepile_search")) {
                continue;
            }
            String own = address;
            if (own == null) {
                // the address on the interface that reaches the app: the one the search came in on
                try (DatagramSocket probe = new DatagramSocket()) {
                    probe.connect(p.getAddress(), p.getPort());
                    own = probe.getLocalAddress().getHostAddress();
                }
            }
            String answer = own + "," + module + (pile.usr ? "" : ",smart_wifi");
            log("search from " + p.getSocketAddress() + ", answer " + answer);
            byte[] b = answer.getBytes(StandardCharsets.UTF_8);
            udp.send(new DatagramPacket(b, b.length, p.getSocketAddress()));
        }
    }

    interface Loop {
        void run() throws IOException;
    }

    private static void thread(Loop loop) {
        Thread t = new Thread(() -> {
            try {
                loop.run();
            } catch (IOException e) {
                log("stopped: " + e);
            }
        });
        t.setDaemon(true);
        t.start();
    }

    static void log(String line) {
        System.err.println("pile: " + line);
    }

    static String describe(OcppMessage m) {
        String d = m.getDataCase() + " #" + m.getMessageId();
        if (m.hasDataTransferReq()) d += " " + m.getDataTransferReq().getMessageId();
        if (m.hasDataTransferConf()) d += " " + m.getDataTransferConf().getStatus() + " " + m.getDataTransferConf().getDataCase();
        return d;
    }
}
