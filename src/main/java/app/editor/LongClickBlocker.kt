package app.editor

import android.view.View

/** Consumes long clicks so that they do nothing. */
object LongClickBlocker : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = true
}
