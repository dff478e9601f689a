package viewcompat

import android.content.ClipData
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

interface ContentInfoWrapper {
    fun wrapped(): ContentInfo

    fun clip(): ClipData

    fun source(): Int

    fun flags(): Int
}

interface OnApplyWindowInsetsListener {
    /**
     * Returns the insets left after the listener, possibly consumed ones.
     */
    fun onApplyWindowInsets(view: View?, windowInsetsCompat: WindowInsetsCompat?): WindowInsetsCompat?
}

// The insets controller from API 30; built from a view, it takes that view's platform controller.
class InsetsControllerImpl(var view: View?) {
    var controller: WindowInsetsController? = view?.windowInsetsController
}

// Wraps platform insets; two are equal when their insets are.
class WindowInsetsCompat(val insets: WindowInsets) {
    val impl: WindowInsetsImpl = WindowInsetsImpl(insets)

    /**
     * Top system window inset in pixels.
     */
    fun topInset(): Int = insets.systemWindowInsetTop

    /**
     * Equal copies of the same insets match; identity is not needed.
     */
    override fun equals(other: Any?): Boolean = other is WindowInsetsCompat && insets == other.insets

    /**
     * Hashes the wrapped insets so that it agrees with equals.
     */
    override fun hashCode(): Int = insets.hashCode()
}

class WindowInsetsImpl(val insets: WindowInsets) {
    fun isConsumed(): Boolean = insets.isConsumed
}
