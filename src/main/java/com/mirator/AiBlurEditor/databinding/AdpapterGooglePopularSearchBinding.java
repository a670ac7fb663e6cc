/*
 * Binds a popular-search row, a ConstraintLayout root holding an ivPro image and a tvName text, to
 * typed fields. inflate loads the adpapter_google_popular_search layout and defers to bind, which
 * checks both children and reuses the root as rowParentLayout.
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

public final class AdpapterGooglePopularSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivPro;

    /**
     * Alias of the root view. bind sets it from the root cast rather than a lookup, so it can
     * never be reported missing.
     */
    @NonNull
    public final ConstraintLayout rowParentLayout;

    @NonNull
    public final TextView tvName;

    private AdpapterGooglePopularSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivPro, @NonNull ConstraintLayout rowParentLayout,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivPro = ivPro;
        this.rowParentLayout = rowParentLayout;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdpapterGooglePopularSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdpapterGooglePopularSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. Attaching is done by addView only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.adpapter_google_popular_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdpapterGooglePopularSearchBinding bind(@NonNull View rootView) {
        int id;
        // If ivPro is absent, the block exits before tvName is checked, so only the first missing
        // view is named in the exception.
        missingId: {
            id = R.id.ivPro;
            AppCompatImageView ivPro = rootView.findViewById(id);
            if (ivPro == null) {
                break missingId;
            }

            ConstraintLayout rowParentLayout = (ConstraintLayout) rootView;

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new AdpapterGooglePopularSearchBinding((ConstraintLayout) rootView, ivPro,
                    rowParentLayout, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
