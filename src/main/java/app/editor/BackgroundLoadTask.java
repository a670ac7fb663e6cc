/*
 * Loads a background bitmap for BGActivity off the main thread and picks the source from a
 * position: the web background file, a stored category file, or nothing. The position and a
 * WeakReference to the activity arrive in objArr, and Glide delivers the bitmap to a
 * StoredBackgroundTarget for that activity. backgroundMutex is cleared before the work and set
 * again after it.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mirator.AppContextual;
import com.mirator.ui.background.BGActivity;
import com.mirator.ui.background.viewmodel.BGActivityViewModel;

import java.io.File;
import java.lang.ref.WeakReference;

public class BackgroundLoadTask extends AsyncTask {
    @Override // android.os.AsyncTask
    public Object doInBackground(Object[] objArr) {
        String str = "true";
        DecodeFormat format = DecodeFormat.PREFER_RGB_565;
        // objArr must hold an Integer and then a WeakReference to a BGActivity, or the casts
        // throw.
        int intValue = ((Integer) objArr[0]).intValue();
        WeakReference weakReference = (WeakReference) objArr[1];
        BGActivity bgActivity = (BGActivity) weakReference.get();
        if (bgActivity == null) {
            return "false";
        }
        // With shiftIndex set, position 0 becomes -1 and selects the web background, positions 1
        // and 2 become 0 and 1 and load nothing, and position 3 becomes 2 and loads a stored file;
        // without it the position is used as is.
        int intValue2 = AppConfig.shiftIndex ? intValue - 1 : intValue + 0;
        boolean exists = false;
        if (intValue2 != -1) {
            if (intValue2 != 0 && intValue2 != 1) {
                Context context = AppContextual.instance;
                // categoryEntries is indexed by the unshifted position.
                String fileName = new StringBuilder("original_").append(ShapeConfig.categoryEntries.get(intValue)[0]).append(".jpg").toString();
                // From API 29 the folder lies in the app's external files directory; before that
                // it lies under the shared external storage root.
                String path = Build.VERSION.SDK_INT >= 29
                        ? context.getExternalFilesDir(null).getAbsolutePath() + "/" + AppContextual.instance.getString(2131886569) + "/" + fileName
                        : Environment.getExternalStorageDirectory() + "/" + AppContextual.instance.getString(2131886569) + "/" + fileName;
                File file = new File(path);
                StoredBackgroundTarget target = new StoredBackgroundTarget(bgActivity);
                // RGB_565 takes 2 bytes per pixel, against 4 for ARGB_8888; skipping the memory
                // cache forces a fresh decode of the file.
                RequestBuilder<Bitmap> request = Glide.with(AppContextual.instance).asBitmap().load(file).skipMemoryCache(true).format(format);
                request.into(target);
            }
        } else {
            BGActivity bgActivity2 = (BGActivity) weakReference.get();
            if (bgActivity2 != null) {
                bgActivity2.binding.imageViewBackground.setEnabled(true);
                File file2 = AppConfig.webBackgroundFile(bgActivity2);
                StoredBackgroundTarget target = new StoredBackgroundTarget(bgActivity2);
                if (!file2.exists()) {
                    Log.d("jejeje ", "loadBackgroundWeb: FALSE . . . . . . ");
                } else {
                    exists = true;
                }
                // Falls back to the error drawable when no web background file is stored
                RequestBuilder<Bitmap> request = Glide.with(bgActivity2).asBitmap().load(exists ? file2 : Integer.valueOf(R.drawable.ic_error_image)).skipMemoryCache(true).format(format).diskCacheStrategy(DiskCacheStrategy.NONE);
                request.into(target);
            }
        }
        return str;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object result) {
        super.onPostExecute((String) result);
        // The background list's busy flag is false from onPreExecute until this point.
        BGActivityViewModel.backgroundMutex = Boolean.TRUE;
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
        BGActivityViewModel.backgroundMutex = Boolean.FALSE;
    }
}
