package fenreria.tracker;

import android.app.Application;

/**
 * Owns the AdInitManager. started turns true when SwitchConsumer makes the first init request.
 */
public class Initializer implements AdInitManager.AdHost {
    public final AdInitManager loader;
    public final ReadyCallback callback;
    public final Application application;
    public boolean started = false;


    /**
     * Instantiates a new Initializer.
     *
     * @param application the application
     * @param config      the config
     * @param callback    the callback
     */
    public Initializer(Application application, Config config, ReadyCallback callback) {
        this.application = application;
        this.callback = callback;
        // The manager gets this before loader is assigned, so its constructor must not read
        // loader.
        loader = new AdInitManager(application, config, this);
    }

}
