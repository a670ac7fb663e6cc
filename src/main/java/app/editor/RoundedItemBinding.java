/*
 * View binding for the rounded_item layout. inflate builds the view tree, optionally attaches it,
 * then looks up each required child in a fixed order. It either returns a binding with all views
 * found or throws, naming the first view that was missing. The constructor requires three image
 * views but keeps only the first one, as iconImage.
 */
package app.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.custom_views.RoundedView;

public final class RoundedItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedView roundedView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Arguments are positional and four of them share the AppCompatImageView type, so order
     * decides which view becomes iconImage and which becomes closeIcon.
     */
    public RoundedItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull RoundedView roundedView,
                              @NonNull AppCompatImageView image1,
                              @NonNull AppCompatImageView image2,
                              @NonNull AppCompatImageView image3,
                              @NonNull AppCompatImageView closeIcon,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull TextView labelText,
                              @NonNull RelativeLayout headerLayout) {
        this.rootView = rootView;
        this.roundedView = roundedView;
        this.iconImage = image1;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.headerLayout = headerLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundedItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attach false returns the layout root itself rather than the parent.
        // Attaching is then done explicitly, and a null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.rounded_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id looked up most recently, so after a failed lookup it names the
        // view that was missing.
        int id;
        id = R.id.roundedView;
        RoundedView roundedView = root.findViewById(id);
        // Lookups stop at the first missing view. For example, if closeIcon is absent, id remains
        // R.id.closeIcon, and contentLayout, labelText and headerLayout are never searched.
        if (roundedView != null) {
            id = R.id.iconImage;
            AppCompatImageView iconImage = root.findViewById(id);
            if (iconImage != null) {
                id = R.id.image2;
                AppCompatImageView image2 = root.findViewById(id);
                if (image2 != null) {
                    id = R.id.image3;
                    AppCompatImageView image3 = root.findViewById(id);
                    if (image3 != null) {
                        id = R.id.closeIcon;
                        AppCompatImageView closeIcon = root.findViewById(id);
                        if (closeIcon != null) {
                            id = R.id.contentLayout;
                            ConstraintLayout contentLayout = root.findViewById(id);
                            if (contentLayout != null) {
                                id = R.id.labelText;
                                TextView labelText = root.findViewById(id);
                                if (labelText != null) {
                                    id = R.id.headerLayout;
                                    RelativeLayout headerLayout = root.findViewById(id);
                                    if (headerLayout != null) {
                                        // The cast requires the layout's root element to be a
                                        // ConstraintLayout.
                                        return new RoundedItemBinding((ConstraintLayout) root,
                                                roundedView, iconImage, image2, image3,
                                                closeIcon, contentLayout, labelText, headerLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the package:type/entry form, so the message ends with something
        // like id/closeIcon preceded by the package name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
