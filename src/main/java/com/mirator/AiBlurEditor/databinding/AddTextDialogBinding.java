/*
 * Binds the add-text dialog layout, rooted in a RelativeLayout, to typed fields for its text
 * input, done label, progress bar, color and font lists, header and three tool icons. inflate
 * loads the layout and passes the root to bind, which looks up all ten children in a fixed order
 * and throws on the first one absent, naming its resource. Callers then drive the dialog through
 * these fields instead of searching the tree again.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;
import com.mirator.photoeditorone.views.AmazingAutofitEditText;

public final class AddTextDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as ConstraintLayout. The view carrying this ID in the layout must be a
     * ConstraintLayout, or the generic findViewById assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout addTextColorPickerRelativeLayout;

    @NonNull
    public final TextView addTextDoneTv;

    /**
     * A custom AmazingAutofitEditText from the photoeditorone views package. The layout must
     * declare this class or a subclass under add_text_edit_text, since bind assigns the lookup
     * result to this type.
     */
    @NonNull
    public final AmazingAutofitEditText addTextEditText;

    @NonNull
    public final ProgressBar applyProgressView;

    @NonNull
    public final RecyclerView colorRecyclerView;

    @NonNull
    public final RecyclerView fontsRecyclerView;

    @NonNull
    public final ConstraintLayout headerView;

    @NonNull
    public final AppCompatImageView textAlignsView;

    @NonNull
    public final AppCompatImageView textFontBgsView;

    @NonNull
    public final AppCompatImageView textFontsView;

    /**
     * Private, so instances only come from bind, which checks that each argument is non-null
     * before construction.
     */
    private AddTextDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout addTextColorPickerRelativeLayout,
            @NonNull TextView addTextDoneTv, @NonNull AmazingAutofitEditText addTextEditText,
            @NonNull ProgressBar applyProgressView, @NonNull RecyclerView colorRecyclerView,
            @NonNull RecyclerView fontsRecyclerView, @NonNull ConstraintLayout headerView,
            @NonNull AppCompatImageView textAlignsView,
            @NonNull AppCompatImageView textFontBgsView,
            @NonNull AppCompatImageView textFontsView) {
        this.rootView = rootView;
        this.addTextColorPickerRelativeLayout = addTextColorPickerRelativeLayout;
        this.addTextDoneTv = addTextDoneTv;
        this.addTextEditText = addTextEditText;
        this.applyProgressView = applyProgressView;
        this.colorRecyclerView = colorRecyclerView;
        this.fontsRecyclerView = fontsRecyclerView;
        this.headerView = headerView;
        this.textAlignsView = textAlignsView;
        this.textFontBgsView = textFontBgsView;
        this.textFontsView = textFontsView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attachment, if asked for, is done by addView
        // below. This way bind always receives the inflated layout root rather than the parent.
        View root = inflater.inflate(R.layout.add_text_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddTextDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that the break path knows which resource failed.
        // For example, a layout lacking both fontsRecyclerView and headerView reports
        // fontsRecyclerView, since it is checked first.
        missingId: {
            id = R.id.addTextColorPickerRelativeLayout;
            ConstraintLayout addTextColorPickerRelativeLayout = rootView.findViewById(id);
            if (addTextColorPickerRelativeLayout == null) {
                break missingId;
            }

            id = R.id.add_text_done_tv;
            TextView addTextDoneTv = rootView.findViewById(id);
            if (addTextDoneTv == null) {
                break missingId;
            }

            id = R.id.add_text_edit_text;
            AmazingAutofitEditText addTextEditText = rootView.findViewById(id);
            if (addTextEditText == null) {
                break missingId;
            }

            id = R.id.apply_progress_view;
            ProgressBar applyProgressView = rootView.findViewById(id);
            if (applyProgressView == null) {
                break missingId;
            }

            id = R.id.colorRecyclerView;
            RecyclerView colorRecyclerView = rootView.findViewById(id);
            if (colorRecyclerView == null) {
                break missingId;
            }

            id = R.id.fontsRecyclerView;
            RecyclerView fontsRecyclerView = rootView.findViewById(id);
            if (fontsRecyclerView == null) {
                break missingId;
            }

            id = R.id.headerView;
            ConstraintLayout headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.textAlignsView;
            AppCompatImageView textAlignsView = rootView.findViewById(id);
            if (textAlignsView == null) {
                break missingId;
            }

            id = R.id.textFontBgsView;
            AppCompatImageView textFontBgsView = rootView.findViewById(id);
            if (textFontBgsView == null) {
                break missingId;
            }

            id = R.id.textFontsView;
            AppCompatImageView textFontsView = rootView.findViewById(id);
            if (textFontsView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout. A layout whose top element is any other type
            // fails here with ClassCastException, even after all children were found.
            return new AddTextDialogBinding((RelativeLayout) rootView,
                    addTextColorPickerRelativeLayout, addTextDoneTv, addTextEditText,
                    applyProgressView, colorRecyclerView, fontsRecyclerView, headerView,
                    textAlignsView, textFontBgsView, textFontsView);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
