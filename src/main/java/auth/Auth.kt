package auth

import android.os.Handler
import logging.Logger

class RecaptchaException(message: String) : Exception(message)

// Schedules token refreshes; retrySeconds starts unset, so the first failure waits 30 seconds.
class TokenRefresher(val handler: Handler, val refreshTask: Runnable) {
    var retrySeconds: Long = -1L

    /**
     * Wall-clock millis of the next refresh; -1 until one is scheduled.
     */
    var nextRefreshTime: Long = -1L

    companion object {
        val logger: Logger = Logger("TokenRefresher")
    }
}
