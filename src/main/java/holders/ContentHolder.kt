package holders

import android.content.ClipDescription
import android.net.Uri

// The input content values, held plainly below API 25.
class ContentHolder(val contentUri: Uri?, val description: ClipDescription?, val linkUri: Uri?, val version: Int, val granted: Boolean)
