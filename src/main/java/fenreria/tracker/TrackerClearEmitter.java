package fenreria.tracker;

public class TrackerClearEmitter implements fh.o_2<String[]> {

    public final TrackerManager manager;

    public TrackerClearEmitter(TrackerManager manager) {
        this.manager = manager;
    }

    /**
     * Empties the pending list and passes an empty array to e.b, matching the now-cleared list.
     */
    @Override
    public void d(fh.n_2<String[]> emitter) {
        TrackerManager manager = this.manager;
        manager.pendingTrackers.clear();

        sh.e_2.a_2 e = (sh.e_2.a_2) emitter;
        e.b(new String[0]);
        e.c();
    }
}
