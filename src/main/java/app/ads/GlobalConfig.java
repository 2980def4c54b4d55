/*
 * Holds one process-wide mutable string, shared through a static field.
 */
package app.ads;

public class GlobalConfig {

    public static String value;
}
