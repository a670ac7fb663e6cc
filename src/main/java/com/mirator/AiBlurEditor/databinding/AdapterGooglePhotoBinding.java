/*
 * Binds a one-image row layout to typed fields. inflate loads the layout from a literal resource
 * ID and hands the root to bind, which looks up ivImage and reuses the root as rowParentLayout.
 * Because only one child is looked up, the failure path can only ever report that view's name.
 */
package com.mirator.AiBlurEditor.databinding;

import ai.prinolix.gallery.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a single-image row. ivImage is resolved against ai.prinolix.gallery.R, not the editor's
 * own R.
 */
public final class AdapterGooglePhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final ConstraintLayout rowParentLayout;

    private AdapterGooglePhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivImage, @NonNull ConstraintLayout rowParentLayout) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rowParentLayout = rowParentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGooglePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGooglePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is given as a literal resource ID, not a named constant, so renaming or
        // regenerating resources does not update it here. The parent is passed only for layout
        // params, and attachToParent with a null parent throws.
        View root = inflater.inflate(2131558444, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGooglePhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivImage;
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            // The same object becomes both rootView and rowParentLayout.
            ConstraintLayout rowParentLayout = (ConstraintLayout) rootView;

            return new AdapterGooglePhotoBinding((ConstraintLayout) rootView, ivImage, rowParentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
