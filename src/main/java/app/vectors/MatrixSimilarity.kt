/*
 * Compares two images by three channels of 256 floats. It sums the square root of each
 * element-wise product, divides by three and calls the pair similar above 0.98: identical channels
 * that each sum to 1 give 3 / 3 = 1. serialize writes all 768 values into one flat JSON array,
 * channel by channel.
 */
package app.vectors

import org.json.JSONArray

class MatrixSimilarity : Similarity() {
    val vectors =
        Array(3) { FloatArray(256) }

    override fun isSimilar(anotherBitmapPreview: Similarity): Boolean {
        if (anotherBitmapPreview is MatrixSimilarity) {
            var similarContour = 0.0

            for (x in vectors.indices) {
                for (y in vectors[0].indices) {
                    similarContour += Math.sqrt((anotherBitmapPreview.vectors[x][y] * vectors[x][y]).toDouble())
                }
            }

            // Average over the three channels
            similarContour /= 3.0
            return similarContour > 0.98
        } else {
            // Any other Similarity subtype never counts as similar.
            return false
        }
    }

    override fun serialize(): String {
        val jsonArray = JSONArray()
        for (x in vectors.indices) {
            for (y in vectors[0].indices) {
                jsonArray.put(vectors[x][y].toDouble())
            }
        }

        return jsonArray.toString()
    }
}
