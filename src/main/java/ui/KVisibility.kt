package ui

/**
 * Represents the source code visibilities supported in Kotlin.
 */
enum class KVisibility {

    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal and compareTo results.
     */
    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE
}
