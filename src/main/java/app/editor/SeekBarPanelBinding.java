/*
 * View binding for a panel with a seek bar, a touch view, an image list and undo, redo, back and
 * close buttons; the RelativeLayout passed first is its root. The constructor receives the
 * layout's views by position and keeps fourteen of them in final fields.
 */
package app.editor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.mirator.custom_views.TouchView;
import com.warkiz.widget.IndicatorSeekBar;

public final class SeekBarPanelBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final AppCompatImageView redoButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final IndicatorSeekBar seekBar;
    @NonNull
    public final TouchView touchView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView undoButton;

    /**
     * Order is the only link between argument and field, and many arguments share a type, so a
     * mix-up compiles and binds the wrong view.
     */
    public SeekBarPanelBinding(@NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout layout, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout layout1, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout layout2, @NonNull FrameLayout frameLayout, @NonNull IndicatorSeekBar indicatorSeekBar, @NonNull Guideline guideline, @NonNull ConstraintLayout layout3, @NonNull TouchView touchView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull TextView textView, @NonNull MaterialCardView materialCardView, @NonNull AppCompatImageView appCompatImageView4, @NonNull ConstraintLayout layout4, @NonNull ImageView imageView2) {
        this.rootLayout = relativeLayout;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.seekBar = indicatorSeekBar;
        this.touchView = touchView;
        // The first three AppCompatImageViews become the back, close and redo buttons in that
        // order; the fourth, which comes after the card view, becomes the undo button.
        this.backButton = appCompatImageView;
        this.closeButton = appCompatImageView2;
        this.redoButton = appCompatImageView3;
        this.titleText = textView;
        this.cardView = materialCardView;
        this.undoButton = appCompatImageView4;
        // The second ImageView, passed last, becomes the preview image; the first ImageView, the
        // fifth argument, became imageView.
        this.previewImage = imageView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootLayout, the RelativeLayout given first.
        return this.rootLayout;
    }
}
