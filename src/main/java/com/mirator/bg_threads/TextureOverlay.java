package com.mirator.bg_threads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mirator.ui.blur.BlurActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import app.editor.AppConfig;
import app.editor.BlurResultRunnable;
import app.editor.BlurSessionHolder;
import app.editor.ShapeConfig;

/**
 * Overlay (applyOverlay) and snow (applySnow): lays a texture over the photo. The texture is an
 * overlay drawable (ShapeConfig frameIcons) or a snow asset (ShapeConfig snowTextures), stretched to
 * the photo, with an opacity set by the strength (0 to 100). With inPerson the texture covers the
 * whole photo, the person included; otherwise the person is drawn back on top, so it lies behind
 * them. fromSlider reuses the texture loaded for the same item. The work runs off the UI thread;
 * the result becomes the session's semi bitmap and is shown on the activity.
 */
public class TextureOverlay {

    private final Context context;
    private Bitmap texture;
    private String textureKey;

    public TextureOverlay(Context context) {
        this.context = context.getApplicationContext();
    }

    public void applyOverlay(int position, float factor, WeakReference<BlurActivity> weakReference, boolean fromSlider, boolean inPerson) {
        apply("overlay" + position, fromSlider, factor, weakReference, inPerson, () ->
                BitmapFactory.decodeResource(context.getResources(), ShapeConfig.frameIcons[position]));
    }

    public void applySnow(int position, float factor, WeakReference<BlurActivity> weakReference, boolean fromSlider, boolean inPerson) {
        apply("snow" + position, fromSlider, factor, weakReference, inPerson, () -> {
            // The Uri is file:///android_asset/<path>; the asset manager wants only the path.
            String path = ShapeConfig.snowTextures[position].getPath().substring("/android_asset/".length());
            try (InputStream in = context.getAssets().open(path)) {
                return BitmapFactory.decodeStream(in);
            }
        });
    }

    private interface TextureLoader {
        Bitmap load() throws IOException;
    }

    private void apply(String key, boolean fromSlider, float factor, WeakReference<BlurActivity> weakReference,
                       boolean inPerson, TextureLoader loader) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            BlurActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            try {
                synchronized (this) {
                    if (!fromSlider || texture == null || !key.equals(textureKey)) {
                        texture = loader.load();
                        textureKey = key;
                    }
                    BlurSessionHolder session = BlurSessionHolder.obtain();
                    Bitmap original = session.bitmapsModel.getOriginalBitmap();
                    Bitmap result = original.copy(Bitmap.Config.ARGB_8888, true);
                    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                    paint.setAlpha((int) AppConfig.mapRange(factor, 0f, 100f, 0f, 255f));
                    new Canvas(result).drawBitmap(texture, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
                    if (!inPerson) {
                        result = AppConfig.composite(result, session.bitmapsModel.getTransparentBitmap());
                    }
                    session.bitmapsModel.setSemiBitmap(result);
                    activity.runOnUiThread(new BlurResultRunnable(activity, result));
                }
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }
}
