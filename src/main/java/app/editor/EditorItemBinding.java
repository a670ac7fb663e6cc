/*
 * View binding that keeps direct references to a row's root layout, content layout, left and right
 * images and title text, and exposes the root through getRoot.
 */
package app.editor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditorItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    // The second layout argument is not stored.
    public EditorItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout layout,
                             @NonNull AppCompatImageView leftImage, @NonNull ConstraintLayout contentLayout,
                             @NonNull AppCompatImageView rightImage, @NonNull TextView titleText
                             ) {
        // Every field is final and set only here, so all views must be found before the binding is
        // built.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returning the root rather than the content layout means attaching it brings in the left
        // image, right image and title together.
        return rootLayout;
    }
}
