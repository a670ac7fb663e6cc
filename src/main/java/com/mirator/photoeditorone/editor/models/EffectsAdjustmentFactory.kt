/*
 * Builds a fixed table of eight adjustment effects on construction. Each effect gets a name and a
 * numeric id, and every effect except Brightness also gets three float values; Glow gets one extra
 * int argument.
 */
package com.mirator.photoeditorone.editor.models

class EffectsAdjustmentFactory {
    val effects: Array<Effect?>

    init {
        // Every slot is filled below, so the array holds no nulls once init finishes.
        effects = arrayOfNulls(8)
        effects[0] = Effect(
            "Brightness", 0
        )
        effects[1] = Effect(
            "Contrast", 1, floatArrayOf(0.0f, 1.0f, 2.0f)
        )
        effects[2] = Effect(
            "Highlights", 2, floatArrayOf(0.0f, 1.0f, 1.0f)
        )
        effects[3] = Effect(
            "Shadows",
            3, floatArrayOf(1.0f, 0.0f, 0.0f)
        )
        effects[4] = Effect(
            "Glow", 4, floatArrayOf(0.0f, 0.5f, 1.0f), 0
        )
        effects[5] = Effect(
            "Saturation",
            5, floatArrayOf(0.0f, 1.0f, 2.0f)
        )
        // Ids do not follow array order: Temperature sits at index 6 with id 7, and Tint sits at
        // index 7 with id 6.
        effects[6] = Effect(
            "Temperature",
            7, floatArrayOf(4000.0f, 5000.0f, 7000.0f)
        )
        effects[7] = Effect(
            "Tint",
            6, floatArrayOf(-200.0f, 0.0f, 200.0f)
        )
    }
}
