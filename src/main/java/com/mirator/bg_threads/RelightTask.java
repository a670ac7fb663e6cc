package com.mirator.bg_threads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.mirator.ui.blur.BlurActivity;

import java.lang.ref.WeakReference;

import app.editor.AppConfig;
import app.editor.BlurResultRunnable;
import app.editor.BlurSessionHolder;
import app.editor.ShapeConfig;

/**
 * Relight: floods the scene behind the person with one of the relight colours (ShapeConfig
 * accentColors). The params are, in order, an Integer colour index, a Float strength on a 0 to 100
 * scale and a WeakReference to the BlurActivity. The result becomes the session's semi bitmap and
 * is shown on the activity.
 */
public class RelightTask extends AsyncTask<Object, Integer, String> {

    public BlurSessionHolder blurState;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        blurState = BlurSessionHolder.obtain();
    }

    @Override
    public String doInBackground(Object[] objects) {
        int pos = (int) objects[0];
        float val = (float) objects[1];
        BlurActivity activity = (BlurActivity) ((WeakReference<?>) objects[2]).get();
        if (activity == null) {
            return "false";
        }
        Bitmap original = blurState.bitmapsModel.getOriginalBitmap();
        int color = ContextCompat.getColor(activity, ShapeConfig.accentColors[pos]);
        // The strength sets how much of the colour covers the scene, up to 80 % at 100.
        int alpha = (int) AppConfig.mapRange(val, 0f, 100f, 0f, 204f);
        Bitmap lit = original.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(lit).drawColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        // The person is drawn back on top, so only the scene around them takes the colour.
        Bitmap result = AppConfig.composite(lit, blurState.bitmapsModel.getTransparentBitmap());
        blurState.bitmapsModel.setSemiBitmap(result);
        activity.runOnUiThread(new BlurResultRunnable(activity, result));
        return "true";
    }
}
