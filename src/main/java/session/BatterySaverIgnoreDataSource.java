package session;

import android.app.Application;

import floating.FloatingIconController;
import floatingadconfig.FloatingAdConfig;

/**
 * The floating icon ad's session (FenreRiaManager.adSession): the application it shows in and the
 * controller that places the icon; dismiss() takes the icon off the screen.
 */
public class BatterySaverIgnoreDataSource {
    public final Object application;
    public final Object iconController;

    public BatterySaverIgnoreDataSource(Application application, FloatingAdConfig config) {
        this.application = application;
        this.iconController = new FloatingIconController(application, config);
    }

    public void dismiss() {
        ((FloatingIconController) iconController).release();
    }
}
