/*
 * Gives typed access to the scale-wheel layout: its root RelativeLayout, a
 * HorizontalProgressWheelView and a TextView. Callers either use an inflate method, which builds
 * the view and hands it to bind, or call bind on a view they already have. bind looks up both
 * children by id and creates the binding only when both are found.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView;

public final class UcropLayoutScaleWheelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HorizontalProgressWheelView scaleScrollWheel;
    @NonNull
    public final TextView textViewScale;

    private UcropLayoutScaleWheelBinding(@NonNull RelativeLayout relativeLayout, @NonNull HorizontalProgressWheelView horizontalProgressWheelView, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.scaleScrollWheel = horizontalProgressWheelView;
        this.textViewScale = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the wheel first and then the text, updating id before each lookup so the exception
     * names the first view that is missing. The root is cast to RelativeLayout, so passing any
     * other view type throws ClassCastException.
     */
    @NonNull
    public static UcropLayoutScaleWheelBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int id = 2131362652;
        HorizontalProgressWheelView scaleScrollWheel = (HorizontalProgressWheelView) view.findViewById(2131362652);
        if (scaleScrollWheel != null) {
            id = 2131362801;
            TextView textViewScale = (TextView) view.findViewById(2131362801);
            if (textViewScale != null) {
                return new UcropLayoutScaleWheelBinding((RelativeLayout) view, scaleScrollWheel, textViewScale);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static UcropLayoutScaleWheelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return UcropLayoutScaleWheelBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UcropLayoutScaleWheelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params, but the view is always
        // inflated detached and added by hand only when asked; attachToParent set to true
        // therefore needs a non-null viewGroup.
        View view = layoutInflater.inflate(2131558672, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return UcropLayoutScaleWheelBinding.bind(view);
    }
}
