/*
 * Holds a float score paired with a text label, both read-only.
 */
package app.tallalia.model

class ScoredLabel(value: Float, label: String){
    val value = value
    val label = label
}
