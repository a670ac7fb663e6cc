package app.editor;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.mirator.AppContextual;
import com.mirator.ui.background.BGActivity;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Expects objArr[0] to be an Integer index and objArr[1] a WeakReference to a BGActivity. Returns
 * "false" only when the activity is already gone; any other path returns "true", even if nothing
 * was loaded.
 */
public class BackgroundLoadTask extends AsyncTask {
    @Override // android.os.AsyncTask
    public Object doInBackground(Object[] objArr) {
        String str = "true";
        BitmapFormat format = BitmapFormat.PREFER_RGB_565;
        int intValue = ((Integer) objArr[0]).intValue();
        WeakReference weakReference = (WeakReference) objArr[1];
        BGActivity bgActivity = (BGActivity) weakReference.get();
        if (bgActivity == null) {
            return "false";
        }
        // With shiftIndex, the index moves down by one, so input 0 becomes -1 and takes the web
        // branch, and input 3 becomes 2 and loads a stored file. Shifted values 0 and 1 load
        // nothing.
        int intValue2 = AppConfig.shiftIndex ? intValue - 1 : intValue + 0;
        boolean exists = false;
        if (intValue2 != -1) {
            if (intValue2 != 0 && intValue2 != 1) {
                Context context = AppContextual.appContext;
                // Indexes the palette with the unshifted value, so with shiftIndex the file lookup
                // and the branch test use different numbers.
                String fileName = StringUtil.newBuilder("original_").append(ColorPalette.backgrounds.get(intValue)[0]).append(".jpg").toString();
                // From API 29 the file lives under the app's external files directory; earlier it
                // lives under the shared external storage root. In both cases it sits in a folder
                // named by a string resource.
                String path = Build.VERSION.SDK_INT >= 29
                        ? context.getExternalFilesDir(null).getAbsolutePath() + "/" + AppContextual.appContext.getString(2131886569) + "/" + fileName
                        : Environment.getExternalStorageDirectory() + "/" + AppContextual.appContext.getString(2131886569) + "/" + fileName;
                File file = new File(path);
                StoredBackgroundTarget target = new StoredBackgroundTarget(this, bgActivity);
                ImageRequest request = (ImageRequest) ((ImageRequest) ImageLoader.forContext(AppContextual.appContext).asBitmap().load(file).skipMemoryCache(true)).format(format);
                request.into(target, null, request, CallbackExecutors.MAIN_THREAD);
            }
        } else {
            // Reads the reference again; if the activity is gone by now, nothing loads, but "true"
            // is still returned.
            BGActivity bgActivity2 = (BGActivity) weakReference.get();
            if (bgActivity2 != null) {
                bgActivity2.binding.doneButton.setEnabled(true);
                File file2 = AppConfig.webBackgroundFile(bgActivity2);
                WebBackgroundTarget target = new WebBackgroundTarget(this, bgActivity2);
                if (!file2.exists()) {
                    Log.d("jejeje ", "loadBackgroundWeb: FALSE . . . . . . ");
                } else {
                    exists = true;
                }
                // Falls back to the error drawable when no web background file is stored
                ImageRequest request = (ImageRequest) ((ImageRequest) ((ImageRequest) ImageLoader.forActivity(bgActivity2).asBitmap().load(exists ? file2 : Integer.valueOf(R.drawable.ic_error_image)).skipMemoryCache(true)).format(format)).diskCacheStrategy(CachePolicy.NONE);
                request.into(target, null, request, CallbackExecutors.MAIN_THREAD);
            }
        }
        return str;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object result) {
        super.onPostExecute((String) result);
        // LoadState.completed is false from onPreExecute until this point.
        LoadState.completed = Boolean.TRUE;
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
        LoadState.completed = Boolean.FALSE;
    }
}
