/*
 * Holds two strings that initialize passes on to the Initializer.
 */
package fenreria.tracker;

public class Config {
    public String name;
    public String label;
}
