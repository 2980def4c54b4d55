/*
 * An empty class with no constants to read.
 */
package com.example.antivirus.applock.clean;

public final class R$integer {
}
