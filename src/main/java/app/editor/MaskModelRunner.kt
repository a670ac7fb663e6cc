/*
 * Removes an image's background with a bundled PyTorch Lite model. removeBackground maps the model
 * from a raw resource, checks that the cache directory has more than 10 MiB free, copies the model
 * to a temp file and loads it into the shared module field. It then scales the input to 320x320
 * and runs inference, after which it destroys the module. The min-max normalized output becomes an
 * alpha mask, which is scaled back to the input's size, and only the input pixels under that mask
 * are kept in a new bitmap. If space is short or loading fails, the input bitmap is returned
 * unchanged.
 */
package app.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Build
import android.os.StatFs
import android.os.storage.StorageManager
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import org.pytorch.IValue
import org.pytorch.LiteModuleLoader
import org.pytorch.Module
import org.pytorch.Tensor
import org.pytorch.torchvision.TensorImageUtils

object MaskModelRunner {
    /**
     * Set by each removeBackground call before forward runs, and destroyed right after inference,
     * so every call loads the model again.
     */
    lateinit var module: Module

    fun removeBackground(context: Context, inputImage: Bitmap): Bitmap? {
        // Map the bundled model from the raw resource into memory.
        val buffer: MappedByteBuffer =
            context.resources.openRawResourceFd(2131820545).use { rscFd ->
                rscFd.createInputStream().use { inputStream ->
                    inputStream.channel.map(
                        FileChannel.MapMode.READ_ONLY,
                        rscFd.startOffset,
                        rscFd.declaredLength
                    )
                }
            }
        // Any exception in the space check, including a missing StorageManager hitting the !!
        // operator, counts as too little space.
        val internalSpace: Boolean = try {
            val storageManager =
                ContextCompat.getSystemService(context, StorageManager::class.java)
            // API 26 and later ask for allocatable bytes, which include space the system could
            // free; older versions read the free blocks from StatFs.
            val availableBytes: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val uuid = storageManager!!.getUuidForPath(context.cacheDir)
                storageManager.getAllocatableBytes(uuid)
            } else {
                val stats =
                    StatFs(context.cacheDir.path)
                // For example, 1000 free blocks of 4096 bytes gives 4,096,000 bytes, which is
                // below the threshold.
                stats.availableBlocksLong * stats.blockSizeLong
            }
            // The threshold is 10 * 1024 * 1024 = 10,485,760 bytes.
            availableBytes > (10 * 1024 * 1024)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (internalSpace) {
            val cache: File = context.cacheDir
            val temp: File = File.createTempFile("temp_file", ".ptl", cache)
            val out: FileOutputStream = FileOutputStream(temp)
            // The mapped model is written to a real file because LiteModuleLoader.load takes a
            // file path.
            out.channel.write(buffer)
            out.channel.close()


            var modelLoaded: Boolean
            try {
                module = LiteModuleLoader.load(temp.getPath())
                modelLoaded = true
            } catch (e: Exception) {
                Log.e(
                    "TAG",
                    "problem occurred while loading model" + e.localizedMessage
                )
                temp.delete()
                modelLoaded = false
            }
            // If loading fails, the temp file has already been deleted and the original image is
            // returned.
            if (modelLoaded) {
                var outputImage: Bitmap? = null
                // 320x320 gives 102400 pixels, which is the count the loops below and the mask
                // expect, so the output tensor must hold at least that many floats.
                val resize = resize(
                    inputImage,
                    320,
                    320
                )
                // Converts the bitmap to a float tensor normalized with the torchvision ImageNet
                // mean and standard deviation.
                val tensor = TensorImageUtils.bitmapToFloat32Tensor(
                    resize,
                    TensorImageUtils.TORCHVISION_NORM_MEAN_RGB,
                    TensorImageUtils.TORCHVISION_NORM_STD_RGB
                )
                val outputTensor: Tensor = module.forward(IValue.from(tensor)).toTensor()
                // Release the model and free up memory.
                module.destroy()
                System.gc()
                System.gc()
                val pixels = IntArray(102400)
                val inferenceProbabilities: FloatArray = outputTensor.dataAsFloatArray
                val mask: Bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ALPHA_8)
                // This scan and the next one find the output's range, which is used to rescale the
                // values to 0..1.
                var maximum = inferenceProbabilities[0]
                run {
                    var index = 1
                    while (index < inferenceProbabilities.size) {
                        if (inferenceProbabilities[index] > maximum) maximum =
                            inferenceProbabilities[index]
                        ++index
                    }
                }
                var minimum = inferenceProbabilities[0]
                run {
                    var index = 1
                    while (index < inferenceProbabilities.size) {
                        if (inferenceProbabilities[index] < minimum) minimum =
                            inferenceProbabilities[index]
                        ++index
                    }
                }
                // Min-max scaling: with min -2 and max 6, a value of 2 becomes (2 - -2) / 8 = 0.5.
                for (i in 0 until 102400) {
                    inferenceProbabilities[i] =
                        (inferenceProbabilities[i] - minimum) / (maximum - minimum)
                }
                for (i in 0 until 102400) {
                    val a = (inferenceProbabilities[i] * 255.0f).toInt()
                    // Packs a into every ARGB channel. For example, 0.5 gives a = 127, which is
                    // 0x7F7F7F7F; the ALPHA_8 mask keeps only the alpha byte.
                    pixels[i] = a and 0xff or (a shl 24) or (a shl 16) or (a shl 8)
                }
                // A stride of 320 means each row of the pixels array fills one mask row.
                mask.setPixels(pixels, 0, 320, 0, 0, 320, 320)
                // Stretches the mask to the input's exact width and height so the two line up
                // pixel for pixel when they are drawn at 0,0.
                val fit: Bitmap? = resize(mask, inputImage.width, inputImage.height)
                temp.delete()
                if (fit != null) {
                    outputImage =
                        Bitmap.createBitmap(fit.width, fit.height, fit.config).apply {
                            Canvas(this).apply {
                                val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
                                drawBitmap(fit, 0f, 0f, paint)
                                // With SRC_IN, the input is drawn only where the mask already has
                                // alpha, and each pixel is scaled by that alpha, so
                                // low-probability areas become transparent.
                                paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
                                drawBitmap(inputImage, 0f, 0f, paint)
                            }
                        }
                }
                return outputImage
            } else {
                return inputImage
            }
        } else {
            return inputImage
        }
    }

    /**
     * [bitmap] drawn (filtered) into a new ARGB_8888 bitmap of [width] x [height]; an alpha-only
     * mask comes out black with the mask's alpha, so the input can be drawn into it in colour.
     */
    fun resize(bitmap: Bitmap, width: Int, height: Int): Bitmap? {
        val resized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A null source rect draws the whole bitmap stretched into the destination rect, without
        // keeping its aspect ratio.
        Canvas(resized).drawBitmap(bitmap, null, Rect(0, 0, width, height), Paint(Paint.FILTER_BITMAP_FLAG))
        return resized
    }
}
