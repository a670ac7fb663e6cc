/*
 * Each touch-down starts a new Path in strokes, and each move extends the most recent one. onDraw
 * repaints every stored stroke with a single shared paint. The class never removes a stroke, so
 * the list keeps growing as the user draws.
 */
package app.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View

/** A layer the finger draws strokes on. */
class BrushDrawingView(context: Context) : View(context) {

    private val strokes = ArrayList<Path>()
    /**
     * Round caps and joins make the 25-pixel-wide strokes look smooth at their ends and corners.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 25f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokes.forEach { canvas.drawPath(it, paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for every event claims the gesture, so the view goes on receiving its
        // move events. Only down and move events change the strokes and trigger a redraw.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> strokes.add(Path().apply { moveTo(event.x, event.y) })
            // lastOrNull ignores a move that arrives with no stroke started.
            MotionEvent.ACTION_MOVE -> strokes.lastOrNull()?.lineTo(event.x, event.y)
            else -> return true
        }
        invalidate()
        return true
    }
}
