/*
 * Defines no fields, so it gives callers no constants.
 */
package com.example.antivirus.applock.clean;

public final class R$menu {
}
