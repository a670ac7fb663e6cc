/*
 * Changes the drip state held on DripActivity and keeps none of its own: the untinted drawable in
 * drip, the current sticker in frontalViewImage and the content of stickerViewFront. addDrip loads
 * drawable "drip_effect_" + (i - 1), redraws the background fill in the color and adds a tinted
 * sticker. changeDripColor redraws the fill and frontal image and rebuilds the sticker from drip
 * in the new color while keeping its matrix. applyBackground hands the index to a
 * DripBackgroundTask.
 */
package com.mirator.ui.drip.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModel;

import com.mirator.bg_threads.drip.DripBackgroundTask;
import com.mirator.ui.drip.DripActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.lang.ref.WeakReference;

public class DripFragmentViewModel extends ViewModel {

    /**
     * Empty, though both fragments call it right after they obtain the view model.
     */
    public void init() {}

    public static Drawable setTint(BitmapDrawable bitmapDrawable, int color) {
        Drawable mutateDrawable = DrawableCompat.wrap(bitmapDrawable);
        // The tint is applied with the drawable's tint mode (SRC_IN by default), which replaces
        // its colors and keeps its alpha shape.
        DrawableCompat.setTint(mutateDrawable, color);
        return mutateDrawable;
    }

    public void addDrip(DripActivity dripActivity, int i, int color) {
        dripActivity.binding.stickerViewFront.removeAllStickers();
        // Index 0 clears the stored drip after the stickerViewFront call and adds no drip.
        if (i == 0) {
            dripActivity.drip = null;
            return;
        }
        // Used only for its effect on imageViewBack; the returned combined bitmap is dropped and
        // imageViewFrontal is left unchanged.
        dripActivity.dripActivityViewModel.processBitmap(dripActivity, color);
        // List positions are shifted by one: i = 1 loads drip_effect_0 and i = 3 loads
        // drip_effect_2.
        String mDrawableName = "drip_effect_" + (i - 1);
        // getIdentifier returns 0 when no drawable by that name exists.
        int resID = dripActivity.getResources().getIdentifier(mDrawableName, "drawable", dripActivity.getPackageName());
        // drip keeps the untinted drawable, which changeDripColor tints again for each new color.
        dripActivity.drip = new BitmapDrawable(BitmapFactory.decodeResource(dripActivity.getResources(), resID));
        dripActivity.frontalViewImage = new DrawableSticker(setTint(dripActivity.drip, color));
        dripActivity.binding.stickerViewFront.addSticker(dripActivity.frontalViewImage, 16);
    }

    public void applyBackground(DripActivity dripActivity, int i) {
        // The task holds the activity only through a WeakReference, so it does not keep the
        // activity from being collected.
        new DripBackgroundTask().execute(i, new WeakReference<>(dripActivity));
    }

    public void changeDripColor(DripActivity dripActivity, int color) {
        if (dripActivity.dripActivityViewModel.processBitmap(dripActivity, color) != null)
            dripActivity.binding.imageViewFrontal.setImageBitmap(dripActivity.dripActivityViewModel.processBitmap(dripActivity, color));
        // drip is null after addDrip with index 0, and then only the fill and frontal image are
        // updated.
        if (dripActivity.drip != null) {
            // Re-tint the drip sticker while keeping its current placement
            Matrix matrix = dripActivity.frontalViewImage.getMatrix();
            dripActivity.binding.stickerViewFront.removeAllStickers();
            dripActivity.frontalViewImage = new DrawableSticker(setTint(dripActivity.drip, color));
            dripActivity.binding.stickerViewFront.addSticker(dripActivity.frontalViewImage, 1);
            // Copied back after the add call, so the old placement overrides whatever that call
            // left in the matrix.
            dripActivity.frontalViewImage.getMatrix().set(matrix);
        }
    }
}
