/*
 * View binding for the photo editor screen: it holds typed references to the views of one inflated
 * layout, and the CoordinatorLayout passed first is the root that getRoot returns. Fields are
 * assigned once in the constructor and never change.
 */
package app.editor;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.mirator.photoeditorone.editor.ui.view.CustomGLTextureView;

public final class PhotoEditorBinding implements ViewBinding {

    @NonNull

    public final ProgressBar loadingBar;

    @NonNull

    public final ConstraintLayout primaryLayout;

    @NonNull

    public final CoordinatorLayout rootView;

    @NonNull

    public final Slider intensitySlider;

    @NonNull

    public final AppCompatImageView toolIcon;

    @NonNull

    public final ConstraintLayout toolsLayout;

    @NonNull

    public final RecyclerView toolList;


    @NonNull

    public final ConstraintLayout canvasLayout;


    @NonNull
    public final CustomGLTextureView glTextureView;


    /**
     * Returns the first constructor argument, so the binding's root is the outer CoordinatorLayout
     * rather than any inner layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Arguments are positional and several share a type, so their order decides the mapping: the
     * first ConstraintLayout becomes primaryLayout, the fourth becomes toolsLayout and the fifth
     * becomes canvasLayout. Passing them in another order still compiles but wires the wrong
     * views.
     */
    public PhotoEditorBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView, @NonNull CustomGLTextureView customGLTextureView, @NonNull Guideline guideline, @NonNull Slider slider, @NonNull CoordinatorLayout coordinatorLayout2) {
        this.rootView = coordinatorLayout;
        this.primaryLayout = constraintLayout;
        this.loadingBar = progressBar;
        this.toolsLayout = constraintLayout4;
        this.canvasLayout = constraintLayout5;
        this.toolIcon = appCompatImageView;
        this.toolList = recyclerView;
        this.glTextureView = customGLTextureView;
        this.intensitySlider = slider;
    }
}
