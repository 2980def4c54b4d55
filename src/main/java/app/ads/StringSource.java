/*
 * Value provider whose base getValue returns null; subclasses may override it.
 */
package app.ads;

public class StringSource {
    public String getValue(){
        return null;
    }
}
