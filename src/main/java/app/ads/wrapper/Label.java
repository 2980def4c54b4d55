/*
 * An immutable holder for one text string, set at construction.
 */
package app.ads.wrapper;

public class Label {

    public final String text;

    public Label(String text) {
        this.text = text;
    }
}
