/*
 * Has no members, so any reference to a field here fails to compile.
 */
package com.example.antivirus.applock.clean;

public final class R$bool {
}
