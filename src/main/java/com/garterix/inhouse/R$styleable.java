/*
 * Declares two constant arrays of attribute ids: a main set and an extra one.
 */
package com.garterix.inhouse;

public final class R$styleable {
    public static final int[] attrIdsMain = {16843038, 2130968735, 2130968737, 2130969477, 2130969753, 2130969754};
    public static final int[] attrIdsExtra = {2130969479};
}
