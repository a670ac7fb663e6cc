package com.mirator.Interfaces

import android.view.View

/** Told which action a dialog ended with: [code] names it, [view] is the view that ended it. */
interface ViewClickListener {
    fun onViewClick(code: Int, view: View)
}
