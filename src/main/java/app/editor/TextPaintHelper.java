/*
 * Measures text width for a view, caching the result until the font or text appearance changes. A
 * callback held weakly gets notified whenever the cached width is made stale. Font loading is
 * asynchronous, so both outcomes of a font fetch mark the width stale and notify the callback. The
 * one exception is a successful fetch whose flag is true, which does nothing.
 */
package app.editor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class TextPaintHelper {
    // Receives the results of font loads that updateMeasureState and updateDrawState start in
    // setTextAppearance.
    public final TextAppearanceFontCallback callback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int i) {
            TextPaintHelper textPaintHelper = TextPaintHelper.this;
            textPaintHelper.widthDirty = true;
            Callback callback = textPaintHelper.callbackRef.get();
            if (callback != null) {
                callback.onTextMetricsChanged();
            }
        }

        @Override
        public void onFontRetrieved(@NonNull Typeface typeface, boolean z) {
            // When the flag is true, nothing is invalidated or reported here.
            if (!z) {
                TextPaintHelper textPaintHelper = TextPaintHelper.this;
                textPaintHelper.widthDirty = true;
                Callback callback = textPaintHelper.callbackRef.get();
                if (callback != null) {
                    callback.onTextMetricsChanged();
                }
            }
        }
    };
    @Nullable
    public WeakReference<Callback> callbackRef = new WeakReference<>(null);
    // Flag 1 is Paint.ANTI_ALIAS_FLAG.
    public final TextPaint paint = new TextPaint(1);
    public float measuredWidth;
    @Nullable
    public TextAppearance textAppearance;
    // Starts true so that the first measure call computes a width.
    public boolean widthDirty = true;

    public interface Callback {
        @NonNull
        int[] getState();

        void onTextMetricsChanged();

        boolean onStateChange(int[] state);
    }

    public TextPaintHelper(@Nullable Callback callback2) {
        this.callbackRef = new WeakReference<>(callback2);
    }

    // The cached width does not depend on the string, so a different string returns the old width
    // until something sets widthDirty again.
    public float measure(String str) {
        if (!this.widthDirty) {
            return this.measuredWidth;
        }
        float f = 0.0f;
        // A null string measures as 0, and that 0 is cached like any other width.
        if (str != null) {
            f = this.paint.measureText((CharSequence) str, 0, str.length());
        }
        this.measuredWidth = f;
        this.widthDirty = false;
        return f;
    }

    public void setTextAppearance(@Nullable TextAppearance textAppearance2, Context context) {
        // Reference comparison: setting the same instance again does nothing and sends no
        // callback.
        if (this.textAppearance != textAppearance2) {
            this.textAppearance = textAppearance2;
            if (textAppearance2 != null) {
                textAppearance2.updateMeasureState(context, this.paint, this.callback);
                Callback callback2 = this.callbackRef.get();
                if (callback2 != null) {
                    // Copies the callback's drawable state into the paint before updateDrawState
                    // applies the appearance to it.
                    this.paint.drawableState = callback2.getState();
                }
                textAppearance2.updateDrawState(context, this.paint, this.callback);
                this.widthDirty = true;
            }
            // Also runs when the appearance is cleared to null, so the callback still hears about
            // the change.
            Callback callback3 = this.callbackRef.get();
            if (callback3 != null) {
                callback3.onTextMetricsChanged();
                callback3.onStateChange(callback3.getState());
            }
        }
    }
}
