package app.ads;

import java.util.Set;

public class StringSetMapper implements kh.d_2 {

    public final String cacheKey;
    public final String[] names;

    public StringSetMapper(String cacheKey, String[] names) {
        this.cacheKey = cacheKey;
        this.names = names;
    }

    /**
     * The input must be a byte[]; any other type throws ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        byte[] data = (byte[]) o;
        Set<String> set = WebResourceCache.collectResourceUrls(cacheKey, data, names);
        set.toString();
        Thread.currentThread().getName();
        return fh.m_2.f(set.toArray(new String[0]));
    }
}
