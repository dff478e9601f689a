package coordinator

import android.view.ViewGroup

class CoordinatorLayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    var behavior: Any? = null
}
