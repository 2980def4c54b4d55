/*
 * Ad event callbacks plus a notice that the user left the application.
 */
package ads.listener;

public interface AppLeaveListener extends AdEventListener {

    void onAdLeftApplication();
}
