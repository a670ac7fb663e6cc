/*
 * Shows an editable bitmap, lets the user erase or paint over it with finger strokes, and pans and
 * zooms it with two fingers. Touches go through onTouchEvent, which maps screen coordinates into
 * bitmap coordinates, builds the current stroke in pathMain or pathOverlay through addSmoothPoint,
 * and updates the shared matrix. onDraw then paints the bitmap through that matrix and draws the
 * current paths into bm itself. The paints live in the companion object, so the latest instance's
 * init configures them for all instances. createMaskedBitmap combines bm with clippedBitmap, which
 * serves as an alpha mask.
 */
package app.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import com.mirator.models.UndoRedoObject
import com.mirator.ui.eraser.EraserActivity
import java.util.Stack
import java.util.Timer
import java.util.TimerTask


class EraserView(context: Context, bm: Bitmap, w: Int, h: Int, view: ImageView) : View(context),
    View.OnTouchListener {
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * Multiplies both zoom factors by the step factor, so two steps of 1.1 and 1.2 grow each
         * by 1.32. baseScale is reset to 1 when a second finger lands, while scale keeps
         * accumulating for touchTolerance.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            baseScale *= detector.scaleFactor
            scale *= detector.scaleFactor
            return true
        }
    }

    @JvmField
    var scaleDetector: ScaleGestureDetector? = null


    fun refresh() {
        (mContext as EraserActivity).runOnUiThread(EraserRefreshTask(this))
    }

    /**
     * Undo and redo history. addSmoothPoint empties redoStack once a new stroke segment is added.
     */
    @JvmField
    val undoStack = Stack<UndoRedoObject>()
    val redoStack = Stack<UndoRedoObject>()
    var undo = false

    companion object {
        /**
         * Shared by every EraserView instance. Each constructor replaces the paints, and onDraw
         * reassigns activeCanvas to a canvas over bm.
         */
        var activeCanvas: Canvas? = null
        @JvmField
        var eraserPaint: Paint? = null
        @JvmField
        var strokePaint: Paint? = null

        // Define some constants
        private const val MODE_NONE = 0
        /**
         * onDraw draws paths into the bitmap only in MODE_NONE or MODE_DRAW, never in MODE_ZOOM.
         */
        private const val MODE_DRAW = 1
        private const val MODE_ZOOM = 2
    }


    fun resetPaths() {
        // Fresh Path objects replace the old ones and drop the stroke in progress. The resets that
        // follow act on the new, already empty paths.
        pathMain = Path()
        pathOverlay = Path()
        pathMain.reset()
        pathOverlay.reset()
    }

    /**
     * Switching between erase (0) and overlay (1) discards any unfinished stroke, so it is not
     * continued in the other path.
     */
    fun changeDrawingMode(drawingMode: Int) {
        this.drawingMode = drawingMode
        resetPaths()
        invalidate()
    }

    fun createMaskedBitmap(width: Int, height: Int): Bitmap? {
        var output: Bitmap? = null
        if (width > 0 && height > 0) {
            try {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val paint = Paint()
                paint.isAntiAlias = true
                val canvas = Canvas(bitmap)
                canvas.save()
                // Draws bm stretched to the requested size. DST_IN then keeps those pixels only
                // where clippedBitmap, stretched the same way, has alpha, and scales their alpha
                // by it.
                canvas.drawBitmap(scaleBitmap(bm, height, width), 0f, 0f, paint)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                canvas.drawBitmap(scaleBitmap(clippedBitmap, height, width), 0f, 0f, paint)
                output = bitmap
            } catch (error: OutOfMemoryError) {
                // Returns null when the bitmaps cannot be allocated, the same result as for a zero
                // or negative size.
                return output
            }
        }
        return output
    }

    @JvmField
    var drawingMode = 0 // 0 : erase path, 1 : overlay path
    @JvmField
    var newPathDrawn = false
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Extends the active path with a quadratic curve whose control point is the previous point and
     * whose end is the midpoint to the new one, which smooths the line. A move counts only when at
     * least one axis reaches touchTolerance: at 16, a move from (10,10) to (20,30) is kept because
     * dy is 20.
     */
    fun addSmoothPoint(x: Float, y: Float) {
        val dx = Math.abs(x - lastX)
        val dy = Math.abs(y - lastY)
        if (dx >= touchTolerance || dy >= touchTolerance) {
            newPathDrawn = true
            // A new stroke makes the redo history invalid.
            if (redoStack.size != 0) {
                redoStack.clear()
            }
            (if (drawingMode == 0) pathMain else pathOverlay).quadTo(
                lastX,
                lastY,
                (x + lastX) / 2,
                (y + lastY) / 2
            )
            lastX = x
            lastY = y
        }
    }

    private var eraseOffset = 40

    /**
     * Sets the brush width for both paints, which onDraw later divides by the zoom. Any stroke in
     * progress is discarded.
     */
    fun setEraseOffset(offSet: Int) {
        eraseOffset = offSet
        if (eraserPaint != null) {
            eraserPaint!!.strokeWidth = offSet.toFloat()
        }
        if (strokePaint != null) {
            strokePaint!!.strokeWidth = offSet.toFloat()
        }
        pathMain.reset()
        resetPaths()
        invalidate()
    }

    // the tolerance for the drawing effect (the touch sensitivity), depending on the scale
    private val touchTolerance: Float
        /**
         * Finer tolerance at higher zoom: scale 3 gives 16, scale 12 gives 4, and scale 50 gives
         * 1.
         */
        private get() = if (scale <= 5) {
            16f
        } else if (scale > 5 && scale <= 10) {
            8f
        } else if (scale > 10 && scale <= 20) {
            4f
        } else if (scale > 20 && scale <= 40) {
            2f
        } else {
            1f
        }

    // Flags about touch operations
    var mode = 0
    /**
     * Matrix at the start of a two-finger gesture. Zoom moves rebuild matrix from it.
     */
    private val savedMatrix = Matrix()
    var start = PointF()
    /**
     * Maps bitmap pixels to view coordinates. onDraw uses it, and onTouchEvent copies it to view1.
     */
    @JvmField
    val matrix = Matrix()
    var scale = 1f
    var baseScale = 1f
    var values = FloatArray(9)

    var offsetTemp = -1
    var mContext: Context? = null
    var viewWidth = 0
    var viewHeight = 0
    var bmWidth = 0
    var bmHeight = 0
    @JvmField
    var view1: ImageView? = null
    @JvmField
    var pathMain = Path()
    @JvmField
    var pathOverlay = Path()
    private var maskPaint: Paint? = null
    var backupBitmap: Bitmap? = null
    var bm: Bitmap? = null
    var clippedBitmap: Bitmap? = null



    var touchPoint: PointF? = null
    var drawingPoint: PointF? = null
    var magicTouchRange = 200
    /**
     * Stretches the bitmap with separate x and y factors and no filtering. A 500x250 bitmap scaled
     * to 1000 wide and 1000 high gets factors 2 and 4. Throws if bitmap is null.
     */
    fun scaleBitmap(bitmap: Bitmap?, wantedHeight: Int, wantedWidth: Int): Bitmap {
        val m = Matrix()
        val width = bitmap!!.width
        val height = bitmap.height
        m.postScale(wantedWidth.toFloat() / width, wantedHeight.toFloat() / height)
        return Bitmap.createBitmap(
            bitmap, 0, 0,
            width, height, m, false
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    init {
        this.mContext = context
        viewWidth = w
        viewHeight = h
        bmWidth = bm.width
        bmHeight = bm.height
        // Draws this view in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        view1 = view
        pathMain = Path()
        pathOverlay = Path()
        eraserPaint = Paint()
        // CLEAR sets the pixels under eraser strokes to fully transparent.
        eraserPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        if (eraserPaint != null) {
            eraserPaint!!.isAntiAlias = true
        }
        if (eraserPaint != null) {
            eraserPaint!!.style = Paint.Style.STROKE
        }
        if (eraserPaint != null) {
            eraserPaint!!.strokeJoin = Paint.Join.ROUND
        }
        if (eraserPaint != null) {
            eraserPaint!!.strokeCap = Paint.Cap.ROUND
        }
        if (eraserPaint != null) {
            eraserPaint!!.strokeWidth = eraseOffset.toFloat()
        }
        strokePaint = Paint()
        strokePaint!!.isAntiAlias = true
        strokePaint!!.style = Paint.Style.STROKE
        strokePaint!!.strokeJoin = Paint.Join.ROUND
        strokePaint!!.strokeCap = Paint.Cap.ROUND
        strokePaint!!.strokeWidth = eraseOffset.toFloat()
        strokePaint!!.color = resources.getColor(R.color.alpha_eraser_brush_overlay)
        // Centres the bitmap: a 1000x1000 bitmap in a 1080x1920 view is shifted by (40, 460).
        matrix.postTranslate(
            (viewWidth - bmWidth) / 2f,
            (viewHeight - bmHeight) / 2f
        ) // center the image
        val dstInPaint = Paint()
        dstInPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        dstInPaint.isAntiAlias = true
        maskPaint = Paint()
        maskPaint!!.isAntiAlias = true
        // Mutable copies, so strokes drawn into bm leave the caller's bitmap unchanged.
        // backupBitmap starts as a copy of the original.
        backupBitmap = bm.copy(Bitmap.Config.ARGB_8888, true)


        this.bm = bm.copy(Bitmap.Config.ARGB_8888, true)
        clippedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        activeCanvas = Canvas(clippedBitmap!!)
        // Half of the shorter side, for example 540 for a 1080x1920 view.
        magicTouchRange = if (w > h) h / 2 else w / 2
        touchPoint = PointF(
            w.toFloat() / 2,
            h.toFloat() / 2
        )
        drawingPoint = PointF(w.toFloat() / 2, h.toFloat() / 2)
        val scale = mContext!!.resources.displayMetrics.density

        (context as EraserActivity).runOnUiThread(ScaleViewSetup(this, context))
        (mContext as EraserActivity).runOnUiThread(EraserViewAttachTask(this))
        (mContext as EraserActivity).runOnUiThread(EraserViewReadyTask(this))
        contentDescription =
            "This view is used to draw the path yourself to tell the "
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bitmap is drawn before the paths are painted into it, so the newest segment shows up
        // on a later draw.
        canvas.drawBitmap(bm!!, matrix, maskPaint)
        val canvasBitmap = bm
        matrix.getValues(values)
        if (mode == 0 || mode == 1) {
            // When zoomed in, the width is divided by the zoom so the brush keeps its on-screen
            // size: eraseOffset 40 at zoom 4 gives 10 bitmap pixels, which is still 40 on screen.
            if (Math.abs(values[Matrix.MSCALE_X]) > 1) {
                if (eraserPaint != null) {
                    eraserPaint!!.strokeWidth = (eraseOffset / values[Matrix.MSCALE_X])
                }
                if (strokePaint != null) {
                    strokePaint!!.strokeWidth = (eraseOffset /
                            values[Matrix.MSCALE_X])
                }
            } else {
                eraserPaint?.strokeWidth = eraseOffset.toFloat()
                strokePaint?.strokeWidth = eraseOffset.toFloat()
            }
            // Paths are in bitmap coordinates and are drawn straight into bm, so erase and overlay
            // strokes become part of the image. The whole current path is drawn again on each
            // call.
            activeCanvas = Canvas(canvasBitmap!!)
            activeCanvas!!.drawPath(pathMain, eraserPaint!!)
            activeCanvas!!.drawPath(pathOverlay, strokePaint!!)
        }
        super.onDraw(canvas)
    }
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Returns false, so this listener never consumes touches. Handling happens in
        // onTouchEvent.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // Every event goes to the detector, so ScaleListener updates the zoom factors before the
        // action is handled below.
        scaleDetector!!.onTouchEvent(event)

        if (drawingMode == 0 || drawingMode == 1) {
            drawingPoint!!.x = x
            drawingPoint!!.y = y
        }
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        val scale = matrixValues[Matrix.MSCALE_X]
        val rect = RectF()
        // Mapping an empty rect at the origin gives the screen position of bitmap pixel (0,0).
        // With a translation of (100,50), zoom 2 and a touch at (300,250), the bitmap point is
        // (100,100).
        matrix.mapRect(rect)
        val actualX: Float
        val actualY: Float
        val excessX = x - rect.left
        val excessY = y - rect.top
        actualX = excessX / scale
        actualY = excessY / scale


        // Events about drawing and image scaling/translation
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                savedMatrix.set(matrix)
                mode = MODE_DRAW
                // Each stroke starts with empty paths, because onDraw has already painted earlier
                // strokes into bm.
                pathMain.reset()
                pathOverlay.reset()
                if (drawingMode == 0) {
                    pathMain.moveTo(actualX, actualY)
                } else {
                    pathOverlay.moveTo(actualX, actualY)
                }
                // Seeds addSmoothPoint with the stroke start in bitmap coordinates.
                lastX = actualX
                lastY = actualY
                invalidate()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                mode = MODE_ZOOM
                // Scaling restarts at 1, so the gesture's zoom is relative to the saved matrix.
                baseScale = 1f
                savedMatrix.set(matrix)
                start.set(event.x, event.y)
                if (mode == MODE_DRAW) {
                    addSmoothPoint(actualX, actualY)
                    invalidate()
                } else if (mode == MODE_ZOOM) {
                    matrix.set(savedMatrix)
                    matrix.postTranslate(event.x - start.x, event.y - start.y)
                    matrix.postScale(baseScale, baseScale, event.x, event.y)
                    invalidate()
                } else {
                    invalidate()
                }
            }

            MotionEvent.ACTION_MOVE -> if (mode == MODE_DRAW) {
                addSmoothPoint(actualX, actualY)
                invalidate()
            } else if (mode == MODE_ZOOM) {
                // Rebuilt from the matrix saved at gesture start: translated by the finger's drift
                // from start, then scaled by the accumulated gesture factor around the current
                // touch point.
                matrix.set(savedMatrix)
                matrix.postTranslate(event.x - start.x, event.y - start.y)
                matrix.postScale(baseScale, baseScale, event.x, event.y)
                invalidate()
            } else {
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                super.performClick()
                mode = MODE_NONE
                // A one-shot timer runs PathPushRunnable on the UI thread after 20 ms. Cancelling
                // inside run ends the timer's thread after this task.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        (mContext as EraserActivity).runOnUiThread(
                            PathPushRunnable(this@EraserView)
                        )
                    }
                }, 20)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // With MODE_NONE, later moves of the remaining finger neither draw nor zoom and
                // only invalidate.
                mode = MODE_NONE
            }

            else -> {
            }
        }
        // Keeps the ImageView's transform in step with this view's matrix.
        view1!!.imageMatrix = matrix
        // Always consumes the event, so later events of the gesture keep reaching this view.
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
