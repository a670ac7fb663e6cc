/*
 * Runnable that asks the system InputMethodManager to show the soft keyboard for the view it was
 * given.
 */
package app.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
       View editText = view;
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests the keyboard with no extra options.
        imm.showSoftInput(editText, 0);
    }
}
