package com.mirator.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import app.editor.BlurSessionHolder
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the processing screen leaves for the editors: a blue photo and a red cut-out in its middle. */
object EditorSession {
    const val WIDTH = 60
    const val HEIGHT = 80

    fun fill() {
        BlurSessionHolder.instance = null
        val model = BlurSessionHolder.obtain().bitmapsModel
        model.originalBitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        model.transparentBitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).drawRect(WIDTH / 4f, HEIGHT / 4f, WIDTH * 3 / 4f, HEIGHT * 3 / 4f, Paint().apply { color = Color.RED })
        }
        model.imageWidth = WIDTH
        model.imageHeight = HEIGHT
    }

    fun empty() {
        BlurSessionHolder.instance = null
        BlurSessionHolder.obtain()
    }

    /** Runs the main looper (and lets background tasks finish) until [condition] holds. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in time")
    }
}
