package com.mirator.bg_threads.drip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;

import com.mirator.models.BitmapsModel;
import com.mirator.ui.drip.DripActivity;

import java.lang.ref.WeakReference;

import app.editor.ShapeConfig;

/**
 * Drip background picked from the list: params are [Integer position, WeakReference<DripActivity>].
 * The picture ShapeConfig.badgeIcons[position] is stretched to the session image size, kept as the
 * session's drip background and shown behind the body; position 0 ("None") takes it away.
 */
public class DripBackgroundTask extends AsyncTask<Object, Void, Bitmap> {

    private WeakReference<DripActivity> activityReference;

    @Override
    protected Bitmap doInBackground(Object... params) {
        int position = (Integer) params[0];
        activityReference = (WeakReference<DripActivity>) params[1];
        DripActivity dripActivity = activityReference.get();
        // The activity is gone, so nothing is loaded.
        if (dripActivity == null) {
            return null;
        }
        BitmapsModel bitmapsModel = dripActivity.editor.bitmapsModel;
        // Row 0 is "None": the background goes, and the white fill shows behind the body again.
        if (position == 0) {
            bitmapsModel.setDripBGBitmap(null);
            Bitmap white = Bitmap.createBitmap(bitmapsModel.imageWidth, bitmapsModel.imageHeight, Bitmap.Config.ARGB_8888);
            white.eraseColor(Color.WHITE);
            return white;
        }
        Bitmap background = BitmapFactory.decodeResource(dripActivity.getResources(), ShapeConfig.badgeIcons[position]);
        bitmapsModel.setDripBGBitmap(Bitmap.createScaledBitmap(background, bitmapsModel.imageWidth, bitmapsModel.imageHeight, true));
        return bitmapsModel.getDripBGBitmap();
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        DripActivity dripActivity = activityReference.get();
        if (dripActivity != null && bitmap != null) {
            dripActivity.binding.imageViewBack.setImageBitmap(bitmap);
        }
    }
}
