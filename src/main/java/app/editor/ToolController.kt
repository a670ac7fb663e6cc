package app.editor

/** A tool screen that turns its picture by a fixed angle (degrees). */
interface ToolController {
    fun rotate(angle: Int)
}
