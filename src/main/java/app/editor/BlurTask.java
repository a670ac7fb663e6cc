/*
 * Runs one blur preview off the UI thread: the caller passes a style index, a strength and a weak
 * reference to the blur screen, and doInBackground builds a blurred bitmap from the session's
 * original and transparent bitmaps. Each style first makes a strong pre-blur by shrinking the
 * original, blurring it with RenderScript (or the Java blur when RenderScript throws) and scaling
 * it back up. That pre-blur is masked by maskWithTransparent and passed with the original to
 * AppConfig.composite. A second pass then softens the result, using the same shrink-blur-enlarge
 * path, a GPUImage filter, or both. postResult stores the final bitmap on the shared session model
 * and hands it to the screen on the UI thread; blurState is only filled in onPreExecute, so the
 * task has to be started through execute.
 */
package app.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.renderscript.RSRuntimeException;
import android.view.View;

import com.mirator.AppContextual;
import com.mirator.ui.blur.BlurActivity;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;
import jp.wasabeef.blurry.Blurry;

import java.lang.ref.WeakReference;

/**
 * The task takes Object arguments and returns "false" only when the screen is gone before any work
 * starts, and "true" otherwise.
 */
public class BlurTask extends AsyncTask<Object, Integer, String> {

  /**
   * Session holder obtained in onPreExecute and null until then; doInBackground,
   * maskWithTransparent and postResult all read bitmaps through its bitmapsModel.
   */
  public BlurSessionHolder blurState;

  @Override public void onPreExecute() {
    super.onPreExecute();
    // Runs on the UI thread before doInBackground, so blurState.bitmapsModel is in place before any
    // background read of it.
    blurState = BlurSessionHolder.obtain();
  }

  /**
   * objects must hold, in order, an Integer style index, a Float strength and a WeakReference to a
   * BlurActivity; other types make the casts throw. A style index outside 0 to 4 matches no
   * branch, so nothing is posted and the method still returns "true".
   */
  @Override public String doInBackground(Object[] objects) {
    int pos = (int) objects[0];
    float val = (float) objects[1];
    // Because the activity is held weakly, a queued task does not keep a closed screen alive;
    // get() returns null once it has been collected, and the task then stops with "false" before
    // touching any bitmap.
    BlurActivity activity = (BlurActivity) ((WeakReference<?>) objects[2]).get();
    if (activity == null) {
      return "false";
    }
    Bitmap resultBitmap;
    // A strength of exactly 0 skips blurring and posts the original as is; the float comparison
    // only matches 0.0 or -0.0, so a strength like 0.01 still runs the full pipeline for the
    // chosen style.
    if (val == 0) {
      resultBitmap = blurState.bitmapsModel.getOriginalBitmap();
      postResult(activity, resultBitmap);
      return "true";
    }
    // Style 0 makes a pre-blur at one tenth size with radius 10, then runs a second RenderScript
    // pass at half size whose radius is mapped from strength into 1 to 14.
    if (pos == 0) {
      Bitmap originalBitmap = blurState.bitmapsModel.getOriginalBitmap();
      // The application-wide context from AppContextual.instance is used for RenderScript and
      // resources, not the activity.
      Context context = AppContextual.instance;
      View view = new View(context);
      view.setTag(Blurry.class.getSimpleName());
      resultBitmap = blurState.bitmapsModel.getOriginalBitmap();
      int width = resultBitmap.getWidth();
      int height = resultBitmap.getHeight();
      Resources res = context.getResources();
      int radius = 10;
      int scale = 10;
      Bitmap blurredBitmap;

      // Integer division gives the shrunken size; for a 1080 by 1920 original with scale 10 that
      // is 108 by 192. An edge shorter than scale pixels divides to 0, which createBitmap would
      // reject, so that case leaves blurredBitmap null instead.
      int width2 = width / scale;
      int height2 = height / scale;
      if ((width2 == 0) || (height2 == 0)) {
        blurredBitmap = null;
      } else {
        Bitmap input = Bitmap.createBitmap((resultBitmap.getWidth() / scale), (resultBitmap.getHeight() / scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(input);
        // The canvas scale makes the full-size original, drawn at 0,0, land exactly inside the
        // shrunken bitmap, with FILTER_BITMAP_FLAG smoothing the downsample. A radius of 10 at one
        // tenth size spreads over roughly 100 pixels once enlarged.
        canvas.scale(1 / (float) scale, 1 / (float) scale);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
        // If RenderScript fails with RSRuntimeException, the Java blur runs instead and its
        // returned bitmap replaces input; on the RenderScript path, input is used as it stands
        // after the call.
        try {
          BlurUtils.blurWithRenderScript(context, input, radius);
        } catch (RSRuntimeException e) {
          input = BlurUtils.blurWithJava(input, radius, true);
        }
        // Enlarging with filtering back to the original width and height keeps the pre-blur
        // aligned pixel for pixel with the original and the mask. Since scale is at least 2 and
        // the shrunken edges are at least 1, the enlarged bitmap is a different object, so
        // recycling input frees only the small copy.
        Bitmap out = Bitmap.createScaledBitmap(input, width, height, true);
        input.recycle();
        blurredBitmap = out;
      }
      Bitmap mutableBitmap = null;
      // Wrapping in a BitmapDrawable folds both outcomes into one bitmap: a real blurred bitmap is
      // taken straight back out. A null one leads to the else branch, which draws the drawable
      // into a new ARGB_8888 bitmap of its intrinsic size, or 1 by 1 when that size is not
      // positive.
      BitmapDrawable drawable = new BitmapDrawable(res, blurredBitmap);
      if (drawable.getBitmap() != null) {
        mutableBitmap = drawable.getBitmap();
      } else {
        if ((drawable.getIntrinsicWidth() <= 0) || (drawable.getIntrinsicHeight() <= 0)) {
          mutableBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
          mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
      }
      long llT2 = System.currentTimeMillis();
      Bitmap testPreblurBitmap = mutableBitmap;
      // The pre-blur is cut down by the transparent mask and then passed with the original to
      // AppConfig.composite; the resulting preview is the input of the second pass.
      Bitmap previewBitmap = AppConfig.composite(originalBitmap, maskWithTransparent(testPreblurBitmap));

      Context context1 = AppContextual.instance;
      View view1 = new View(context1);
      view1.setTag(Blurry.class.getSimpleName());
      // The cast truncates the float from mapRange, so a mapped 7.9 becomes radius 7.
      int radius1 = (int) AppConfig.mapRange(val, 0f, 100f, 1f, 14f);

      // Half-size shrink: a 1080 by 1920 preview is blurred at 540 by 960, so this pass is far
      // finer than the pre-blur, whose radius covered about ten times as many enlarged pixels.
      int scale1 = 2;
      Bitmap blurredBitmap1;
      int width1 = previewBitmap.getWidth();
      int height1 = previewBitmap.getHeight();
      Resources res1 = context1.getResources();
      int width21 = width1 / scale1;
      int height21 = height1 / scale1;
      if ((width21 == 0) || (height21 == 0)) {
        blurredBitmap1 = null;
      } else {
        Bitmap input = Bitmap.createBitmap((previewBitmap.getWidth() / scale1), (previewBitmap.getHeight() / scale1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(input);
        canvas.scale(1 / (float) scale1, 1 / (float) scale1);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(previewBitmap, 0, 0, paint);
        try {
          BlurUtils.blurWithRenderScript(context1, input, radius1);
        } catch (RSRuntimeException e) {
          input = BlurUtils.blurWithJava(input, radius1, true);
        }
        Bitmap out = Bitmap.createScaledBitmap(input, width1, height1, true);
        input.recycle();
        blurredBitmap1 = out;
      }
      Bitmap mutableBitmap1 = null;
      // This uses the same null handling as the pre-blur: a preview under 2 pixels wide or tall
      // ends up as a 1 by 1 bitmap here.
      BitmapDrawable drawable1 = new BitmapDrawable(res1, blurredBitmap1);
      long ltime = System.currentTimeMillis();
      if (drawable1.getBitmap() != null) {
        mutableBitmap1 = drawable1.getBitmap();
      } else {
        if ((drawable1.getIntrinsicWidth() <= 0) || (drawable1.getIntrinsicHeight() <= 0)) {
          mutableBitmap1 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
          mutableBitmap1 = Bitmap.createBitmap(drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mutableBitmap1);
        drawable1.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable1.draw(canvas);
      }
      Bitmap testBlurredBitmap = mutableBitmap1;
      // The softened preview goes with the transparent bitmap into AppConfig.composite, and that
      // result is stored on the model and shown.
      postResult(activity, AppConfig.composite(testBlurredBitmap,
          blurState.bitmapsModel.getTransparentBitmap()));
    }

    // Style 1 starts with the pre-blur at one fortieth size and radius 20 that styles 1 to 4
    // share: a 1080 by 1920 original shrinks to 27 by 48 before blurring, and an edge under 40
    // pixels drops to the 1 by 1 fallback.
    if (pos == 1) {
      Bitmap originalBitmap = blurState.bitmapsModel.getOriginalBitmap();
      Context context = AppContextual.instance;
      View view = new View(context);
      view.setTag(Blurry.class.getSimpleName());
      resultBitmap = blurState.bitmapsModel.getOriginalBitmap();
      int width = resultBitmap.getWidth();
      int height = resultBitmap.getHeight();
      Resources res = context.getResources();
      int radius = 20;
      int scale = 40;
      Bitmap blurredBitmap;

      int width2 = width / scale;
      int height2 = height / scale;
      if ((width2 == 0) || (height2 == 0)) {
        blurredBitmap = null;
      } else {
        Bitmap input = Bitmap.createBitmap((resultBitmap.getWidth() / scale), (resultBitmap.getHeight() / scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(input);
        canvas.scale(1 / (float) scale, 1 / (float) scale);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
        try {
          BlurUtils.blurWithRenderScript(context, input, radius);
        } catch (RSRuntimeException e) {
          input = BlurUtils.blurWithJava(input, radius, true);
        }
        Bitmap out = Bitmap.createScaledBitmap(input, width, height, true);
        input.recycle();
        blurredBitmap = out;
      }
      Bitmap mutableBitmap = null;
      BitmapDrawable drawable = new BitmapDrawable(res, blurredBitmap);
      if (drawable.getBitmap() != null) {
        mutableBitmap = drawable.getBitmap();
      } else {
        if ((drawable.getIntrinsicWidth() <= 0) || (drawable.getIntrinsicHeight() <= 0)) {
          mutableBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
          mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
      }
      long llT2 = System.currentTimeMillis();
      Bitmap testPreblurBitmap = mutableBitmap;
      // The masked and composited preview is the image the engine receives below.
      Bitmap previewBitmap = AppConfig.composite(originalBitmap, maskWithTransparent(testPreblurBitmap));

      // Style 1 replaces the second RenderScript pass with a GPUImage Gaussian blur filter run by the image
      // engine on the layered preview. The strength maps onto 0 to 4.
      GPUImage mCurrentController = new GPUImage(AppContextual.instance);
      mCurrentController.setImage(previewBitmap);
      float blur = AppConfig.mapRange(val, 0f, 100, 0f, 4f);
      GPUImageGaussianBlurFilter filter = new GPUImageGaussianBlurFilter(blur);
      // The filter is set on the renderer before the result is read, and every style that uses
      // the engine keeps this order.
      mCurrentController.setFilter(filter);
      // getBitmapWithFilterApplied renders the current image through the filter and returns the
      // rendered bitmap, which reuses the resultBitmap variable.
      resultBitmap = mCurrentController.getBitmapWithFilterApplied();
      postResult(activity, AppConfig.composite(resultBitmap,
          blurState.bitmapsModel.getTransparentBitmap()));
    }
    // Style 2 runs the shared radius-20 pre-blur, then a half-size RenderScript pass with radius
    // mapped into 1 to 10, then a zoom blur on GPUImage whose size is mapped into 0 to 4.
    if (pos == 2) {
      Bitmap originalBitmap = blurState.bitmapsModel.getOriginalBitmap();
      Context context = AppContextual.instance;
      View view = new View(context);
      view.setTag(Blurry.class.getSimpleName());
      resultBitmap = blurState.bitmapsModel.getOriginalBitmap();
      int width = resultBitmap.getWidth();
      int height = resultBitmap.getHeight();
      Resources res = context.getResources();
      int radius = 20;
      int scale = 40;
      Bitmap blurredBitmap;

      int width2 = width / scale;
      int height2 = height / scale;
      if ((width2 == 0) || (height2 == 0)) {
        blurredBitmap = null;
      } else {
        Bitmap input = Bitmap.createBitmap((resultBitmap.getWidth() / scale), (resultBitmap.getHeight() / scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(input);
        canvas.scale(1 / (float) scale, 1 / (float) scale);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
        try {
          BlurUtils.blurWithRenderScript(context, input, radius);
        } catch (RSRuntimeException e) {
          input = BlurUtils.blurWithJava(input, radius, true);
        }
        Bitmap out = Bitmap.createScaledBitmap(input, width, height, true);
        input.recycle();
        blurredBitmap = out;
      }
      Bitmap mutableBitmap = null;
      BitmapDrawable drawable = new BitmapDrawable(res, blurredBitmap);
      if (drawable.getBitmap() != null) {
        mutableBitmap = drawable.getBitmap();
      } else {
        if ((drawable.getIntrinsicWidth() <= 0) || (drawable.getIntrinsicHeight() <= 0)) {
          mutableBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
          mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
      }
      long llT2 = System.currentTimeMillis();
      Bitmap testPreblurBitmap = mutableBitmap;
      Bitmap previewBitmap = AppConfig.composite(originalBitmap, maskWithTransparent(testPreblurBitmap));
      Context context1 = AppContextual.instance;
      View view1 = new View(context1);
      view1.setTag(Blurry.class.getSimpleName());
      // The radius is truncated as in style 0 but capped lower, so a mapped 9.5 gives radius 9.
      int radius1 = (int) AppConfig.mapRange(val, 0f, 100f, 1f, 10f);

      int scale1 = 2;
      Bitmap blurredBitmap1;
      int width1 = previewBitmap.getWidth();
      int height1 = previewBitmap.getHeight();
      Resources res1 = context1.getResources();
      int width21 = width1 / scale1;
      int height21 = height1 / scale1;
      if ((width21 == 0) || (height21 == 0)) {
        blurredBitmap1 = null;
      } else {
        Bitmap input = Bitmap.createBitmap((previewBitmap.getWidth() / scale1), (previewBitmap.getHeight() / scale1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(input);
        canvas.scale(1 / (float) scale1, 1 / (float) scale1);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(previewBitmap, 0, 0, paint);
        try {
          BlurUtils.blurWithRenderScript(context1, input, radius1);
        } catch (RSRuntimeException e) {
          input = BlurUtils.blurWithJava(input, radius1, true);
        }
        Bitmap out = Bitmap.createScaledBitmap(input, width1, height1, true);
        input.recycle();
        blurredBitmap1 = out;
      }
      Bitmap mutableBitmap1 = null;
      BitmapDrawable drawable1 = new BitmapDrawable(res1, blurredBitmap1);
      long ltime = System.currentTimeMillis();
      if (drawable1.getBitmap() != null) {
        mutableBitmap1 = drawable1.getBitmap();
      } else {
        if ((drawable1.getIntrinsicWidth() <= 0) || (drawable1.getIntrinsicHeight() <= 0)) {
          mutableBitmap1 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
          mutableBitmap1 = Bitmap.createBitmap(drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mutableBitmap1);
        drawable1.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable1.draw(canvas);
      }
      Bitmap testBlurredBitmap = mutableBitmap1;
      // A fresh GPUImage is made for each call and fed the RenderScript output, so the zoom blur
      // stacks on top of the half-size blur.
      GPUImage mCurrentController = new GPUImage(AppContextual.instance);
      mCurrentController.setImage(testBlurredBitmap);
      float blur = AppConfig.mapRange(val, 0f, 100f, 0f, 4f);
      GPUImageZoomBlurFilter filter = new GPUImageZoomBlurFilter();
      // setBlurSize stores the size on the filter and writes it to its blurSize uniform.
      filter.setBlurSize(blur);
      mCurrentController.setFilter(filter);
      postResult(activity, AppConfig.composite(mCurrentController.getBitmapWithFilterApplied(),
          blurState.bitmapsModel.getTransparentBitmap()));
    }
    // Style 3 uses only RenderScript passes. The second pass runs at one tenth size with radius
    // mapped into 2 to 12, so it reaches up to roughly 120 enlarged pixels, the widest second pass
    // of all the styles.
    if (pos == 3) {
      Bitmap originalBitmap = blurState.bitmapsModel.getOriginalBitmap();
      Context context = AppContextual.instance;
      View view = new View(context);
      view.setTag(Blurry.class.getSimpleName());
      resultBitmap = blurState.bitmapsModel.getOriginalBitmap();
      int width = resultBitmap.getWidth();
      int height = resultBitmap.getHeight();
      Resources res = context.getResources();
      int radius = 20;
      int scale = 40;
      Bitmap blurredBitmap;

      int width2 = width / scale;
      int height2 = height / scale;
      if ((width2 == 0) || (height2 == 0)) {
        blurredBitmap = null;
      } else {
        Bitmap input = Bitmap.createBitmap((resultBitmap.getWidth() / scale), (resultBitmap.getHeight() / scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(input);
        canvas.scale(1 / (float) scale, 1 / (float) scale);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
        try {
          BlurUtils.blurWithRenderScript(context, input, radius);
        } catch (RSRuntimeException e) {
          input = BlurUtils.blurWithJava(input, radius, true);
        }
        Bitmap out = Bitmap.createScaledBitmap(input, width, height, true);
        input.recycle();
        blurredBitmap = out;
      }
      Bitmap mutableBitmap = null;
      BitmapDrawable drawable = new BitmapDrawable(res, blurredBitmap);
      if (drawable.getBitmap() != null) {
        mutableBitmap = drawable.getBitmap();
      } else {
        if ((drawable.getIntrinsicWidth() <= 0) || (drawable.getIntrinsicHeight() <= 0)) {
          mutableBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
          mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
      }
      long llT2 = System.currentTimeMillis();
      Bitmap testPreblurBitmap = mutableBitmap;
      Bitmap previewBitmap = AppConfig.composite(originalBitmap, maskWithTransparent(testPreblurBitmap));
      Context context1 = AppContextual.instance;
      View view1 = new View(context1);
      view1.setTag(Blurry.class.getSimpleName());
      int radius1 = (int) AppConfig.mapRange(val, 0f, 100f, 2f, 12f);

      // For a 1080 by 1920 preview this pass works at 108 by 192; a preview edge under 10 pixels
      // takes the 1 by 1 fallback.
      int scale1 = 10;
      Bitmap blurredBitmap1;
      int width1 = previewBitmap.getWidth();
      int height1 = previewBitmap.getHeight();
      Resources res1 = context1.getResources();
      int width21 = width1 / scale1;
      int height21 = height1 / scale1;
      if ((width21 == 0) || (height21 == 0)) {
        blurredBitmap1 = null;
      } else {
        Bitmap input = Bitmap.createBitmap((previewBitmap.getWidth() / scale1), (previewBitmap.getHeight() / scale1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(input);
        canvas.scale(1 / (float) scale1, 1 / (float) scale1);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(previewBitmap, 0, 0, paint);
        try {
          BlurUtils.blurWithRenderScript(context1, input, radius1);
        } catch (RSRuntimeException e) {
          input = BlurUtils.blurWithJava(input, radius1, true);
        }
        Bitmap out = Bitmap.createScaledBitmap(input, width1, height1, true);
        input.recycle();
        blurredBitmap1 = out;
      }
      Bitmap mutableBitmap1 = null;
      BitmapDrawable drawable1 = new BitmapDrawable(res1, blurredBitmap1);
      long ltime = System.currentTimeMillis();
      if (drawable1.getBitmap() != null) {
        mutableBitmap1 = drawable1.getBitmap();
      } else {
        if ((drawable1.getIntrinsicWidth() <= 0) || (drawable1.getIntrinsicHeight() <= 0)) {
          mutableBitmap1 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
          mutableBitmap1 = Bitmap.createBitmap(drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mutableBitmap1);
        drawable1.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable1.draw(canvas);
      }
      Bitmap testBlurredBitmap = mutableBitmap1;
      postResult(activity, AppConfig.composite(testBlurredBitmap,
          blurState.bitmapsModel.getTransparentBitmap()));
    }
    // Style 4 fixes the second RenderScript pass at radius 4 and quarter size, with no dependence
    // on strength. The strength only drives the bilateral blur filter, over the narrow range 0.001 to
    // 0.005.
    if (pos == 4) {
      Bitmap originalBitmap = blurState.bitmapsModel.getOriginalBitmap();
      Context context = AppContextual.instance;
      View view = new View(context);
      view.setTag(Blurry.class.getSimpleName());
      resultBitmap = blurState.bitmapsModel.getOriginalBitmap();

      int width = resultBitmap.getWidth();
      int height = resultBitmap.getHeight();
      Resources res = context.getResources();
      int radius = 20;
      int scale = 40;
      Bitmap blurredBitmap;

      int width2 = width / scale;
      int height2 = height / scale;
      if ((width2 == 0) || (height2 == 0)) {
        blurredBitmap = null;
      } else {
        Bitmap input = Bitmap.createBitmap((resultBitmap.getWidth() / scale), (resultBitmap.getHeight() / scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(input);
        canvas.scale(1 / (float) scale, 1 / (float) scale);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
        try {
          BlurUtils.blurWithRenderScript(context, input, radius);
        } catch (RSRuntimeException e) {
          input = BlurUtils.blurWithJava(input, radius, true);
        }
        Bitmap out = Bitmap.createScaledBitmap(input, width, height, true);
        input.recycle();
        blurredBitmap = out;
      }
      Bitmap mutableBitmap = null;
      BitmapDrawable drawable = new BitmapDrawable(res, blurredBitmap);
      if (drawable.getBitmap() != null) {
        mutableBitmap = drawable.getBitmap();
      } else {
        if ((drawable.getIntrinsicWidth() <= 0) || (drawable.getIntrinsicHeight() <= 0)) {
          mutableBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
          mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
      }
      long llT2 = System.currentTimeMillis();
      Bitmap testPreblurBitmap = mutableBitmap;
      Bitmap previewBitmap = AppConfig.composite(originalBitmap, maskWithTransparent(testPreblurBitmap));

      // The engine is created here but only gets its image after the RenderScript pass, at
      // setImage below.
      GPUImage mCurrentController = new GPUImage(AppContextual.instance);
      Context context1 = AppContextual.instance;
      View view1 = new View(context1);
      view1.setTag(Blurry.class.getSimpleName());

      int radius1 = 4;
      // For a 1080 by 1920 preview this pass works at 270 by 480; a preview edge under 4 pixels
      // takes the 1 by 1 fallback.
      int scale1 = 4;
      Bitmap blurredBitmap1;
      int width1 = previewBitmap.getWidth();
      int height1 = previewBitmap.getHeight();
      Resources res1 = context1.getResources();
      int width21 = width1 / scale1;
      int height21 = height1 / scale1;
      if ((width21 == 0) || (height21 == 0)) {
        blurredBitmap1 = null;
      } else {
        Bitmap input = Bitmap.createBitmap((previewBitmap.getWidth() / scale1), (previewBitmap.getHeight() / scale1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(input);
        canvas.scale(1 / (float) scale1, 1 / (float) scale1);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(previewBitmap, 0, 0, paint);
        try {
          BlurUtils.blurWithRenderScript(context1, input, radius1);
        } catch (RSRuntimeException e) {
          input = BlurUtils.blurWithJava(input, radius1, true);
        }
        Bitmap out = Bitmap.createScaledBitmap(input, width1, height1, true);
        input.recycle();
        blurredBitmap1 = out;
      }
      Bitmap mutableBitmap1 = null;
      BitmapDrawable drawable1 = new BitmapDrawable(res1, blurredBitmap1);
      long ltime = System.currentTimeMillis();
      if (drawable1.getBitmap() != null) {
        mutableBitmap1 = drawable1.getBitmap();
      } else {
        if ((drawable1.getIntrinsicWidth() <= 0) || (drawable1.getIntrinsicHeight() <= 0)) {
          mutableBitmap1 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
          mutableBitmap1 = Bitmap.createBitmap(drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mutableBitmap1);
        drawable1.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable1.draw(canvas);
      }
      Bitmap testBlurredBitmap = mutableBitmap1;

      mCurrentController.setImage(testBlurredBitmap);
      // The constructor argument is the bilateral filter's distance normalization factor, and the
      // filter is set before the rendered bitmap is read.
      GPUImageBilateralBlurFilter filter = new GPUImageBilateralBlurFilter(AppConfig.mapRange(val, 0f, 100, 0.001f, 0.005f));
      mCurrentController.setFilter(filter);
      // Here the composited bitmap is kept in resultBitmap before posting, and the other style
      // branches post it directly.
      resultBitmap = AppConfig.composite(mCurrentController.getBitmapWithFilterApplied(),
          blurState.bitmapsModel.getTransparentBitmap());
      postResult(activity, resultBitmap);
    }

    // This line is reached after any style branch, including an index that matched none; a failure
    // inside a branch throws rather than producing "false".
    return "true";
  }

  /**
   * Results reach the screen from postResult while doInBackground runs, so the returned string
   * adds nothing here beyond the superclass call.
   */
  @Override public void onPostExecute(String o) {
    super.onPostExecute(o);
  }

  // Keeps the given bitmap only where the session's transparent mask is opaque.
  public final Bitmap maskWithTransparent(Bitmap boundary) {
    // The output has the size and config of boundary, and the session's current transparent bitmap
    // serves as the mask.
    Bitmap transparentBitmap = blurState.bitmapsModel.getTransparentBitmap();
    final Bitmap retVal =
        Bitmap.createBitmap(boundary.getWidth(), boundary.getHeight(), boundary.getConfig());
    Canvas canvas = new Canvas(retVal);
    // One Paint with ANTI_ALIAS_FLAG serves both draws; the xfermode is added only after the first
    // draw, so boundary is copied in plainly first.
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    canvas.drawBitmap(boundary, 0, 0, paint);
    // DST_IN keeps each already-drawn pixel scaled by the mask's alpha at that spot. Fully
    // transparent mask pixels clear the result and opaque ones leave boundary unchanged. The mask
    // is drawn at 0,0 without scaling, so only the overlap is masked, and pixels outside the
    // mask's bounds keep boundary as is.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    canvas.drawBitmap(transparentBitmap, 0, 0, paint);
    return retVal;
  }

  /**
   * This is called from the background thread, at most once per doInBackground run.
   */
  public final void postResult(BlurActivity activity, Bitmap bitmap) {
    // The session model's semi bitmap is set before the null check, so the model holds this task's
    // latest value even when it is null.
    blurState.bitmapsModel.setSemiBitmap(bitmap);
    if (bitmap != null) {
      // The screen is only notified when there is a bitmap to show, and BlurResultRunnable runs on
      // the UI thread through runOnUiThread.
      activity.runOnUiThread(new BlurResultRunnable(activity, bitmap));
    }
  }
}
