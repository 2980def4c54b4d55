/*
 * Base for image comparisons: a similarity test, string serialization and a mutable score.
 */
package app.vectors

abstract class Similarity {

    var score = 0.0

    abstract fun isSimilar(anotherBitmapPreview: Similarity): Boolean

    abstract fun serialize(): String
}
