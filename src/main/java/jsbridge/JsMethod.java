package jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a handler method that an ad page may call through the web view's "xblocal" bridge, under
 * name; permission holds the level bits the page's domain needs (0: any page).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsMethod {
    String name();

    long permission() default 0;
}
