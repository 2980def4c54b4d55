package com.example.filemanager

/** Kinds of files the MediaStore queries ask for; see getMediaContentUri for the table of each. */
enum class MediaType {
    IMAGE, VIDEO, AUDIO, DOC, APK, ZIP, FILE, OTHER
}
