package results

/**
 * Pairs with SuspendContinuation, which passes a Result on instead of wrapping it.
 */
object ResultFactory {
    // Returned as Any, so the failure stays boxed and a continuation tells it from a value.
    fun createFailure(e: Throwable): Any = Result.failure<Any?>(e)
}
