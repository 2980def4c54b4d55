/*
 * The three sort keys: by size, by name or by date.
 */
package com.example.antivirus.applock.clean.functions.appmanager.viewmodels

enum class SortOrder {
    SIZE, NAME, DATE
}
