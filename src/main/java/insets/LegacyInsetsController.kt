package insets

import android.view.View

// The insets controller below API 30.
class LegacyInsetsController(val view: View?)
