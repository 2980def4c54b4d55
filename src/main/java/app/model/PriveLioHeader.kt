/*
 * Header entry that carries an id, a current selection count and a total size. It narrows the base
 * identity test so that a header matches only another header whose three values are all equal.
 */
package app.model

 class PriveLioHeader(override var id: Int, var currentSelected: Int, var sizeTotal: Int): PriveLio2() {

    override fun isSameItem(other: PriveLio2): Boolean {
        // A count change breaks the match: id 1 with 2 of 5 selected is not the same item as id 1
        // with 3 of 5.
        return (other is  PriveLioHeader && other.id == id &&  other.currentSelected == currentSelected && other.sizeTotal == sizeTotal)
    }

     override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is PriveLioHeader) return false

         if (id != other.id) return false
         if (currentSelected != other.currentSelected) return false
         if (sizeTotal != other.sizeTotal) return false

         return true
     }

     override fun hashCode(): Int {
         var result = id
         result = 31 * result + currentSelected
         result = 31 * result + sizeTotal
         return result
     }

     override fun toString(): String {
         return "PriveLioHeader(id=$id, currentSelected=$currentSelected, sizeTotal=$sizeTotal)"
     }
 }
