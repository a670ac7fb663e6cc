/*
 * TextWatcher whose three callbacks are all empty, so a subclass overrides only the ones it needs;
 * RestrictTo limits its use to the same library group.
 */
package app.editor;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SimpleTextWatcher implements TextWatcher {
  @Override
  public void beforeTextChanged(
          @NonNull CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(
          @NonNull CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(@NonNull Editable s) {}
}
