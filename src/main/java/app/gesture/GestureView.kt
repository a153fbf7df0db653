package app.gesture

import android.content.Context
import android.view.View

/** A view whose motion events CallbackDispatcher (kind 0) hands on through touch or generic dispatch. */
open class GestureView(context: Context) : View(context)
