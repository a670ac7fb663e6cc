/*
 * Holds typed references to the views of the editor screen layout. The constructor receives
 * already-found views and stores them in fields, and getRoot returns the root ConstraintLayout.
 * Several parameters share a type, so binding depends on argument position rather than on type.
 */
package app.editor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirator.photoeditorone.editor.views.TouchView;

public final class EditorLayoutBinding implements ViewBinding {

    /**
     * This is the root of the bound hierarchy, and getRoot returns it, so callers attach this view
     * to a window or parent.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatImageView previewImage;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ProgressBar secondaryProgress;

    /**
     * Typed as TouchView, so callers can use its own methods without casting.
     */
    @NonNull
    public final TouchView touchView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView overlayImage;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Argument order differs from field order, and several arguments share a type, for example
     * five AppCompatImageView parameters. Swapping two of them still compiles but binds the wrong
     * views.
     */
    public EditorLayoutBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatImageView backgroundImage,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull AppCompatImageView closeImage,
                               @NonNull RecyclerView recyclerView,
                               @NonNull ConstraintLayout constraintLayout,
                               @NonNull ConstraintLayout constraintLayout2,
                               @NonNull TouchView touchView,
                               @NonNull AppCompatImageView previewImage,
                               @NonNull ProgressBar loadingProgress,
                               @NonNull AppCompatImageView imageView,
                               @NonNull FrameLayout frameLayout,
                               @NonNull AppCompatTextView textView,
                               @NonNull ProgressBar secondaryProgress,
                               @NonNull AppCompatImageView overlayImage) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.loadingProgress = loadingProgress;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.previewImage = previewImage;
        this.imageView = imageView;
        this.secondaryProgress = secondaryProgress;
        this.touchView = touchView;
        this.recyclerView = recyclerView;
        this.overlayImage = overlayImage;
        // The frameLayout parameter is stored as frameContainer and textView as titleText, so
        // field names and parameter names differ here.
        this.frameContainer = frameLayout;
        this.titleText = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
