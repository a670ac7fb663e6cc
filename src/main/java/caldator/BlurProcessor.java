/*
 * Builds a stylised blur of the session image on a background thread. A numbered preset picks the
 * filter strengths and four colours, and a Gaussian filter runs on a downscaled copy. That result
 * is masked to the transparent bitmap's shape, and a high-pass filter runs over it. The output is
 * upscaled, masked again, stored in the session and posted to the activity on the UI thread. The
 * preset values live in processor fields that each task writes before reading, and onPreExecute
 * must fetch the session before doInBackground uses it.
 */
package caldator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mirator.AppContextual;
import com.mirator.ui.blur.BlurActivity;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.editor.AppConfig;
import app.editor.BlurResultRunnable;
import app.editor.BlurSessionHolder;
import jp.co.cyberagent.android.gpuimage.GPUImage;

public class BlurProcessor {

    /**
     * Assigned by VG.onPreExecute on the UI thread, before doInBackground reads it; it stays null
     * until a task has started.
     */
    public BlurSessionHolder session;
    /**
     * Holds four RGBA colours in the 0..1 range, filled by every preset branch and passed in this
     * order to the GaussianFilter.
     */
    public float[][] colors = new float[4][];
    /**
     * These starting values are replaced by whichever preset branch runs, so they never reach the
     * filters.
     */
    public float highPassFactor = 5.0f;
    public float gaussianFactor = 0.1f;
    public int gaussianSteps = 5;

    /**
     * The argument order must match the casts in doInBackground: preset index, strength, then the
     * activity reference.
     */
    public void applyBlur(int i, float f, WeakReference<BlurActivity> wr) {
        new VG().execute(i, f, wr);
    }

    /**
     * Divides by 255 without clamping, so 255 gives 1.0, 51 gives 0.2 and 510 gives 2.0.
     */
    public float channelToUnit(int i) {
        return (float) (((double) i) / ((double) 255));
    }

    /**
     * Alpha is fixed at 1.0, so every preset colour is fully opaque.
     */
    public float[] toColor(int red, int green, int blue) {
        return new float[]{channelToUnit(red), channelToUnit(green), channelToUnit(blue), 1.0f};
    }

    /**
     * Raw AsyncTask whose parameters arrive as an Object array of Integer, Float and
     * WeakReference, unboxed by cast in doInBackground.
     */
    public class VG extends AsyncTask {

        @Override
        public Object doInBackground(Object[] objects) {

            int i = (int) objects[0];
            float f = (float) objects[1];

            WeakReference<BlurActivity> weakReference = (WeakReference<BlurActivity>) objects[2];

            // A weak reference lets a destroyed activity be collected; in that case the task stops
            // at once.
            BlurActivity mainActivity = weakReference.get();

            if (mainActivity == null) {
                // This string is passed to onPostExecute, which only calls the superclass, so the
                // early exit is silent.
                return "false";
            }

            // Presets 0 to 10 each have their own branch, and any other index, including negative
            // ones, uses the final else branch.
            if (i == 0)
            {
                highPassFactor = 6.0f;
                gaussianFactor = 0.03f;
                gaussianSteps = 7;
                colors[0] = toColor(228, 139, 35);
                colors[1] = toColor(0, 2, 135);
                colors[2] = toColor(2, 113, 247);
                colors[3] = toColor(251, 2, 59);
            }
            else if (i == 1)
            {
                highPassFactor = 15.0f;
                gaussianSteps = 15;
                gaussianFactor = 1.23f;
                colors[0] = toColor(3, 72, 245);
                colors[1] = toColor(2, 147, 250);
                colors[2] = toColor(254, 213, 48);
                colors[3] = toColor(199, 97, 29);
            } else if (i == 2)
            {
                highPassFactor = 8.0f;
                gaussianFactor = 2.31f;
                gaussianSteps = 0;
                colors[0] = toColor(218, 167, 241);
                colors[1] = toColor(255, 84, 82);
                colors[2] = toColor(221, 182, 239);
                colors[3] = toColor(93, 56, 155);
            } else if (i == 3)
            {
                highPassFactor = 8.0f;
                gaussianSteps = 14;
                gaussianFactor = 5.32673f;
                colors[0] = toColor(218, 167, 241);
                colors[1] = toColor(255, 84, 82);
                colors[2] = toColor(221, 182, 239);
                colors[3] = toColor(93, 56, 155);
            }else if (i == 4)
            {
                highPassFactor = 15.0f;
                gaussianSteps = 40;
                gaussianFactor = 1.022673f;
                colors[0] = toColor(234, 155, 0);
                colors[1] = toColor(234, 154, 2);
                colors[2] = toColor(234, 154, 2);
                colors[3] = toColor(239, 180, 90);
            }
            else if (i == 5)
            {
                highPassFactor = 7.0f;
                gaussianSteps = 0;
                gaussianFactor = 9.234523f;
                colors[0] = toColor(3, 72, 245);
                colors[1] = toColor(2, 147, 250);
                colors[2] = toColor(254, 213, 48);
                colors[3] = toColor(199, 97, 29);
            }
            else if (i == 6)
            {
                highPassFactor = 8.0f;
                gaussianSteps = 20;
                gaussianFactor = 13.534523f;
                colors[0] = toColor(199, 95, 217);
                colors[1] = toColor(199, 95, 217);
                colors[2] = toColor(175, 217, 216);
                colors[3] = toColor(0, 167, 210);
            }
            else if (i == 7)
            {
                highPassFactor = 15.0f;
                gaussianFactor = 15.465f;
                gaussianSteps = 30;
                colors[0] = toColor(124, 179, 151);
                colors[1] = toColor(234, 136, 0);
                colors[2] = toColor(255, 184, 0);
                colors[3] = toColor(176, 230, 214);
            }
            else if (i == 8)
            {
                highPassFactor = 15.0f;
                gaussianFactor = 17.3952f;
                gaussianSteps = 0;
                colors[0] = toColor(3, 72, 245);
                colors[1] = toColor(2, 147, 250);
                colors[2] = toColor(254, 213, 48);
                colors[3] = toColor(199, 97, 29);
            }
            else if (i == 9)
            {
                highPassFactor = 6.0f;
                gaussianFactor = 18.21352f;
                gaussianSteps = 15;
                colors[0] = toColor(173, 168, 254);
                colors[1] = toColor(17, 25, 236);
                colors[2] = toColor(167, 160, 254);
                colors[3] = toColor(170, 143, 252);
            }else if (i == 10)
            {
                highPassFactor = 12.0f;
                gaussianFactor = 22.4556f;
                gaussianSteps = 25;
                colors[0] = toColor(5, 182, 180);
                colors[1] = toColor(221, 10, 1);
                colors[2] = toColor(221, 10, 1);
                colors[3] = toColor(201, 166, 97);
            } else {
                highPassFactor = 5.0f;
                gaussianFactor = 0.4556f;
                gaussianSteps = 15;
                colors[0] = toColor(173, 168, 254);
                colors[1] = toColor(17, 25, 236);
                colors[2] = toColor(167, 160, 254);
                colors[3] = toColor(170, 143, 252);
            }

            // Working resolution grows with the device capacity
            int maxBitmap;

            // For example, a capacity of 1500 fails the first test and passes the second, giving a
            // 150-pixel limit.
            if (AppConfig.deviceCapacity < 1000)
                maxBitmap = 100;
            else if (AppConfig.deviceCapacity < 2000)
                maxBitmap = 150;
            else if (AppConfig.deviceCapacity < 3000)
                maxBitmap = 300;
            else
                maxBitmap = 400;

            // The target size keeps the original's aspect ratio and fits within a maxBitmap
            // square; the high-pass filter receives it as its size argument.
            float[] size = getResizedDimensions(session.bitmapsModel.getOriginalBitmap().getWidth(), session.bitmapsModel.getOriginalBitmap().getHeight(), maxBitmap, maxBitmap);

            // The 0..100 strength goes through AppConfig.mapRange with 4..13 as the second range
            // before it reaches the high-pass filter.
            HighPassFilter highPassFilter = new HighPassFilter(AppConfig.mapRange(f,0.0f,100.0f, 4.0f,13.0f), new float[]{size[0],size[1]}, highPassFactor);
            GaussianFilter gaussianFilter = new GaussianFilter(gaussianFactor, gaussianSteps, 0, colors[0], colors[1], colors[2], colors[3]);

            GPUImage builder = new GPUImage(AppContextual.instance);
            builder.setImage(getDownscaledBitmap(session.bitmapsModel.getOriginalBitmap(), maxBitmap, maxBitmap));
            // The filter is set on the renderer before getBitmapWithFilterApplied reads the output.
            builder.setFilter(gaussianFilter);

            // First GPU pass: the Gaussian-filtered, downscaled original.
            final Bitmap gaussianBlur = builder.getBitmapWithFilterApplied();

            Bitmap mask = session.bitmapsModel.getTransparentBitmap();

            // Uses the same limit as the source, so both bitmaps come out the same size when the
            // original and transparent bitmaps share dimensions.
            mask = getDownscaledBitmap(mask, maxBitmap, maxBitmap);

            // Opaque black layer cut to the shape of the transparent bitmap
            Objects.requireNonNull(mask);
            Bitmap bitmapMask = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmapMask);
            Paint colorPaint = new Paint();
            colorPaint.setColor(-16777216);
            // The rectangle covers the whole bitmap, so every pixel becomes opaque black before
            // the mask is applied.
            c.drawRect(0, 0, mask.getWidth(), mask.getHeight(), colorPaint);

            Bitmap result = Bitmap.createBitmap(bitmapMask.getWidth(), bitmapMask.getHeight(), bitmapMask.getConfig());
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            canvas.drawBitmap(bitmapMask, 0, 0, paint);
            // DST_IN keeps the black layer only where the mask has alpha and scales it by that
            // alpha, so result is black in the mask's shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, 0, 0, paint);

            Bitmap gaussBitmap = AppConfig.applyMask(gaussianBlur, result);
            // The same GPUImage is reused for the second pass: a new image and filter replace the
            // first ones.
            builder.setImage(gaussBitmap);
            builder.setFilter(highPassFilter);

            try
            {
                final Bitmap blurImage = builder.getBitmapWithFilterApplied();
                // Scales up to the session's full image size and masks again with the full-size
                // transparent bitmap, since the low-resolution mask would leave soft edges.
                Bitmap blurB = AppConfig.applyMask(Bitmap.createScaledBitmap(blurImage, session.bitmapsModel.imageWidth, session.bitmapsModel.imageHeight, true), session.bitmapsModel.getTransparentBitmap());

                session.bitmapsModel.setSemiBitmap(blurB);

                // Views may only be touched on the UI thread, so the finished bitmap is handed
                // over through runOnUiThread.
                mainActivity.runOnUiThread(new BlurResultRunnable(mainActivity, blurB));
            }catch (Exception e)
            {
                // Only the second pass and delivery are guarded: failures there are recorded and
                // the task still returns "true", while exceptions before the try propagate.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return "true";
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the session is in place before the
            // background work reads it.
            session = BlurSessionHolder.obtain();
        }

        @Override
        public void onPostExecute(Object aVoid) {
            super.onPostExecute((String) aVoid);
        }
    }

    /**
     * Fits width and height inside the limits while keeping the aspect ratio. For example,
     * 1200x800 with 400x400 limits gives a ratio of 1.5, which exceeds 1.0, so the result is 400
     * wide and 400/1.5 = 266 high. Sizes already below both limits are returned as they are, and
     * non-positive limits give 512x512.
     */
    private float[] getResizedDimensions(int width, int height, int maxWidth, int maxHeight) {
        if (width < maxWidth && height < maxHeight) {
            return new float[]{width, height};
        } else if (maxWidth > 0 && maxHeight > 0) {
            float ratio = (float) width / (float) height;
            if ((float) maxWidth / (float) maxHeight > ratio) {
                width = (int) ((float) maxHeight * ratio);
                height = maxHeight;
            } else {
                height = (int) ((float) maxWidth / ratio);
                width = maxWidth;
            }

            return new float[]{width, height};
        } else {
            return new float[]{512, 512};
        }
    }

    /**
     * Applies the same fitting rule as getResizedDimensions, but returns a scaled bitmap. Null
     * input yields null, and non-positive limits return the image unchanged instead of 512x512.
     */
    private Bitmap getDownscaledBitmap(Bitmap image, int maxWidth, int maxHeight) {

        if (image == null) {
            return null;
        }

        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();

        if (imageWidth < maxWidth && imageHeight < maxHeight) {
            return image;
        } else if (maxWidth > 0 && maxHeight > 0) {

            float ratio = (float) image.getWidth() / (float) image.getHeight();
            if ((float) maxWidth / (float) maxHeight > ratio) {
                imageWidth = (int) ((float) maxHeight * ratio);
                imageHeight = maxHeight;
            } else {
                imageHeight = (int) ((float) maxWidth / ratio);
                imageWidth = maxWidth;
            }

            return Bitmap.createScaledBitmap(image, imageWidth, imageHeight, true);
        } else {
            return image;
        }
    }
}
