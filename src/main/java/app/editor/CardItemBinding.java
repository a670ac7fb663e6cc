/*
 * View binding that keeps direct references to a root layout, a content layout and an icon image,
 * and exposes the root through getRoot.
 */
package app.editor;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    // The second layout argument is not stored.
    public CardItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout layout, @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root, not the content layout, is returned, so attaching it brings in the whole
        // inflated tree.
        return rootLayout;
    }

}
