/*
 * Makes a string ASCII-only by replacing each non-ASCII code point with a single '?'.
 */
package app.ads;

public class AsciiUtils {

    // 正则匹配对header中的值进行编码返回。
    public static String toAscii(String input) {
        String pattern = "[^\\x00-\\x7F]";
        String replacement = "?";
        return input.replaceAll(pattern, replacement);
    }

}
