package fido

import com.google.android.gms.tasks.TaskCompletionSource

class FidoApiClient

// The callback that the FIDO service answers; it completes the source with the answer.
class FidoResultCallback(private val source: TaskCompletionSource<Any?>) {
    fun onResult(result: Any?) {
        // A second answer would throw, since the source completes only once.
        source.setResult(result)
    }
}
