package app.editor

/** Makes the eraser view the listener of its own touches. */
class EraserViewAttachTask(private val view: EraserView) : Runnable {
    override fun run() {
        view.setOnTouchListener(view)
    }
}
