/*
 * Binds one item of the adjust detail list: an icon inside an image wrapper, a premium badge, a
 * title and an underline view, all beneath a ConstraintLayout root. bind resolves each child by ID
 * in order and fails with the resource name of the first missing one. mainWrapper is not looked up
 * but is the root itself.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class AdjustDetailItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout imageWrapper;

    @NonNull
    public final AppCompatImageView itemIcon;

    @NonNull
    public final ImageView ivPremium;

    @NonNull
    public final ConstraintLayout mainWrapper;

    /**
     * Held as a plain View, so any widget type carrying the textUnderLine ID satisfies the lookup.
     */
    @NonNull
    public final View textUnderLine;

    @NonNull
    public final TextView titleName;

    private AdjustDetailItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout imageWrapper, @NonNull AppCompatImageView itemIcon,
            @NonNull ImageView ivPremium, @NonNull ConstraintLayout mainWrapper,
            @NonNull View textUnderLine, @NonNull TextView titleName) {
        this.rootView = rootView;
        this.imageWrapper = imageWrapper;
        this.itemIcon = itemIcon;
        this.ivPremium = ivPremium;
        this.mainWrapper = mainWrapper;
        this.textUnderLine = textUnderLine;
        this.titleName = titleName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdjustDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdjustDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false gives the root layout params from that
        // parent without adding it. attachToParent set to true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.adjust_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdjustDetailItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageWrapper;
            ConstraintLayout imageWrapper = rootView.findViewById(id);
            if (imageWrapper == null) {
                break missingId;
            }

            id = R.id.itemIcon;
            AppCompatImageView itemIcon = rootView.findViewById(id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.ivPremium;
            ImageView ivPremium = rootView.findViewById(id);
            if (ivPremium == null) {
                break missingId;
            }

            // No lookup and no null check here: the root itself is the main wrapper, so
            // mainWrapper and getRoot() return the same object.
            ConstraintLayout mainWrapper = (ConstraintLayout) rootView;

            id = R.id.textUnderLine;
            View textUnderLine = rootView.findViewById(id);
            if (textUnderLine == null) {
                break missingId;
            }

            id = R.id.titleName;
            TextView titleName = rootView.findViewById(id);
            if (titleName == null) {
                break missingId;
            }

            return new AdjustDetailItemBinding((ConstraintLayout) rootView, imageWrapper, itemIcon,
                    ivPremium, mainWrapper, textUnderLine, titleName);
        }
        // Reached only by a break, when id still holds the last ID searched. The
        // NullPointerException carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
