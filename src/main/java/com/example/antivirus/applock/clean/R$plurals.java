/*
 * Declares nothing beyond the class itself, so it has no constants.
 */
package com.example.antivirus.applock.clean;

public final class R$plurals {
}
