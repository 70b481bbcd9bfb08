// Stands in for the charge pile device: starts the stand-in pile (Main) as its own process on the
// pile side of the project's network namespaces (build/netns/setup.sh: scp-pile, 10.99.88.2), so
// that a test or the start command on the app side finds it by the search, and talks to its
// control input.
package chargepile;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ChargePileStandIn {
    private final Process process;
    private final BufferedReader out;
    private final PrintWriter in;

    private ChargePileStandIn(Process process) {
        this.process = process;
        out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        in = new PrintWriter(process.getOutputStream(), true, StandardCharsets.UTF_8);
    }

    /** Runs Main with args (see Main) in scp-pile on this JVM's class path; returns once it is ready. */
    public static ChargePileStandIn startInPileNamespace(String... args) throws IOException, InterruptedException {
        if (new File("build/netns/setup.sh").exists()) {
            new ProcessBuilder("bash", "build/netns/setup.sh").inheritIO().start().waitFor();
        }
        List<String> command = new ArrayList<>(Arrays.asList("ip", "netns", "exec", "scp-pile",
                System.getProperty("java.home") + "/bin/java", "-Djava.net.preferIPv4Stack=true",
                "-cp", System.getProperty("java.class.path"), Main.class.getName()));
        command.addAll(Arrays.asList(args));
        ChargePileStandIn pile = new ChargePileStandIn(new ProcessBuilder(command)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start());
        String line;
        while ((line = pile.out.readLine()) != null && !line.startsWith("ready")) {
            System.err.println(line);
        }
        if (line == null) throw new IOException("the stand-in pile did not start: exit " + pile.process.waitFor());
        return pile;
    }

    /** Sends one control line (plug, unplug, firmware [version], status) and returns its answer. */
    public synchronized String command(String line) throws IOException {
        in.println(line);
        return out.readLine();
    }

    public void stop() throws InterruptedException {
        in.println("quit");
        if (!process.waitFor(5, TimeUnit.SECONDS)) {
            process.destroyForcibly().waitFor();
        }
    }
}
