/*
 * One helper that shows a toast with the short duration.
 */
package app.editor

import android.content.Context
import android.widget.Toast

/** Shows [message] briefly. */
fun toast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
