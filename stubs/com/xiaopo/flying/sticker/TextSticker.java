// Stand-in for the text sticker of the app's StickerView (com.xiaopo.flying:sticker, modified): a
// text (one or more lines) in a colour, over a background colour and the given drawable, in the
// named font family when the system has it.
package com.xiaopo.flying.sticker;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Sizes the box in the constructor, with 32 dp text and 8 dp padding. At density 2, a widest line
 * of 100 px gives width 100 + 2 × 16 = 132, and the height is font spacing times the line count,
 * plus 32. draw fills the background, stretches the drawable over the box, then writes the lines
 * downward.
 */
public class TextSticker extends Sticker {

    private final Drawable drawable;
    private final int textColor;
    private final int bgColor;
    private final String value;
    private final String fontName;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();
    private final String[] lines;
    private final int padding;
    private final int width;
    private final int height;

    public TextSticker(Drawable drawable, int textColor, int bgColor, String value, String fontName) {
        this.drawable = drawable;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.value = value;
        this.fontName = fontName;
        float density = Resources.getSystem().getDisplayMetrics().density;
        textPaint.setColor(textColor);
        textPaint.setTextSize(32 * density);
        textPaint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
        bgPaint.setColor(bgColor);
        lines = value.split("\n", -1);
        padding = Math.round(8 * density);
        float widest = 0f;
        for (String line : lines) {
            widest = Math.max(widest, textPaint.measureText(line));
        }
        width = Math.max(1, Math.round(widest) + 2 * padding);
        height = Math.round(lineHeight() * lines.length) + 2 * padding;
    }

    private float lineHeight() {
        return textPaint.getFontSpacing();
    }

    public String getValue() {
        return value;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getFontName() {
        return fontName;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        canvas.drawRect(0, 0, width, height, bgPaint);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        float baseline = padding - textPaint.ascent();
        for (String line : lines) {
            canvas.drawText(line, padding, baseline, textPaint);
            baseline += lineHeight();
        }
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
