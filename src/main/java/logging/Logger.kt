/*
 * Writes every message at debug priority under the tag given at construction.
 */
package logging

import android.util.Log

class Logger(private val tag: String) {
    fun log(message: String) {
        Log.d(tag, message)
    }
}
