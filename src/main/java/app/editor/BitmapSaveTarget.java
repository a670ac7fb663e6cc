/*
 * Receives a bitmap loaded by Glide, writes it as a JPEG under the Pictures directory, shows it on
 * the UI thread and then runs a follow-up step after a configurable delay. The cancellation flag
 * on the task is checked before any work starts and again when the delayed step fires. The context
 * must be a WebImageActivity, because both the display step and the delayed step cast it to that
 * type.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.mirator.AppContextual;
import com.mirator.ui.web.WebImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public class BitmapSaveTarget extends CustomTarget<Bitmap> {

    /**
     * This must be a WebImageActivity; onResourceReady casts it, and any other Context type throws
     * ClassCastException there.
     */
    public final Context ob;
    // Once the screen's Back has cancelled it, the image is neither saved nor shown, and the
    // delayed step does not run.
    private final ImageUrlTask task;

    public BitmapSaveTarget(RequestBuilder<Bitmap> image, Context context, ImageUrlTask task) {
        super();
        this.ob = context;
        this.task = task;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap arg0, @Nullable Transition<? super Bitmap> arg1) {
        // Checking cancellation first means a cancelled load writes no file and schedules nothing.
        if (task.isCancelled()) return;
        Bitmap bitmap = (Bitmap) arg0;

        Context appContext = AppContextual.instance;
        String basePath = AppConfig.basePath;
        // API 29 and later use the app-specific external Pictures directory; older versions use
        // the shared public Pictures directory.
        String storagePath = Build.VERSION.SDK_INT >= 29
                ? appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

        File dir = new File(storagePath + "/BlurImages");
        // A failed mkdirs is only logged; the write below then fails, and that failure is reported
        // in the catch block.
        if (!(dir.exists()) && !(dir.mkdirs())) {
            Log.i("TAG", "Can't create directory to save the image");
        }

        // The file name is fixed, so each save overwrites the previous webhit.jpg in BlurImages.
        String filename = dir.getPath() + File.separator + "webhit" + ".jpg";
        File imagefile = new File(filename);
        try (FileOutputStream fos = new FileOutputStream(imagefile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            // A failed write is recorded and swallowed, so the display and delayed steps still
            // run.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        ((WebImageActivity) ob).runOnUiThread(new ShowBitmapRunnable(this, bitmap));

        WebImageActivity activity = (WebImageActivity) ob;
        Objects.requireNonNull(activity);
        Log.e("WebImage", "Starting delay");
        // The delay is skipped entirely when the config says so.
        new Handler().postDelayed(() -> {
            // Cancellation is checked again here because Back can be pressed during the delay. The
            // Handler posts to the looper of the thread that called onResourceReady.
            if (!task.isCancelled()) new WebImageAdRunnable(activity).run();
        }, AppConfig.skipDelay ? 0 : AppConfig.delayMillis);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable arg0) {
    }
}
