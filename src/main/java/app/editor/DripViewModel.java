/*
 * Builds the drip editor's bitmaps from the session images in blurSessionHolder, which must be set
 * before any method runs because each one reads the bitmapsModel dimensions. applyMask erases the
 * mask from the original view bitmap with DST_OUT and passes the cut-out to showBitmap, which
 * replaces the pager content with a ResultNavigator wrapping it; it then paints a white backdrop
 * into the image view. createBackground and createStickerMask instead fill a canvas of the
 * session's size with a solid color and return it combined with a transparent layer.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModel;

import com.mirator.ui.drip.DripActivity;

public class DripViewModel extends ViewModel {
    public BlurSessionHolder blurSessionHolder;

    public void showBitmap(DripActivity activity, Bitmap blurBitmap) {
        // Clearing first makes the new result the only entry this method adds to the pager.
        activity.binding.pager.clear();
        activity.binding.placeholderView.setVisibility(View.INVISIBLE);
        activity.resultHandler = new ResultNavigator(new BitmapDrawable(blurBitmap));
        activity.binding.pager.add(activity.resultHandler, 1);
    }

    public void applyMask(DripActivity activity, Bitmap mask, Bitmap originalViewBitmap) {
        // Scaling the mask to the original's size lets both bitmaps be drawn at 0,0 so they line
        // up pixel for pixel.
        Bitmap blurBitmap = Bitmap.createScaledBitmap(mask, originalViewBitmap.getWidth(), originalViewBitmap.getHeight(), true);

        Bitmap resultBitmap = Bitmap.createBitmap(blurBitmap.getWidth(), blurBitmap.getHeight(), blurBitmap.getConfig());

        Canvas tempCanvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        tempCanvas.drawBitmap(originalViewBitmap, 0, 0, paint);
        // DST_OUT keeps the original only where the mask is transparent: a mask pixel with alpha
        // 255 leaves alpha 0 in the result, and a mask pixel with alpha 0 leaves the original
        // pixel as it was.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        tempCanvas.drawBitmap(blurBitmap, 0, 0, paint);

        showBitmap(activity, resultBitmap);
        AppCompatImageView bg = activity.binding.imageView;
        // The backdrop takes the session image size, not the size of the result bitmap.
        Bitmap backgroundBitmap = Bitmap.createBitmap(blurSessionHolder.bitmapsModel.imageWidth, blurSessionHolder.bitmapsModel.imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        canvas.drawRect(0, 0, blurSessionHolder.bitmapsModel.imageWidth, blurSessionHolder.bitmapsModel.imageHeight, PaintUtils.solidPaint(Color.WHITE));
        bg.setImageBitmap(backgroundBitmap);
    }

    public Bitmap createBackground(DripActivity activity, int color) {
        // Bitmap.createBitmap throws for a zero or negative size, so a session without a size
        // returns null instead.
        if (blurSessionHolder.bitmapsModel.imageWidth <= 0 || blurSessionHolder.bitmapsModel.imageHeight <= 0) return null;
        Bitmap backgroundBitmap = Bitmap.createBitmap(blurSessionHolder.bitmapsModel.imageWidth, blurSessionHolder.bitmapsModel.imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        canvas.drawRect(0, 0, blurSessionHolder.bitmapsModel.imageWidth, blurSessionHolder.bitmapsModel.imageHeight, PaintUtils.solidPaint(color));
        activity.binding.imageView.setImageBitmap(backgroundBitmap);
        // Unlike createStickerMask, this method also shows the plain colored background in the
        // image view before combining.
        return AppConfig.combine(backgroundBitmap, blurSessionHolder.bitmapsModel.getTransparentBitmap());
    }


    public Bitmap createStickerMask(DripActivity activity) {
        // With no current sticker, the result is only the colored fill combined with the
        // transparent bitmap; selectedIndex is used directly as the ARGB fill color.
        if (activity.binding.stickerView.getCurrentSticker() == null) {
            int width = blurSessionHolder.bitmapsModel.imageWidth, height = blurSessionHolder.bitmapsModel.imageHeight, color = activity.selectedIndex;
            Bitmap backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backgroundBitmap);
            canvas.drawRect(0, 0, width, height, PaintUtils.solidPaint(color));
            return AppConfig.combine(backgroundBitmap, blurSessionHolder.bitmapsModel.getTransparentBitmap());
        } else {
            Bitmap mask = blurSessionHolder.bitmapsModel.getTransparentFromOriginal();
            // Without a transparent mask there is nothing to cut from, so null is returned before
            // any bitmap is allocated.
            if (mask == null) return null;
            int width = blurSessionHolder.bitmapsModel.imageWidth, height = blurSessionHolder.bitmapsModel.imageHeight, color = activity.selectedIndex;
            Bitmap backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backgroundBitmap);
            canvas.drawRect(0, 0, width, height, PaintUtils.solidPaint(color));

            Bitmap blurBitmap = Bitmap.createScaledBitmap(activity.captureBitmap(), mask.getWidth(), mask.getHeight(), true);
            Bitmap resultBitmap = Bitmap.createBitmap(blurBitmap.getWidth(), blurBitmap.getHeight(), blurBitmap.getConfig());

            Canvas tempCanvas = new Canvas(resultBitmap);
            Paint paint = new Paint();
            // The roles are the reverse of applyMask: the mask is the destination here, and the
            // captured view is erased from it wherever the capture is opaque.
            tempCanvas.drawBitmap(mask, 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            tempCanvas.drawBitmap(blurBitmap, 0, 0, paint);
            return AppConfig.combine(backgroundBitmap, resultBitmap);
        }
    }
}
