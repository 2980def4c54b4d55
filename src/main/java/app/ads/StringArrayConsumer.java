/*
 * RxJava consumer that unpacks a two-element string array into install source and installer
 * package.
 */
package app.ads;

import io.reactivex.functions.Consumer;

public class StringArrayConsumer implements Consumer<String[]> {
    @Override
    public void accept(String[] strings) {
        // Arrays of any other length are ignored.
        if (strings.length == 2) {
            String installedFrom = strings[0];
            String installerPackage = strings[1];
            Thread.currentThread().getName();
        }
    }
}
