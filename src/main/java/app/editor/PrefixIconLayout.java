/*
 * A horizontal strip at the start of a TextInputLayout that holds an optional start icon and
 * optional prefix text. The constructor reads the icon's drawable, tint, content description and
 * checkability, and the prefix's text, appearance and color, from the styled attribute array by
 * fixed indices. The strip is visible only while the icon or the prefix is visible, and every
 * visibility update ends with a call on the input layout. On each measure pass, the prefix padding
 * is recomputed from the edit text so that the prefix lines up with the typed text.
 */
package app.editor;

import ai.prinolix.gallery.R;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

@SuppressLint("ViewConstructor")
public class PrefixIconLayout extends LinearLayout {

  public final TextView prefixTextView;
  public final TextInputLayout inputLayout;
  /**
   * This is null when the text is unset or empty, and a null value hides the prefix view.
   */
  public @Nullable CharSequence prefixText;
  public final CheckableImageButton startIconView;

  @Nullable public ColorStateList startIconTintList;
  @Nullable public PorterDuff.Mode startIconTintMode;
  public View.OnLongClickListener startIconOnLongClickListener;
  /**
   * When true, the prefix stays hidden even if text is set.
   */
  public boolean prefixDisabled;

  public PrefixIconLayout(TextInputLayout inputLayout, TintTypedArray a) {
    super(inputLayout.getContext());
    this.inputLayout = inputLayout;

    // The strip starts hidden; updateVisibility shows it once the icon or the prefix becomes
    // visible.
    setVisibility(GONE);
    setOrientation(HORIZONTAL);
    setLayoutParams(
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

    // The icon is inflated without attaching to this layout, and it is added explicitly at the end
    // of the constructor.
    startIconView =
        (CheckableImageButton)
            LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);

    prefixTextView = new AppCompatTextView(getContext());

    if (BlurUtils.isLargeFontScale(getContext())) {
      MarginLayoutParamsCompat.setMarginEnd(
          (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
    }
    // Passing null for both listeners still runs the icon's clickability update, with no listeners
    // set.
    setStartIconOnClickListener(null);
    setStartIconOnLongClickListener(null);

    // The tint list and mode are read before the drawable, so setStartIconDrawable can apply them
    // as soon as the icon is set.
    if (a.hasValue(62)) {
      startIconTintList =
          BlurUtils.getColorStateList(getContext(), a, 62);
    }
    if (a.hasValue(63)) {
      startIconTintMode =
          BlurUtils.parseTintMode(
              a.getInt(63, -1), null);
    }
    if (a.hasValue(61)) {
      setStartIconDrawable(a.getDrawable(61));
      // The content description and checkability are read only when a drawable is given;
      // checkability defaults to true.
      if (a.hasValue(60)) {
        setStartIconContentDescription(a.getText(60));
      }
      startIconView.setCheckable(a.getBoolean(59, true));
    }
    // The prefix view starts hidden, and setPrefixText below decides its final visibility.
    prefixTextView.setVisibility(GONE);
    prefixTextView.setId(R.id.textinput_prefix_text);
    prefixTextView.setLayoutParams(
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    ViewCompat.setAccessibilityLiveRegion(prefixTextView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
    TextViewCompat.setTextAppearance(prefixTextView, a.getResourceId(55, 0));
    if (a.hasValue(56)) {
      prefixTextView.setTextColor(a.getColorStateList(56));
    }
    // This runs after the text view is fully configured, so the visibility update sees its final
    // state.
    setPrefixText(a.getText(54));

    // Add the views.
    addView(startIconView);
    // The icon is added before the prefix, so it comes first in the horizontal order.
    addView(prefixTextView);
  }

  public void setPrefixText(@Nullable CharSequence prefixText) {
    // Empty text is stored as null, which makes updateVisibility hide the prefix, while the view
    // still receives the text as given.
    this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
    this.prefixTextView.setText(prefixText);
    updateVisibility();
  }

  public void setStartIconContentDescription(@Nullable CharSequence startIconContentDescription) {
    // The check compares references, so the description is set again whenever a different object
    // is passed, even if its text is equal.
    if (startIconView.getContentDescription() != startIconContentDescription) {
      startIconView.setContentDescription(startIconContentDescription);
    }
  }

  /**
   * A non-null drawable gets the stored tint applied before it is shown and its drawable state
   * refreshed after. A null drawable hides the icon and clears both listeners and the description.
   */
  public void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
    startIconView.setImageDrawable(startIconDrawable);
    if (startIconDrawable != null) {
      BlurUtils.applyIconTint(inputLayout, startIconView, startIconTintList, startIconTintMode);
      setStartIconVisible(true);
      BlurUtils.refreshIconDrawableState(inputLayout, startIconView, startIconTintList);
    } else {
      setStartIconVisible(false);
      setStartIconOnClickListener(null);
      setStartIconOnLongClickListener(null);
      setStartIconContentDescription(null);
    }
  }

  public void setStartIconOnClickListener(@Nullable OnClickListener listener) {
    startIconView.setOnClickListener(listener);
    // Clickability is recomputed using the stored long-click listener, not the listener just
    // passed in.
    BlurUtils.setIconClickable(startIconView, startIconOnLongClickListener);
  }


  public void setStartIconOnLongClickListener(@Nullable OnLongClickListener listener) {
    // The listener is stored so that later click-listener changes can pass it to the clickability
    // update.
    startIconOnLongClickListener = listener;
    startIconView.setOnLongClickListener(listener);
    BlurUtils.setIconClickable(startIconView, listener);
  }

  public void setStartIconVisible(boolean visible) {
    boolean wasVisible = startIconView.getVisibility() == VISIBLE;
    // Nothing happens when the visibility already matches, which avoids redundant padding and
    // visibility updates.
    if (visible != wasVisible) {
      startIconView.setVisibility(visible ? VISIBLE : GONE);
      updatePrefixPadding();
      updateVisibility();
    }
  }

  public void updatePrefixPadding() {
    EditText editText = inputLayout.editText;
    // Without an edit text there is nothing to align the prefix with, so its padding is left
    // unchanged.
    if (editText == null) {
      return;
    }

    // A visible start icon already provides the start spacing, so the prefix needs none.
    int paddingStart =
        startIconView.getVisibility() == VISIBLE ? 0 : ViewCompat.getPaddingStart(editText);

    // Align the prefix text with the paddings of the edit text.
    ViewCompat.setPaddingRelative(
        prefixTextView,
        paddingStart,
        editText.getCompoundPaddingTop(),
        getContext()
            .getResources()
            .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
        editText.getCompoundPaddingBottom());
  }

  public final void updateVisibility() {
    // With prefix "$", prefixDisabled false and the icon hidden, both the prefix and the strip
    // become visible. With a null prefix and a hidden icon, the whole strip becomes GONE.
    int prefixVisibility = (prefixText != null && !prefixDisabled) ? VISIBLE : GONE;

    boolean containerVisible = startIconView.getVisibility() == VISIBLE || prefixVisibility == VISIBLE;
    setVisibility(containerVisible ? VISIBLE : GONE);
    prefixTextView.setVisibility(prefixVisibility);

    inputLayout.u();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Keep the prefix padding in sync on every measure pass.
    updatePrefixPadding();
  }
}
