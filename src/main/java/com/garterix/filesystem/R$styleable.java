/*
 * Declares no styleable fields, so this class supplies no resource identifiers.
 */
package com.garterix.filesystem;

public final class R$styleable {
}
