package app.editor

import android.content.Context
import javax.inject.Inject

/** Injected into the processing screen, which calls none of its members. */
class ProcessingHelper @Inject constructor(val context: Context)
