package http

// The call a reply answers.
class HttpCall(val url: String)

/**
 * code is the HTTP status, such as 200; body is the reply text.
 */
class HttpResponse(val code: Int, val body: String)

interface HttpCallback {
    fun onResponse(call: HttpCall, response: HttpResponse)

    fun onFailure(call: HttpCall, e: Throwable)
}
