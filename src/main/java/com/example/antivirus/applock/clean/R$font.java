/*
 * A final class that holds no members or values.
 */
package com.example.antivirus.applock.clean;

public final class R$font {
}
