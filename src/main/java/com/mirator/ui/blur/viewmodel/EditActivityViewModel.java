package com.mirator.ui.blur.viewmodel;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.mirator.repositories.bitmaprepo.b;
import com.mirator.ui.blur.BlurActivity;
import com.mirator.ui.utils.blurry.a_2;
import com.mirator.ui.utils.f;

public class EditActivityViewModel extends ViewModel {

    private b bitmapSetterRepository;

    /**
     * bitmapSetterRepository is assigned only in checkIntegrity, so that must run before init,
     * applyBtn or CancelBtn.
     */
    public void init(BlurActivity context) {
        context.binding.imageView1.setImageBitmap(bitmapSetterRepository.a.getOriginalBitmap());
        new View(context).setTag(a_2.a);
        com.mirator.ui.utils.blurry.internal.a_2 blurringView = new com.mirator.ui.utils.blurry.internal.a_2();

        blurringView.
                c = 10;

        blurringView.                d = 30;

        // Builds a second image from the original bitmap, using the c and d values set above, for
        // wholeViewLayout.
        Bitmap b5 = new a_2.a_3(
                context,
                bitmapSetterRepository.a.getOriginalBitmap(),

                blurringView,
                false,
                null).a();

        context.binding.wholeViewLayout.setImageBitmap(b5);
    }

    public Integer[] getFeatureNames() {
        // Returns the shared array itself, so writes by a caller change it for everyone.
        Integer[] sta = f.d;
        return sta;
    }

    public Integer[] getFeatureIcons() {
        Integer[] pta = f.c;
        return pta;
    }

    public void applyBtn() {
        // Commits the semi bitmap. CancelBtn only redisplays the edited bitmap and leaves the semi
        // bitmap in place.
        bitmapSetterRepository.a.setEditedBitmap(bitmapSetterRepository.a.getSemiBitmap());

    }

    public void CancelBtn(BlurActivity context) {
        context.binding.imageView1.setImageBitmap(bitmapSetterRepository.a.getEditedBitmap());
    }

    public boolean checkIntegrity() {
        bitmapSetterRepository = bitmapSetterRepository.b();
        // Returns true only when both the original and the transparent bitmaps are present.
        return bitmapSetterRepository.a.getOriginalBitmap() == null || bitmapSetterRepository.a.getTransparentBitmap() == null ? false : true;
    }
}
