/*
 * Builds the platform InputContentInfo once; a null content uri or description throws
 * NullPointerException, while the link may be null.
 */
package contentinfo

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class InputContentInfoApi25(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    val info: InputContentInfo = InputContentInfo(contentUri!!, description!!, linkUri)
}
