/*
 * A final class with no fields or methods to use.
 */
package com.example.antivirus.applock.clean;

public final class R$raw {
}
