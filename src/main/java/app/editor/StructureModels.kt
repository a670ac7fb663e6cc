/*
 * Holds the filters base URL, fixed three-float StructureModel presets for adjustments such as
 * exposure, contrast and sharpen, and a linear range mapper.
 */
package app.editor

import com.mirator.photoeditorone.editor.models.StructureModel
import net.idik.lib.cipher.so.CipherClient

object StructureModels {
    var filtersBaseUrl : String = CipherClient.filtersBaseUrl()

    val exposureModel = StructureModel(0F, 0F, 1F)
    val contrastModel = StructureModel(1F, 1F, 3F)
    val saturationModel = StructureModel(0F,0F,100F)
    val highlightsModel = StructureModel(-1F,0F,1F)
    val shadowsModel = StructureModel(-1F,0F,1F)
    val lightModel = StructureModel(0F,0.5f,1f)
    val tintModel = StructureModel(-1F,0F,1F)
    val sharpenModel = StructureModel(1.5F,3F,4.5F)
    val vignetteModel = StructureModel(-0.3F,0F,0.3F)

    // Linearly maps value from the range between from and to onto the range between
    // fromMin and fromMax; either range may run downwards.
    fun mapRange(
        value: Float,
        from: Float,
        to: Float,
        fromMin: Float,
        fromMax: Float
    ): Float {
        // A zero-width input range would divide by zero below, so 0 is returned.
        if (from == to) {
            return 0.0f
        }
        // A zero-width output range also yields 0.
        if (fromMin == fromMax) {
            return 0.0f
        }
        val inputLow = minOf(from, to)
        val inputHigh = maxOf(from, to)
        val inputReversed = inputLow != from
        val outputLow = minOf(fromMin, fromMax)
        val outputHigh = maxOf(fromMin, fromMax)
        val outputReversed = outputLow != fromMin
        val outputSpan = outputHigh - outputLow
        val inputSpan = inputHigh - inputLow
        // Values are not clamped: mapRange(0.25, 0, 1, -1, 1) gives offset 0.25*2/1 = 0.5 and
        // result -0.5; value 2 gives 3.
        var offset = (value - inputLow) * outputSpan / inputSpan
        if (inputReversed) {
            // A reversed input range measures from its high end: mapRange(0.25, 1, 0, -1, 1) gives
            // offset 1.5 and result 0.5.
            offset = (inputHigh - value) * outputSpan / inputSpan
        }
        return if (outputReversed) outputHigh - offset else outputLow + offset
    }
}
