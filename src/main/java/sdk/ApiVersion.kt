/*
 * Returns the same fixed string, v17.0, on every call.
 */
package sdk

object ApiVersion {
    fun current(): String = "v17.0"
}
