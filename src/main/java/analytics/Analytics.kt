package analytics

import android.util.Log

// The kinds of consent a status is recorded for.
enum class ErrorSource { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

/**
 * code is the single character that stands for a status; UNSET is '0'.
 */
enum class ErrorStatus(val code: Char) { TCF('1'), API('2'), MANIFEST('3'), INITIALIZATION('4'), UNSET('0') }

// Writes to android.util.Log at its priority under its tag, the args after the message.
class LogSink(val priority: Int, val tag: String) {
    /**
     * Message and args are joined with single spaces; a null arg prints as null.
     */
    fun log(message: String, vararg args: Any?) {
        Log.println(priority, tag, listOf(message, *args).joinToString(" "))
    }
}

// The sinks of each level; the three of one level are told apart by their tags.
class LogSinks(tag: String) {
    val debug = LogSink(Log.DEBUG, tag)
    val verbose = LogSink(Log.VERBOSE, tag)
    val info = LogSink(Log.INFO, tag)
    val error = LogSink(Log.ERROR, tag)
    val localError = LogSink(Log.ERROR, "$tag-local")
    val serviceError = LogSink(Log.ERROR, "$tag-service")
    val warning = LogSink(Log.WARN, tag)
    val localWarning = LogSink(Log.WARN, "$tag-local")
    val serviceWarning = LogSink(Log.WARN, "$tag-service")
}

/**
 * Builds one set of sinks per tag and always hands out that same set.
 */
class ConfigHolder(tag: String) {
    private val sinks: LogSinks = LogSinks(tag)

    fun logSinks(): LogSinks = sinks
}
