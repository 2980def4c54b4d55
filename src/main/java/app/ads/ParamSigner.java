package app.ads;

import java.nio.charset.StandardCharsets;
import java.security.DigestException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters (appSecret among them): the lowercase hex MD5 of "key=value" pairs in
 * key order joined with "&".
 */
public class ParamSigner {
    public static String sign(Map<?, ?> params) throws DigestException {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>((Map) params).entrySet()) {
            if (text.length() > 0) text.append('&');
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b & 0xF0) >> 4, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new DigestException(e.getMessage());
        }
    }
}
