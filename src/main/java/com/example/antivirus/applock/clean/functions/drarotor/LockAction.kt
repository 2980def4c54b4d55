/*
 * Enumerates the two bulk lock actions, LOCK_ALL and UNLOCK_ALL.
 */
package com.example.antivirus.applock.clean.functions.drarotor

enum class LockAction{
    LOCK_ALL, UNLOCK_ALL
}
