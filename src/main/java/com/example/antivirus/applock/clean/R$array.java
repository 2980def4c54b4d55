/*
 * An empty holder class that defines no fields or methods.
 */
package com.example.antivirus.applock.clean;

public final class R$array {
}
