package enums

/**
 * n = 3 gives [1, 2, 3]; 0 gives an empty array; negative n throws.
 */
object Ordinals {
    // The ordinals 1 to n.
    fun values(n: Int): IntArray = IntArray(n) { it + 1 }
}
