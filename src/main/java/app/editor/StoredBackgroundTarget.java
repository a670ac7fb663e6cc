/*
 * A Glide target that puts each loaded bitmap into BGActivity's background view and puts the
 * placeholder back when Glide clears the load.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mirator.ui.background.BGActivity;

/**
 * Shows a loaded background picture behind the person on BGActivity.
 */
public class StoredBackgroundTarget extends CustomTarget<Bitmap> {
    public final BGActivity activity;

    public StoredBackgroundTarget(BGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Glide delivers this on the main thread, so the view is set directly.
        activity.binding.imageViewBackground.setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // After a clear Glide may reuse the bitmap, so the view must stop showing it; the
        // placeholder may be null.
        activity.binding.imageViewBackground.setImageDrawable(placeholder);
    }
}
