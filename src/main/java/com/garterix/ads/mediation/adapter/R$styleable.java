/*
 * Holds a one-entry styleable attribute array of resource identifiers.
 */
package com.garterix.ads.mediation.adapter;

public final class R$styleable {
    public static final int[] attrs = {2130968683};
}
