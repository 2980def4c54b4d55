/*
 * Stateless listener given to each shown app-open ad; it ignores the manager it receives.
 */
package app.appopen;

public class AppOpenAdCallbacks implements AppOpenListener {

    public AppOpenAdCallbacks(AppOpenAdManager manager) {
    }


}
