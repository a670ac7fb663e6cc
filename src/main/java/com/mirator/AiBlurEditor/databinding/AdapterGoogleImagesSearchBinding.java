/*
 * Binds the views of the adapter_google_images_search row layout to typed final fields, so an
 * adapter can reach the container, the two image views and the name text without repeated lookups.
 * Both inflate overloads lead into bind, which checks every required child and fails fast with the
 * resource name of the first one absent. The root ConstraintLayout also serves as rowParentLayout.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class AdapterGoogleImagesSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final AppCompatImageView ivpro;

    /**
     * Same object as the root. bind assigns it from the root view itself rather than by an ID
     * lookup, so it is never a separate child.
     */
    @NonNull
    public final ConstraintLayout rowParentLayout;

    @NonNull
    public final AppCompatImageView tvImage;

    @NonNull
    public final TextView tvName;

    private AdapterGoogleImagesSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentView, @NonNull AppCompatImageView ivpro,
            @NonNull ConstraintLayout rowParentLayout, @NonNull AppCompatImageView tvImage,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.ivpro = ivpro;
        this.rowParentLayout = rowParentLayout;
        this.tvImage = tvImage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGoogleImagesSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGoogleImagesSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout params
        // while leaving attachment to the step below. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.adapter_google_images_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGoogleImagesSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so on a null result the break leaves
        // id pointing at the missing view and the message names it. Lookups run in field order, so
        // the first absent view in that order is the one reported.
        missingId: {
            id = R.id.contentView;
            ConstraintLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.ivpro;
            AppCompatImageView ivpro = rootView.findViewById(id);
            if (ivpro == null) {
                break missingId;
            }

            ConstraintLayout rowParentLayout = (ConstraintLayout) rootView;

            id = R.id.tvImage;
            AppCompatImageView tvImage = rootView.findViewById(id);
            if (tvImage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new AdapterGoogleImagesSearchBinding((ConstraintLayout) rootView, contentView,
                    ivpro, rowParentLayout, tvImage, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
