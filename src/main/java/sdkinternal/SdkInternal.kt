package sdkinternal

import android.net.Uri
import android.os.Bundle

object ServerEndpoints {
    // The dialog server's host, set with the system property dialog.authority.
    fun dialogAuthority(): String = System.getProperty("dialog.authority", "localhost")
}

object UriUtils {
    // An https uri with each bundle entry as a query parameter.
    @Suppress("DEPRECATION")
    fun buildUri(authority: String, path: String, bundle: Bundle): Uri {
        // An empty bundle gives a uri with no query string.
        val builder: Uri.Builder = Uri.Builder().scheme("https").authority(authority).path(path)
        for (key in bundle.keySet()) {
            // Every value is turned to text; a null value becomes the string null.
            builder.appendQueryParameter(key, bundle.get(key).toString())
        }
        return builder.build()
    }
}
