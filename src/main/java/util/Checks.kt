/*
 * Returns the value when it is not null, otherwise throws NullPointerException with the given
 * message.
 */
package util

object Checks {
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
