/*
 * Pairs a platform Toolbar, held in DecorToolbar, with a window callback.
 */
package appbar

import android.view.Window
import android.widget.Toolbar

class DecorToolbar(val toolbar: Toolbar)

class ToolbarBar(val decorToolbar: DecorToolbar, val windowCallback: Window.Callback)
