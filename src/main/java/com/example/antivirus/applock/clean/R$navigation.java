/*
 * Contains no members; no value can be read from it.
 */
package com.example.antivirus.applock.clean;

public final class R$navigation {
}
