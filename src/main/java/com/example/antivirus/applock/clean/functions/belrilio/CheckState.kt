/*
 * Declares three check states, SOME, NO_CHECK and ALL_CHECK, with no behavior.
 */
package com.example.antivirus.applock.clean.functions.belrilio

enum class CheckState {
    SOME, NO_CHECK, ALL_CHECK
}
