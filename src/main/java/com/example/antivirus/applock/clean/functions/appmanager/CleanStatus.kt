/*
 * Three clean states declared in order: PENDING, CLEANING, DONE.
 */
package com.example.antivirus.applock.clean.functions.appmanager

enum class CleanStatus {
    PENDING,
    CLEANING,
    DONE
}
