/*
 * Plain layout params that also carry an optional CoordinatorLayout behavior, null by default.
 */
package coordinator

import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout

class CoordinatorLayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    var behavior: CoordinatorLayout.Behavior? = null
}
