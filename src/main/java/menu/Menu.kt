/*
 * MenuBuilder only passes its context to the internal platform builder; MenuCallback receives item
 * selections and menu mode changes.
 */
package menu

import android.content.Context
import android.view.MenuItem

class MenuBuilder(context: Context) : com.android.internal.view.menu.MenuBuilder(context)

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuBuilder?, menuItem: MenuItem?): Boolean

    fun onMenuModeChange(menu: MenuBuilder)
}
