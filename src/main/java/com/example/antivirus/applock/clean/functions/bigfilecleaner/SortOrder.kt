/*
 * Names the two sort directions, ascending and descending.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner

enum class SortOrder {
    ASC,
    DESC
}
