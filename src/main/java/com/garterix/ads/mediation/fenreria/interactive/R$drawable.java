/*
 * Empty resource holder class in this package; it declares no members.
 */
package com.garterix.ads.mediation.fenreria.interactive;

public final class R$drawable {
}
