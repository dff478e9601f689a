/*
 * Holds the EditText it was built for; this class accepts null.
 */
package emoji

import android.widget.EditText

class EmojiTextHelper(val editText: EditText?)
