package com.mirator.ui.background.viewmodel;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import com.mirator.repositories.bitmaprepo.b;
import com.mirator.ui.background.BGActivity;
import com.mirator.ui.utils.blurry.a_2;
import com.xiaopo.flying.sticker.c;

public class BGActivityViewModel extends ViewModel {

    public c frontalViewImage;
    /**
     * Static, so shared by every view model. While a flag is false, the matching applyBackground
     * only shows "Please wait".
     */
    public static Boolean backgroundMutex = true, otherBackgroundMutex = true;
    private b bitmapSetterRepository;

    /**
     * Needs checkIntegrity to have run first, because that call sets bitmapSetterRepository. The
     * background view stays invisible until a background is applied.
     */
    private void preStepsOnCreate(BGActivity activity) {
        setBackgroundBoundsToView(activity);
        activity.binding.imageViewBackground.setVisibility(View.INVISIBLE);
        com.bumptech.glide.b.g(activity).f(2131231059).C(activity.binding.imageViewBackground);

        AppCompatImageView ivTransparentBackground = activity.binding.ivTransparentBackground;

        String blurTag = a_2.a;
        View view = new View(activity);
        view.setTag(a_2.a);
        com.mirator.ui.utils.blurry.internal.a_2 blurOptions = new com.mirator.ui.utils.blurry.internal.a_2();
        blurOptions.c = 7;
        blurOptions.d = 15;

        // The source is scaled to 300x300 before blurring so the blur works on a small bitmap. The
        // aspect ratio is not kept.
        Bitmap bitmap = Bitmap.createScaledBitmap(bitmapSetterRepository.a.getOriginalBitmap(), 300, 300, true);

        a_2.a_3 blurrry = new a_2.a_3(activity, bitmap, blurOptions, false, null);

        ivTransparentBackground.setImageBitmap(blurrry.a());
    }

    private void setBackgroundBoundsToView(BGActivity activity) {
        // Waits for the first layout pass so the measured sizes are non-zero. The listener then
        // removes itself, so the sizes are fixed only once.
        ViewTreeObserver viewTreeObserver = activity.binding.relImageContainers.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activity.binding.relImageContainers.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = activity.binding.relImageContainers.getMeasuredWidth();
                int height = activity.binding.relImageContainers.getMeasuredHeight();
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
                activity.binding.relImageContainers.setLayoutParams(layoutParams);

                activity.binding.imageViewBackground.getLayoutParams().height = height;
                activity.binding.imageViewBackground.getLayoutParams().width = width;
            }
        });
    }

    /**
     * Also caches the repository instance that preStepsOnCreate uses. Returns false if either the
     * original or the transparent bitmap is missing.
     */
    public boolean checkIntegrity(){
        bitmapSetterRepository = b.b();

        if (bitmapSetterRepository.a.getOriginalBitmap() == null
            || bitmapSetterRepository.a.getTransparentBitmap() == null){
            return false;
        }
        return true;
    }

    public void initViewModel(BGActivity activity) {
        preStepsOnCreate(activity);
    }
}
