/*
 * Manages the edit screen's image state on the shared session. checkIntegrity must be called
 * first, because it assigns the session reference. It reports false when the original or
 * transparent bitmap is missing. init shows the original and puts a blurred copy behind it.
 * applyBtn commits the on-screen semi bitmap as the edited bitmap, and CancelBtn discards it by
 * resetting the semi bitmap to the edited one. The feature lists come straight from ShapeConfig.
 */
package com.mirator.ui.blur.viewmodel;

import android.view.View;

import androidx.lifecycle.ViewModel;

import app.editor.BlurSessionHolder;
import com.mirator.ui.blur.BlurActivity;
import app.editor.ShapeConfig;
import jp.wasabeef.blurry.Blurry;

public class EditActivityViewModel extends ViewModel {

    /**
     * Assigned only in checkIntegrity; init, applyBtn and CancelBtn dereference it, so calling
     * them first throws NullPointerException.
     */
    private BlurSessionHolder bitmapSetterRepository;

    public void init(BlurActivity context) {
        context.binding.imageView1.setImageBitmap(bitmapSetterRepository.bitmapsModel.getOriginalBitmap());
        new View(context).setTag(Blurry.class.getSimpleName());
        // Blurs a copy of the original bitmap (radius 10 on a 1/30-size sample) into
        // wholeViewLayout.
        Blurry.with(context).radius(10).sampling(30).from(bitmapSetterRepository.bitmapsModel.getOriginalBitmap())
                .into(context.binding.wholeViewLayout);
    }

    public Integer[] getFeatureNames() {
        // Returns the shared ShapeConfig array itself, so writes to it change it for every caller.
        Integer[] sta = ShapeConfig.thumbnailTitles;
        return sta;
    }

    public Integer[] getFeatureIcons() {
        Integer[] pta = ShapeConfig.thumbnailIcons;
        return pta;
    }

    public void applyBtn() {
        // Commits the semi bitmap, the picture on screen; before any effect there is none, and the
        // edited bitmap on screen stays.
        if (bitmapSetterRepository.bitmapsModel.getSemiBitmap() != null) {
            bitmapSetterRepository.bitmapsModel.setEditedBitmap(bitmapSetterRepository.bitmapsModel.getSemiBitmap());
        }

    }

    public void CancelBtn(BlurActivity context) {
        // Resetting the semi bitmap means a later applyBtn commits the edited bitmap unchanged.
        bitmapSetterRepository.bitmapsModel.setSemiBitmap(bitmapSetterRepository.bitmapsModel.getEditedBitmap());
        context.binding.imageView1.setImageBitmap(bitmapSetterRepository.bitmapsModel.getEditedBitmap());
    }

    public boolean checkIntegrity() {
        bitmapSetterRepository = BlurSessionHolder.obtain();
        // True only when both the original and the transparent bitmaps are present.
        return bitmapSetterRepository.bitmapsModel.getOriginalBitmap() == null || bitmapSetterRepository.bitmapsModel.getTransparentBitmap() == null ? false : true;
    }
}
