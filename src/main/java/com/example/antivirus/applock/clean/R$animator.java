/*
 * Declares no members, so it offers no constants to read.
 */
package com.example.antivirus.applock.clean;

public final class R$animator {
}
