/*
 * Prints one dialog URI with a query parameter, one built on the configured authority, and a
 * consent string built from a code and a status.
 */
package example

import analytics.ErrorSource
import analytics.ErrorStatus
import android.os.Bundle
import app.tagged.TaggedWrapper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Builds a few wrappers the way a caller would and prints what they hold.
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val parameters = Bundle()
        parameters.putString("game", "chess")
        println("Dialog URI: " + TaggedWrapper("join_tournament", parameters).value)
        println("Other dialog URI: " + TaggedWrapper("share", null).value)

        val consent = TaggedWrapper(17)
        // By the tests' mapping, -30 gives 1 and API gives 2, so this prints 11200.
        consent.putStatusFromCode(ErrorSource.AD_STORAGE, -30)
        consent.putStatus(ErrorSource.ANALYTICS_STORAGE, ErrorStatus.API)
        println("Consent status: $consent")
    }
}
