/*
 * A source whose get hands back a value of any type, possibly null.
 */
package components

interface ValueSupplier {
    fun get(): Any?
}
