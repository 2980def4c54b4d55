/*
 * Declares no fields or methods at all.
 */
package com.example.antivirus.applock.clean;

public final class R$interpolator {
}
