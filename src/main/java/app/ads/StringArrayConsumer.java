package app.ads;

import app.functional.ThrowingConsumer;

public class StringArrayConsumer implements ThrowingConsumer<String[]> {
    @Override
    public void accept(String[] strings) {
        if (strings.length == 2) {
            String installedFrom = strings[0];
            String installerPackage = strings[1];
            Thread.currentThread().getName();
        }
    }
}
