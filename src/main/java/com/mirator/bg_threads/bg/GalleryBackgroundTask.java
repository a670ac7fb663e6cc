/*
 * Decodes a picked Uri into a Bitmap off the main thread and shows it in BGActivity's background
 * image view. The static backgroundMutex is set false in onPreExecute and back to true in
 * onPostExecute, whatever the outcome of the decode.
 */
package com.mirator.bg_threads.bg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mirator.ui.background.BGActivity;
import com.mirator.ui.background.viewmodel.BGActivityViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * A picture picked from the device as the background: params are [Uri, WeakReference<BGActivity>].
 * The background list stays busy from the start until the picture is shown.
 */
public class GalleryBackgroundTask extends AsyncTask<Object, Void, Bitmap> {

    /**
     * This is assigned in doInBackground and read in onPostExecute, which runs after it. Being
     * weak, it does not keep a finished activity alive.
     */
    private WeakReference<BGActivity> activityReference;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        BGActivityViewModel.backgroundMutex = false;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        Uri uri = (Uri) params[0];
        activityReference = (WeakReference<BGActivity>) params[1];
        BGActivity bgActivity = activityReference.get();
        // The activity is gone, so nothing is decoded.
        if (bgActivity == null) {
            // A null result still reaches onPostExecute, which resets the flag and shows nothing.
            return null;
        }
        try (InputStream inputStream = bgActivity.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode, which ends the same way as a
            // read failure.
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        BGActivityViewModel.backgroundMutex = true;
        // The activity is fetched again, since it may have gone during the decode.
        BGActivity bgActivity = activityReference.get();
        if (bgActivity != null && bitmap != null) {
            bgActivity.binding.imageViewBackground.setVisibility(View.VISIBLE);
            bgActivity.binding.imageViewBackground.setImageBitmap(bitmap);
        }
    }
}
