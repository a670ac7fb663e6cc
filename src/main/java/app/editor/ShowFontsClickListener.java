/*
 * On click, makes a fresh default font model for the text editor fragment and opens the font edit
 * dialog with it. The dialog is shown through the fragment's child fragment manager. Its listener
 * is then pointed back at the same fragment, so the fragment receives the dialog's results.
 */
package app.editor;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mirator.photoeditorone.editor.models.FontModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ShowFontsClickListener implements View.OnClickListener {
    public final TextEditorFragment fragment;

    public ShowFontsClickListener(TextEditorFragment textEditorFragment) {
        this.fragment = textEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        TextEditorFragment textEditorFragment = this.fragment;
        ArrayList<FontModel> arrayList = TextEditorFragment.fontModels;
        Intrinsics.checkNotNullParameter(textEditorFragment, "this$0");
        // Each click discards any earlier selection and starts again from these fixed defaults,
        // including a size of 18.0.
        textEditorFragment.selectedFont = new FontModel("", false, true, "", 18.0f, "", 0, 0, "1", 192, null);
        FragmentManager childFragmentManager = textEditorFragment.getChildFragmentManager();
        FontModel selectedFont = textEditorFragment.selectedFont;
        // Throws if the selected font is null, using the Kotlin uninitialized-property exception.
        if (selectedFont == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontModelO");
            throw null;
        }
        FontEditDialog showDialog = FontEditDialog.showDialog(childFragmentManager, selectedFont);
        Intrinsics.checkNotNullExpressionValue(showDialog, "showDialog(childFragmentManager, fontModelO)");
        // The listener is attached after showDialog returns, so the dialog must not report a
        // result before this assignment.
        showDialog.listener = new FontDialogListener(textEditorFragment);
    }
}
