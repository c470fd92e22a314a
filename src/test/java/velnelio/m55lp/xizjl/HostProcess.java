package velnelio.m55lp.xizjl;

import org.robolectric.shadows.ShadowProcess;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host's part of a phone's start: on a phone the app's process is named after its package
 * (/proc/&lt;pid&gt;/cmdline), which InitTaskManager reads to run the main-process tasks. Robolectric's
 * pid is 0, so this points Process.myPid() at a helper process whose command line is the package name.
 */
public final class HostProcess {
    private static Process named;

    private HostProcess() {
    }

    /** Call before the app's start (Robolectric resets the pid after each test). */
    public static synchronized void name() throws Exception {
        String packageName = "velnelio.m55lp.xizjl";
        if (named == null || !named.isAlive()) {
            // exec -a sets argv[0]; cat with no arguments waits on its stdin until this JVM ends.
            named = new ProcessBuilder("bash", "-c", "exec -a " + packageName + " cat").start();
            long end = System.currentTimeMillis() + 5000;
            while (!cmdline(named.pid()).startsWith(packageName) && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        }
        ShadowProcess.setPid((int) named.pid());
    }

    private static String cmdline(long pid) throws Exception {
        return new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/cmdline")), StandardCharsets.UTF_8);
    }
}
