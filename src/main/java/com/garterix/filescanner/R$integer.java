/*
 * Declares no integer fields, so this class supplies no resource identifiers.
 */
package com.garterix.filescanner;

public final class R$integer {
}
