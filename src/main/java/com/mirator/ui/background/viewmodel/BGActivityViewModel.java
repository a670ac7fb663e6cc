/*
 * Prepares the BGActivity canvas from the current blur session. checkIntegrity must run before
 * initViewModel, because it is what assigns bitmapSetterRepository, and preStepsOnCreate reads the
 * original bitmap from it. The two static flags are read by the background view models, which show
 * "Please wait" and refuse to apply anything while their flag is false.
 */
package com.mirator.ui.background.viewmodel;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.mirator.ui.background.BGActivity;
import com.xiaopo.flying.sticker.Sticker;

import app.editor.BlurSessionHolder;
import jp.wasabeef.blurry.Blurry;

public class BGActivityViewModel extends ViewModel {

    public Sticker frontalViewImage;
    /**
     * These are statics, so every instance and both background view models share them; both start
     * true.
     */
    public static Boolean backgroundMutex = true, otherBackgroundMutex = true;
    private BlurSessionHolder bitmapSetterRepository;

    private void preStepsOnCreate(BGActivity activity) {
        setBackgroundBoundsToView(activity);
        // It stays invisible until applyBackground in one of the background view models makes it
        // visible.
        activity.binding.imageViewBackground.setVisibility(View.INVISIBLE);
        Glide.with(activity).load(2131231059).into(activity.binding.imageViewBackground);

        AppCompatImageView ivTransparentBackground = activity.binding.ivTransparentBackground;

        // Scaled to exactly 300x300 whatever the aspect ratio; checkIntegrity returns true only
        // when this original bitmap is non-null.
        Bitmap bitmap = Bitmap.createScaledBitmap(bitmapSetterRepository.bitmapsModel.getOriginalBitmap(), 300, 300, true);

        // Blurred with radius 7 on a copy sampled down by 15, in this thread.
        Blurry.with(activity).radius(7).sampling(15).from(bitmap).into(ivTransparentBackground);
    }

    private void setBackgroundBoundsToView(BGActivity activity) {
        ViewTreeObserver viewTreeObserver = activity.binding.relImageContainers.getViewTreeObserver();
        // Waits for a layout pass so the container has measured sizes, and removes itself so it
        // runs only once. It then pins the container to that width and height with new
        // ConstraintLayout params and gives the background image the same size.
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
     * Caches the holder in bitmapSetterRepository, which preStepsOnCreate depends on; returns
     * false when either the original or the transparent bitmap is missing.
     */
    public boolean checkIntegrity(){
        bitmapSetterRepository = BlurSessionHolder.obtain();

        if (bitmapSetterRepository.bitmapsModel.getOriginalBitmap() == null
            || bitmapSetterRepository.bitmapsModel.getTransparentBitmap() == null){
            return false;
        }
        return true;
    }

    public void initViewModel(BGActivity activity) {
        preStepsOnCreate(activity);
    }
}
