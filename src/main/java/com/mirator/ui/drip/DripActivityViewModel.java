/*
 * Builds the drip screen's colored background fill, its body sticker and the bitmaps returned for
 * saving, drawing each with Canvas and PorterDuff modes. init must run first, because it obtains
 * the BlurSessionHolder whose image size and transparent bitmap processBitmap, handleEmptySticker,
 * combine and saveBitmapDrip all read. Each of those methods fills an image-sized ARGB_8888 bitmap
 * with a color through colorPaint. processBitmap and saveBitmapDrip pass that fill to
 * AppConfig.combine with a second bitmap, while handleEmptySticker and combine show a fill of
 * color -1 on imageViewBack after addBodySticker replaces the body sticker. saveBitmapDrip relies
 * on getTransparentDrip to cut the captured front view out of the transparent bitmap.
 */
package com.mirator.ui.drip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.xiaopo.flying.sticker.DrawableSticker;

import app.editor.AppConfig;
import app.editor.BlurSessionHolder;

public class DripActivityViewModel extends ViewModel {
    /**
     * Null until init assigns it, so calling processBitmap, handleEmptySticker, combine or
     * saveBitmapDrip first throws NullPointerException when it reads bitmapsModel.
     */
    public BlurSessionHolder bitmapSetterRepository;

    public void init(DripActivity dripActivity) {
        bitmapSetterRepository = BlurSessionHolder.obtain();
        // processBitmap runs twice here, once for the test and once for the value, so the fill is
        // drawn and set on imageViewBack twice; the frontal view gets the second combined bitmap
        // only when the stored size is positive.
        if (processBitmap(dripActivity, -1) != null)
            dripActivity.binding.imageViewFrontal.setImageBitmap(processBitmap(dripActivity, -1));
    }

    /**
     * Fills a bitmap of the stored image size with the given color, shows it in imageViewBack and
     * returns AppConfig.combine of that fill and the transparent bitmap. Returns null, and touches
     * no view, when width or height is zero or less.
     */
    public Bitmap processBitmap(DripActivity dripActivity, int color) {
        int imageWidth = bitmapSetterRepository.bitmapsModel.imageWidth;

        // Bitmap.createBitmap throws IllegalArgumentException for a zero or negative size, so this
        // check returns null before any bitmap is made.
        if (imageWidth > 0 && bitmapSetterRepository.bitmapsModel.imageHeight > 0) {
            Bitmap bgBitmap = Bitmap.createBitmap(imageWidth, bitmapSetterRepository.bitmapsModel.imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bgBitmap);
            canvas.drawRect(0F, 0F, (float) imageWidth, (float) bitmapSetterRepository.bitmapsModel.imageHeight, colorPaint(color));
            dripActivity.binding.imageViewBack.setImageBitmap(bgBitmap);
            return AppConfig.combine(bgBitmap, bitmapSetterRepository.bitmapsModel.getTransparentBitmap());
        }
        return null;
    }

    // Cuts the scaled original out of the canvas bitmap (DST_OUT)
    public Bitmap getTransparentDrip(Bitmap originalBitmap, Bitmap canvasBitmap) {
        // Scaling the original to the canvas bitmap's size lines the two up pixel for pixel; for
        // example, a 540x960 original on a 1080x1920 canvas bitmap is doubled on each axis.
        Bitmap freshBitmap = Bitmap.createScaledBitmap(originalBitmap, canvasBitmap.getWidth(), canvasBitmap.getHeight(), true);
        Bitmap paintedBitmap = Bitmap.createBitmap(freshBitmap.getWidth(), freshBitmap.getHeight(), freshBitmap.getConfig());
        Canvas canvas = new Canvas(paintedBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(canvasBitmap, 0, 0, paint);
        // With DST_OUT each canvas pixel keeps its alpha times (1 - source alpha): it survives
        // where the scaled original is transparent and vanishes where the original is opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(freshBitmap, 0, 0, paint);
        return paintedBitmap;
    }

    public void addBodySticker(DripActivity dripActivity, Bitmap transparentBody) {
        // Clearing first leaves stickerViewBody holding exactly one sticker after each call.
        dripActivity.binding.stickerViewBody.removeAllStickers();
        // The frontal view is hidden rather than cleared, so its last bitmap remains and reappears
        // if it is made visible again.
        dripActivity.binding.imageViewFrontal.setVisibility(View.INVISIBLE);
        Drawable drawable = new BitmapDrawable(transparentBody);
        // frontalViewImage is shared with DripFragmentViewModel, which also overwrites it with
        // drip stickers, so it always refers to the sticker added most recently by either class.
        dripActivity.frontalViewImage = new DrawableSticker(drawable);
        dripActivity.binding.stickerViewBody.addSticker(dripActivity.frontalViewImage, 1);
    }

    /**
     * Shows the transparent bitmap itself as the body sticker and resets imageViewBack to a fill
     * of color -1, whatever currentColor holds.
     */
    public void handleEmptySticker(DripActivity dripActivity) {
        addBodySticker(dripActivity, bitmapSetterRepository.bitmapsModel.getTransparentBitmap());
        int imageWidth = bitmapSetterRepository.bitmapsModel.imageWidth;
        int imageHeight = bitmapSetterRepository.bitmapsModel.imageHeight;
        // This path has no size check, so it needs a positive image width and height, or
        // createBitmap throws.
        Bitmap bgBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bgBitmap);
        canvas.drawRect(0F, 0F, (float) imageWidth, (float) imageHeight, colorPaint(-1));
        dripActivity.binding.imageViewBack.setImageBitmap(bgBitmap);
    }

    public void combine(DripActivity dripActivity, Bitmap background, Bitmap body, int color) {
        // The background is scaled to the body's size so the DST_OUT pass below covers the body
        // exactly.
        background = Bitmap.createScaledBitmap(background, body.getWidth(), body.getHeight(), true);
        Bitmap bitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        canvas.drawBitmap(body, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Body pixels stay only where the scaled background is transparent; the result becomes the
        // new body sticker.
        canvas.drawBitmap(background, 0, 0, paint);

        addBodySticker(dripActivity, bitmap);

        int imageWidth = bitmapSetterRepository.bitmapsModel.imageWidth;
        int imageHeight = bitmapSetterRepository.bitmapsModel.imageHeight;
        Bitmap bgBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bgBitmap);
        canvas1.drawRect(0F, 0F, (float) imageWidth, (float) imageHeight, colorPaint(-1));
        dripActivity.binding.imageViewBack.setImageBitmap(bgBitmap);
    }

    /**
     * Reads the drip background through dripActivity.editor, not through the holder, and returns
     * null when no drip background is stored.
     */
    public Bitmap saveBitmap(DripActivity dripActivity) {
        if (dripActivity.editor.bitmapsModel.getDripBGBitmap() != null) {
            return AppConfig.combine(dripActivity.editor.bitmapsModel.getDripBGBitmap(), dripActivity.captureViewSecond());
        }
        return null;
    }

    public Bitmap saveBitmapDrip(DripActivity dripActivity) {
        // With no current front sticker the result is the color fill plus the untouched
        // transparent bitmap; otherwise the captured view is cut out of the
        // transparent bitmap (the cut-out of the original) first.
        if (dripActivity.binding.stickerViewFront.getCurrentSticker() == null) {
            int imageWidth = bitmapSetterRepository.bitmapsModel.imageWidth;
            int imageHeight = bitmapSetterRepository.bitmapsModel.imageHeight;
            // The fill uses the activity's currentColor, so the saved color matches the last value
            // that DripFragment.changeDripColor stored.
            int currentColor = dripActivity.currentColor;

            Bitmap bgBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bgBitmap);
            canvas.drawRect(0F, 0F, (float) imageWidth, (float) imageHeight, colorPaint(currentColor));

            return AppConfig.combine(bgBitmap, bitmapSetterRepository.bitmapsModel.getTransparentBitmap());
        } else {
            Bitmap transparentBitmap = bitmapSetterRepository.bitmapsModel.getTransparentBitmap();
            // A null cut-out of the original makes the method return null.
            if (transparentBitmap != null) {
                int imageWidth = bitmapSetterRepository.bitmapsModel.imageWidth;
                int imageHeight = bitmapSetterRepository.bitmapsModel.imageHeight;
                int currentColor = dripActivity.currentColor;

                Bitmap bgBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bgBitmap);
                canvas.drawRect(0F, 0F, (float) imageWidth, (float) imageHeight, colorPaint(currentColor));

                // The capture is taken after the fill is drawn; a null capture makes the method
                // return null and drop that fill.
                Bitmap capturedView = dripActivity.captureView();
                if (capturedView == null) {
                    return null;
                }
                // The captured view is the one scaled here, to the transparent bitmap's size, and
                // the transparent bitmap is the destination it is cut out of.
                Bitmap editedTransparentDripBitmapImage = getTransparentDrip(capturedView, transparentBitmap);

                return AppConfig.combine(bgBitmap, editedTransparentDripBitmapImage);
            }
        }
        return null;
    }

    /**
     * A paint that fills with the given colour.
     */
    private static Paint colorPaint(int color) {
        // A new Paint's default FILL style makes drawRect paint the whole rectangle solid rather
        // than only its outline.
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }
}
