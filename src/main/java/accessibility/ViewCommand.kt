/*
 * Runs an action on a given view and returns a Boolean result.
 */
package accessibility

import android.view.View

interface ViewCommand {
    fun perform(view: View): Boolean
}
