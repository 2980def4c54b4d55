package com.example.bigfile

/** The big-file categories: each has its own list screen and LiveData in BigFileManager. */
enum class BigFileRepository {
    PHOTO, VIDEO, AUDIO, DOCUMENT, OTHER
}
