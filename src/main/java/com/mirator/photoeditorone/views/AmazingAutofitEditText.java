/*
 * Multi-line, centred EditText that changes its text size to fit its width. The size is bounded by
 * a min and max from XML, defaulting to 14 and 22 scaled pixels. On inflate, on a size change and
 * on each text change, autofitText measures the content width and binary-searches integer pixel
 * sizes. Each candidate is measured with workPaint against a box of that width and the parent's
 * height. Results are cached in sizeCache by the longest line's character count, and the cache is
 * cleared when the view's size changes. workPaint, the paint the search measures with, is created
 * only in setTypeface.
 */
package com.mirator.photoeditorone.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirator.AiBlurEditor.R;

import java.util.Arrays;

import editor.AutofitTextWatcher;
import editor.TextSizeTester;

public class AmazingAutofitEditText extends AppCompatEditText {
    /**
     * binarySearch casts this to TextSizeTester and reads its editText and textRect.
     */
    public final SizeTester sizeTester;

    /**
     * An interface to determine if the text is too big for some view.
     */
    public interface SizeTester {
    }

    /**
     * Maps the longest line length to a chosen pixel size. SparseIntArray returns 0 for a missing
     * key, so 0 means "not cached".
     */
    public final SparseIntArray sizeCache = new SparseIntArray();
    public float minTextSize;
    public float maxTextSize;
    public float scaleFactor = 1.f;
    public TextPaint workPaint;
    /**
     * Holds the last measured content width. setMaxWidth writes it and getMaxWidth returns it,
     * instead of TextView's own limit.
     */
    public int availableWidth;
    public boolean useCustomTypeface = true;

    public AmazingAutofitEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AmazingEditText);
        if (null != a) {
            // The defaults convert 14 and 22 sp to pixels using scaledDensity.
            minTextSize = a.getDimension(2, 14 * getResources().getDisplayMetrics().scaledDensity);
            maxTextSize = a.getDimension(1, 22 * getResources().getDisplayMetrics().scaledDensity);
            // The available size attribute is read but not applied
            a.getDimensionPixelOffset(3, 400);
            a.recycle();
        }
        sizeTester = new TextSizeTester(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setTextIsSelectable(true);

        // Set up the look and feel
        setSingleLine(false);
        setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // start at the midpoint of the min and max text size
        float textSize = (int) minTextSize + (int) maxTextSize;
        textSize = (int) textSize >>> 1;

        setTextSize(textSize);
        addTextChangedListener(new AutofitTextWatcher(this));
        setDrawingCacheEnabled(true);
    }

    // -------------------------------------------------------------------------
    // Methods
    // -------------------------------------------------------------------------

    /**
     * Resize the text size to fit the available width and the parent's height
     */
    public final void autofitText() {
        int startSize = (int) minTextSize;
        int targetHeight = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        int maxWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        availableWidth = maxWidth;
        // Before layout the measured width is 0, so the method returns and leaves the size
        // unchanged.
        if (maxWidth <= 0) {
            return;
        }
        int endSize = (int) maxTextSize;
        // The search runs from startSize up to endSize - 1 and uses the parent's height as the
        // vertical bound.
        int h = (int) efficientTextSizeSearch(startSize, endSize, null,
                new RectF(0, 0, maxWidth, ((View) getParent()).getHeight()));
        // COMPLEX_UNIT_PX makes the integer search result apply as pixels.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, h);
    }

    private float efficientTextSizeSearch(int start, int end, String text, RectF availableSpace) {
        if (null == text) {
            // A non-empty hint is used instead of the typed text.
            text = (!TextUtils.isEmpty(getHint()) ? getHint().toString() : getText().toString());
        }
        String[] lines = text.split("\\r?\\n");
        Log.d("lines", Arrays.toString(lines));
        Log.d("TAG", "efficientTextSizeSearch : " + "");
        Integer key;
        int maxLength = 0;
        for (String str : lines) {
            maxLength = Math.max(str.length(), maxLength);
        }
        key = maxLength;
        Log.d("key", String.valueOf(key));
        // Example: "ab\ncdef" splits into lines of length 2 and 4, so the key is 4. Any text whose
        // longest line has 4 characters reuses that size.
        int size = sizeCache.get(key.intValue());
        if (0 != size) {
            Log.d("size", String.valueOf(size));
            return size;
        }
        // The search reads its text from the view through the tester, not from the text argument.
        size = binarySearch(start, end, availableSpace);
        sizeCache.put(key, size);

        Log.d("avail", availableSpace.toShortString());
        return size;
    }

    private int binarySearch(int start, int end, RectF availableSpace) {
        int lastBest = start;
        int lower = start;
        int higher = end - 1;
        int middle = 0;
        Log.d("start", String.valueOf(start));
        Log.d("end", String.valueOf(end));
        // Trace for start 14 and end 22: middle 17 fits, so lower becomes 18. Middle 19 fits, so
        // lastBest becomes 18. Middle 20 does not fit, so lastBest becomes 19 and higher 19. The
        // loop then ends and returns 19.
        while (lower <= higher) {
            middle = (lower + higher) >>> 1;

            TextSizeTester tester = (TextSizeTester) sizeTester;
            tester.editText.workPaint.setTextSize(middle);
            Log.d("TAG", "onTestSize: " + middle);
            String testText;
            if (!TextUtils.isEmpty(tester.editText.getHint())) {
                testText = "";
            } else {
                testText = tester.editText.getText().toString();
            }
            Log.d("TAG", "text : " + testText);
            String[] testLines = testText.split("\\r?\\n");
            Log.d("lines", Arrays.toString(testLines));
            Log.d("TAG", "lines : " + Arrays.toString(testLines));
            float widestLine = 0.0F;
            for (String line : testLines) {
                widestLine = Math.max(tester.editText.workPaint.measureText(line), widestLine);
            }
            // The test box is one line's font spacing tall and as wide as the widest line.
            // offsetTo places it at the origin, like availableSpace.
            tester.textRect.bottom = tester.editText.workPaint.getFontSpacing();
            tester.textRect.right = widestLine;
            tester.textRect.offsetTo(0.0F, 0.0F);
            // -1 if the text fits in the available space, 1 if it is too large
            int state = availableSpace.contains(tester.textRect) ? -1 : 1;

            if (state < 0) {
                lastBest = lower;
                lower = middle + 1;
            } else if (state > 0) {
                lastBest = middle - 1;
                higher = middle - 1;
            } else {
                return middle;
            }
        }
        return lastBest;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    /**
     * Set the max text size
     *
     * @param maxTextSize
     *         the max size
     */
    public void setMaxTextSize(float maxTextSize) {
        // Changing a bound does not refit; it takes effect on the next autofitText call.
        this.maxTextSize = maxTextSize;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * Set the lower text size limit
     *
     * @param minTextSize
     *         the min size
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    @Override
    public int getMaxWidth() {
        return availableWidth;
    }

    /**
     * Set the max width
     *
     * @param maxWidth
     */
    @Override
    public void setMaxWidth(int maxWidth) {
        // super is not called, so TextView's own max width stays unchanged, and the next
        // autofitText overwrites this value.
        availableWidth = maxWidth;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Set the scale factor
     *
     * @param scaleFactor
     *         the scale factor
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        autofitText();
    }

    @Override
    public void onSizeChanged(int widthPixel, int heightPixels, int oldWidthPixels,
                              int oldHeightPixels) {
        // Cached sizes depend on the old dimensions, so they are dropped before any refit.
        sizeCache.clear();
        super.onSizeChanged(widthPixel, heightPixels, oldWidthPixels, oldHeightPixels);
        // A refit runs only when a dimension actually changes.
        if (widthPixel != oldWidthPixels || heightPixels != oldHeightPixels) {
            autofitText();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Every edit triggers a refit; until the view has a width, autofitText returns early.
        autofitText();
    }

    @Override
    public void setTypeface(Typeface tf) {
        // The view's paint is copied once; later typefaces update that same copy.
        if (workPaint == null) {
            workPaint = new TextPaint(getPaint());
        }
        useCustomTypeface = false;
        workPaint.setTypeface(tf);

        super.setTypeface(tf);
    }

    @Override
    public void setCursorVisible(boolean visible) {
        // The cursor visibility is never changed
    }
}
