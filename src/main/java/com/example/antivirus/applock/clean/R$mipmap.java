/*
 * An empty final class with nothing to reference.
 */
package com.example.antivirus.applock.clean;

public final class R$mipmap {
}
