package fenreria.tracker;

import java.util.List;

public class TrackerRemoveEmitter implements fh.o_2<String[]> {

    public final TrackerManager manager;

    public final String trackerUrl;

    public TrackerRemoveEmitter(TrackerManager manager, String url) {
        this.manager = manager;
        this.trackerUrl = url;
    }

    @Override
    public void d(fh.n_2<String[]> emitter) {
        TrackerManager manager = this.manager;

        sh.e_2.a_2 e = (sh.e_2.a_2) emitter;
        if (manager.pendingTrackers.contains(trackerUrl)) {
            manager.pendingTrackers.remove(trackerUrl);
            manager.pendingTrackers.size();
            List pending = manager.pendingTrackers;
            int size = pending.size();
            String[] values = (String[]) pending.toArray(new String[size]);
            e.b(values);
        }
        e.c();
    }
}
