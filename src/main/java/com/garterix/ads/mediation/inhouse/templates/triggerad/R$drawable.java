/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.garterix.ads.mediation.inhouse.templates.triggerad;

public final class R$drawable {
}
