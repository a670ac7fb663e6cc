/*
 * Binds a crop layout whose root is the parent container itself. inflate adds the layout's
 * children straight into the given ViewGroup and then binds that ViewGroup. bind finds the
 * GestureCropImageView and OverlayView by id, keeps the passed view as the root, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mirator.photoeditorone.editor.ui.mucrop.view.GestureCropImageView;
import com.mirator.photoeditorone.editor.ui.mucrop.view.OverlayView;

import java.util.Objects;

public final class UcropViewBinding
implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final GestureCropImageView imageViewCrop;
    @NonNull
    public final OverlayView viewOverlay;

    private UcropViewBinding(@NonNull View view, @NonNull GestureCropImageView gestureCropImageView, @NonNull OverlayView overlayView) {
        this.rootView = view;
        this.imageViewCrop = gestureCropImageView;
        this.viewOverlay = overlayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UcropViewBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int id = 2131362206;
        // The root is kept as a plain View with no cast, so any container type works here.
        GestureCropImageView gestureCropImageView = (GestureCropImageView) view.findViewById(2131362206);
        if (gestureCropImageView != null) {
            id = 2131362896;
            OverlayView overlayView = (OverlayView) view.findViewById(2131362896);
            if (overlayView != null) {
                return new UcropViewBinding(view, gestureCropImageView, overlayView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static UcropViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // Inflates attached to the parent and binds the parent rather than a separate root, since
        // the layout's views become the parent's own children; this is why a non-null parent is
        // required.
        layoutInflater.inflate(2131558673, viewGroup);
        return UcropViewBinding.bind(viewGroup);
    }
}
