package ads;

import java.io.IOException;

import adgate.AdGate;
import adserver.AdServer;
import app.mediation.MediationManager;

/** The FenreRia ad tests' set-up: the stand-in ad server on 8089 and a fresh mediation start against it. */
public final class FenreRiaAdServer {
    private FenreRiaAdServer() {
    }

    /** Waits out the app's own mediation start and drops it and the ad gate: a test's new AdGate starts them again. */
    public static void resetMediation() throws InterruptedException {
        if (MediationManager.instance != null) MediationConfigTest.awaitReady();
        MediationManager.instance = null;
        AdGate.instance = null;
    }

    /** Starts the stand-in server, its mediation config giving FenreRia's init params and these units. */
    public static AdServer start(String units) throws IOException {
        AdServer server = AdServer.withBundledData(8089, "US");
        server.mediationConfig = "{\"initParams\":[{\"network\":\"fenreria\",\"params\":"
                + "\"{\\\"appKey\\\":\\\"stand-in-key\\\",\\\"appSecret\\\":\\\"stand-in-secret\\\"}\"}],\"units\":[" + units + "]}";
        return server.start();
    }
}
