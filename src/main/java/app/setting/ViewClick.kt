package app.setting

import android.view.View
import listener.ClickListener

/** Sends the view's clicks to the listener. */
fun View.click(listener: ClickListener) {
    setOnClickListener(listener)
}
