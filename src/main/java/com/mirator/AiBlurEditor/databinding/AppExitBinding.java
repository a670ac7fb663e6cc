/*
 * Binds the exit confirmation layout: a ConstraintLayout root with a title text, a description
 * text, and yes and no choices, each exposed as a text view plus a RelativeLayout. inflate loads
 * app_exit and hands the root to bind, which finds all six children in declaration order. It
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class AppExitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both this RelativeLayout and the dialogExitNo text are exposed, so callers can attach
     * listeners or styling to either view independently.
     */
    @NonNull
    public final RelativeLayout dialogExitLayoutNo;

    @NonNull
    public final RelativeLayout dialogExitLayoutYes;

    @NonNull
    public final AppCompatTextView dialogExitNo;

    @NonNull
    public final AppCompatTextView dialogExitYes;

    @NonNull
    public final AppCompatTextView exitDialogDescription;

    @NonNull
    public final AppCompatTextView exitDialogText;

    private AppExitBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout dialogExitLayoutNo, @NonNull RelativeLayout dialogExitLayoutYes,
            @NonNull AppCompatTextView dialogExitNo, @NonNull AppCompatTextView dialogExitYes,
            @NonNull AppCompatTextView exitDialogDescription,
            @NonNull AppCompatTextView exitDialogText) {
        this.rootView = rootView;
        this.dialogExitLayoutNo = dialogExitLayoutNo;
        this.dialogExitLayoutYes = dialogExitLayoutYes;
        this.dialogExitNo = dialogExitNo;
        this.dialogExitYes = dialogExitYes;
        this.exitDialogDescription = exitDialogDescription;
        this.exitDialogText = exitDialogText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from the parent.
        // If attachToParent is true the root is added afterwards, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.app_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppExitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialogExitLayoutNo;
            RelativeLayout dialogExitLayoutNo = rootView.findViewById(id);
            if (dialogExitLayoutNo == null) {
                break missingId;
            }

            id = R.id.dialogExitLayoutYes;
            RelativeLayout dialogExitLayoutYes = rootView.findViewById(id);
            if (dialogExitLayoutYes == null) {
                break missingId;
            }

            id = R.id.dialogExitNo;
            AppCompatTextView dialogExitNo = rootView.findViewById(id);
            if (dialogExitNo == null) {
                break missingId;
            }

            id = R.id.dialogExitYes;
            AppCompatTextView dialogExitYes = rootView.findViewById(id);
            if (dialogExitYes == null) {
                break missingId;
            }

            // The R.id constants here are snake_case while the field names are camelCase, so
            // searching the layout for the field name will not find exit_dialog_description.
            id = R.id.exit_dialog_description;
            AppCompatTextView exitDialogDescription = rootView.findViewById(id);
            if (exitDialogDescription == null) {
                break missingId;
            }

            id = R.id.exit_dialog_text;
            AppCompatTextView exitDialogText = rootView.findViewById(id);
            if (exitDialogText == null) {
                break missingId;
            }

            return new AppExitBinding((ConstraintLayout) rootView, dialogExitLayoutNo,
                    dialogExitLayoutYes, dialogExitNo, dialogExitYes, exitDialogDescription,
                    exitDialogText);
        }
        // id holds the ID of the lookup that failed, because break leaves the block right after
        // that assignment and search. getResourceName then gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
