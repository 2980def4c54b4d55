package jsbridge;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The calls a page may make through the web view's bridge: the handler's {@link JsMethod} methods
 * by name, the level each needs, and the parser of the page's messages.
 */
public class JsBridge {
    public final Object handler;
    public final PermissionLevel level;
    public final Map<String, Method> methods = new HashMap<>();
    public final Map<String, Long> permissions = new HashMap<>();
    public final JsRequest.Parser parser = new JsRequest.Parser();

    public JsBridge(Object handler, PermissionLevel level) {
        this.handler = handler;
        this.level = level;
        for (Method method : handler.getClass().getMethods()) {
            JsMethod action = method.getAnnotation(JsMethod.class);
            if (action != null) {
                // Handlers may be anonymous classes, whose public methods reflection can't call
                // from here without this.
                method.setAccessible(true);
                methods.put(action.name(), method);
                permissions.put(action.name(), action.permission());
            }
        }
    }
}
