/*
 * Runs a query on a content uri that yields a cursor or null; close is a separate call.
 */
package fontprovider

import android.database.Cursor
import android.net.Uri

interface ContentQueryWrapper {
    fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor?

    fun close()
}
