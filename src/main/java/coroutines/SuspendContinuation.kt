package coroutines

import kotlin.coroutines.Continuation

// The caller's continuation: a boxed Result is passed on as it is, any other value as a success.
class SuspendContinuation(private val continuation: Continuation<Any?>) {
    /**
     * Erasure lets any Result pass this cast; its value is read as Any?.
     */
    @Suppress("UNCHECKED_CAST")
    fun resumeWith(result: Any?) {
        continuation.resumeWith(if (result is Result<*>) result as Result<Any?> else Result.success(result))
    }
}
