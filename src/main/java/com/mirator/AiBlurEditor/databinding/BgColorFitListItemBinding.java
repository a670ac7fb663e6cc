/*
 * Wraps the bg_color_fit_list_item layout in a typed holder, so callers reach its views through
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id and either returns a holder with every field
 * set or throws, naming the first id it could not find. The holder only keeps references to views
 * the layout already contains.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirator.AiBlurEditor.R;

public final class BgColorFitListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout imageWrapper;

    @NonNull
    public final ShapeableImageView itemIcon;

    @NonNull
    public final ConstraintLayout mainContentView;

    /**
     * Typed as plain View, so a view of any class with the textUnderLine id satisfies bind.
     */
    @NonNull
    public final View textUnderLine;

    private BgColorFitListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout imageWrapper, @NonNull ShapeableImageView itemIcon,
            @NonNull ConstraintLayout mainContentView, @NonNull View textUnderLine) {
        this.rootView = rootView;
        this.imageWrapper = imageWrapper;
        this.itemIcon = itemIcon;
        this.mainContentView = mainContentView;
        this.textUnderLine = textUnderLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgColorFitListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgColorFitListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent supply layout params without attaching. Attaching is
        // done by addView below, so bind always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.bg_color_fit_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgColorFitListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any break skips the return and falls through to the error path, where id still holds the
        // failed lookup. For example, if item_icon is absent, id equals R.id.item_icon and the
        // message names it.
        missingId: {
            id = R.id.image_wrapper;
            ConstraintLayout imageWrapper = rootView.findViewById(id);
            if (imageWrapper == null) {
                break missingId;
            }

            id = R.id.item_icon;
            ShapeableImageView itemIcon = rootView.findViewById(id);
            if (itemIcon == null) {
                break missingId;
            }

            // No lookup is done here: mainContentView is the root itself. The cast needs the
            // layout's root to be a ConstraintLayout, or it throws ClassCastException once the
            // first two lookups have succeeded.
            ConstraintLayout mainContentView = (ConstraintLayout) rootView;

            id = R.id.textUnderLine;
            View textUnderLine = rootView.findViewById(id);
            if (textUnderLine == null) {
                break missingId;
            }

            return new BgColorFitListItemBinding((ConstraintLayout) rootView, imageWrapper,
                    itemIcon, mainContentView, textUnderLine);
        }
        // getResourceName gives the full package:type/entry name, which makes the message readable
        // instead of a raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
