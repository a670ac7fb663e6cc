package com.mirator.models

import android.graphics.Path

/**
 * One finished eraser stroke: its path, the drawing mode it was drawn in (0 erase, 1 restore) and
 * its stroke width.
 */
class UndoRedoObject(val path: Path, val mode: Int, val width: Int)
