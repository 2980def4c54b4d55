package interactive;

/**
 * The floating icon's controller in random-icon mode (InteractiveAdView's default): the query
 * names no fixed icon and the server picks one, so it loads and shows like IconAdController.
 */
public class RandomIconAdController extends IconAdController {
    public RandomIconAdController(InteractiveAdView view) {
        super(view);
    }
}
