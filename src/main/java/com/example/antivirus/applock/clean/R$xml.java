/*
 * Has no members, so no constant can be taken from it.
 */
package com.example.antivirus.applock.clean;

public final class R$xml {
}
