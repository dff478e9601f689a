/*
 * A callback with no arguments and no result, invoked through onCancel.
 */
package signal

interface CancelListener {
    fun onCancel()
}
