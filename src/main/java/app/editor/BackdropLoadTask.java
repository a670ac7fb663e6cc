/*
 * Works out where a backdrop image lives, either in the bundled assets or in app storage, and
 * hands it to Glide off the main thread. Glide loads it into a StoredBackgroundTarget built for
 * the activity. The activity is read from a WeakReference at the start of the background work. If
 * it has already been collected, the task returns "false" and starts no load.
 */
package app.editor;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mirator.AppContextual;
import com.mirator.ui.background.BGActivity;
import com.mirator.ui.background.viewmodel.BGActivityViewModel;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * params are [Integer type, Integer index, WeakReference<BGActivity>]; the backdrop list's busy
 * flag goes false on start and true after the background work returns.
 */
public class BackdropLoadTask extends AsyncTask<Object, String, String> {
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        BGActivityViewModel.otherBackgroundMutex = Boolean.valueOf(false);
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        BGActivityViewModel.otherBackgroundMutex = Boolean.valueOf(true);
    }

    @Override
    public String doInBackground(Object... params) {
        String storageRoot;
        String relativePath;
        String assetUri;
        String assetPath;
        Object source;
        String result;
        int backdropType = ((Integer) params[0]).intValue();
        int backdropIndex = ((Integer) params[1]).intValue();
        // This is null once the activity has been collected, which is the only case that yields
        // "false".
        BGActivity activity = (BGActivity) ((WeakReference) params[2]).get();
        if (activity == null) {
            return "false";
        }
        if (backdropType == 0) {
            assetUri = "file:///android_asset/backdrops/Normal/backdrop_" + backdropIndex + ".jpg";
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append("backdrops/Normal/backdrop_");
            pathBuilder.append(backdropIndex);
            pathBuilder.append(".jpg");
            assetPath = pathBuilder.toString();
            StringBuilder relativeBuilder = new StringBuilder();
            relativeBuilder.append("Normal/backdrop_");
            relativeBuilder.append(backdropIndex);
            relativeBuilder.append(".jpg");
            relativePath = relativeBuilder.toString();
        } else {
            assetUri = "";
            relativePath = assetUri;
            assetPath = assetUri;
        }
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("Name is");
        logBuilder.append(assetUri);
        Log.e("BackgroundStats", logBuilder.toString());
        boolean assetExists = AppConfig.assetExists(AppContextual.instance, assetPath);
        // From API level 29 the root is the app-specific external files directory; before that it
        // is the shared external storage root.
        if (Build.VERSION.SDK_INT >= 29) {
            StringBuilder rootBuilder = new StringBuilder();
            rootBuilder.append(AppContextual.instance.getExternalFilesDir(null).getAbsolutePath());
            storageRoot = rootBuilder.toString();
        } else {
            StringBuilder rootBuilder = new StringBuilder();
            rootBuilder.append(Environment.getExternalStorageDirectory());
            storageRoot = rootBuilder.toString();
        }
        StringBuilder localBuilder = new StringBuilder();
        localBuilder.append(storageRoot);
        localBuilder.append("/.");
        localBuilder.append(AppContextual.instance.getString(2131886569));
        localBuilder.append("/");
        localBuilder.append(relativePath);
        // The local path is the root, then "/." and a string resource, then the relative path, for
        // example root/.<resource>/Normal/backdrop_7.jpg.
        String localPath = localBuilder.toString();
        // bundled asset when present, otherwise the copy in storage
        if (assetExists) {
            source = Uri.parse(assetUri);
        } else {
            source = new File(localPath);
        }
        StoredBackgroundTarget target = new StoredBackgroundTarget(activity);
        // Glide loads asynchronously, so the "true" below means the request was issued, not that
        // the bitmap has arrived.
        RequestBuilder<Bitmap> request = Glide.with(AppContextual.instance).asBitmap().load(source);
        request.into(target);
        result = "true";
        return result;
    }
}
