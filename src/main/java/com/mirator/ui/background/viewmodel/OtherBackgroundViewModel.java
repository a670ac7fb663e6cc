/*
 * Backs the backdrop list: it applies a backdrop for a given mode and position, downloads missing
 * backdrop images into a hidden folder, and tells the fragment when a download finishes. init must
 * run first, because it sets innerFolder and every path here is built from it. downloadModel saves
 * an image and posts the position to isDownloaded. The observing fragment then calls
 * applyBackground, which passes mode and position to BackdropLoadTask unless otherBackgroundMutex
 * is false.
 */
package com.mirator.ui.background.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mirator.AppContextual;
import com.mirator.ui.background.BGActivity;

import java.io.File;
import java.lang.ref.WeakReference;

import app.editor.AppConfig;
import app.editor.BackdropLoadTask;
import app.editor.PresetLists;

public class OtherBackgroundViewModel extends ViewModel {

    private MutableLiveData<Integer> isDownloaded = new MutableLiveData<>();
    /**
     * Set to "Normal" by init; until then it is null, and string concatenation would put the text
     * "null" into every path.
     */
    private String innerFolder;


    public void applyBackground(Context context, int mode, int position) {
        if (!BGActivityViewModel.otherBackgroundMutex){
            try {
                Toast.makeText(context, "Please wait", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
            return;
        }
        // Negative positions are ignored, but only after the busy check.
        if (position < 0) return;
        BGActivity bgActivity = (BGActivity) context;
        bgActivity.binding.imageViewBackground.setVisibility(View.VISIBLE);
        bgActivity.binding.imageViewBackground.setEnabled(true);
        BackdropLoadTask myAsyncTask = new BackdropLoadTask();
        myAsyncTask.execute(mode, position, new WeakReference(bgActivity));
    }

    public void downloadModel(Context context, ArcProgressLoader arcProgressLoader, int position) {
        if (position < 0) return;
        arcProgressLoader.setVisibility(View.VISIBLE);
        // The position is used directly in the name; for example, position 4 fetches
        // newBackdrop/backdrop_4.jpg under AppConfig.basePath and saves backdrop_4.jpg in the
        // Normal subfolder.
        String url = AppConfig.basePath + "newBackdrop/backdrop_" + position + ".jpg";
        if (!fileExists(position)) {
            File directory;
            // The leading dot gives a hidden folder named after the string resource, with
            // innerFolder inside it; this is the same relative path that fileExists checks.
            if (Build.VERSION.SDK_INT >= 29) {
                directory = new File(
                        context.getExternalFilesDir(null).getAbsolutePath(),
                        "." + AppContextual.instance.getString(2131886523) + "/" + innerFolder);
            } else {
                directory = new File(Environment.getExternalStorageDirectory(), "." + AppContextual.instance.getString(2131886523) + "/" + innerFolder);
            }
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, "backdrop_" + position + ".jpg");
            // On success the bitmap is saved and the position is posted for the fragment to apply;
            // on failure the loader is hidden and a toast is shown, and nothing is posted.
            CustomTarget<Bitmap> glideAdapter = new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        Bitmap bitmap = (Bitmap) resource;
                        AppConfig.saveBitmap(bitmap, file);
                        Toast.makeText(context, "Background Downloaded", Toast.LENGTH_SHORT).show();
                        arcProgressLoader.setVisibility(View.INVISIBLE);
                        isDownloaded.postValue(position);
                    } else {
                        arcProgressLoader.setVisibility(View.INVISIBLE);
                        isDownloaded.postValue(position);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    arcProgressLoader.setVisibility(View.INVISIBLE);
                    Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                }

            };
            RequestBuilder<Bitmap> x = Glide.with(AppContextual.instance).asBitmap()
                    .load(url).format(DecodeFormat.PREFER_RGB_565);
            x.into(glideAdapter);
        } else {
            Toast.makeText(context, "File Already Exist.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the same relative path that downloadModel writes to, through AppConfig.fileExists
     * with the application context.
     */
    private boolean fileExists(int position) {
        String fileName = "." + AppContextual.instance.getString(2131886523) + "/" + innerFolder + "/backdrop_" + position + ".jpg";
        return AppConfig.fileExists(AppContextual.instance, fileName);
    }

    private void sortReference() {
        innerFolder = "Normal";
    }

    public MutableLiveData<Integer> getIsDownloaded() {
        return isDownloaded;
    }


    public void init() {
        sortReference();
    }

    /**
     * The result is the locked state of index mode in PresetLists.group9.
     */
    public boolean isPremium(int mode, int position) {
        return PresetLists.isLocked(PresetLists.group9, mode);
    }

    /**
     * Returns true only when backdrop_<size>.jpg is missing from both places: the hidden download
     * folder and the bundled assets under backdrops/<innerFolder>. For example, size 7 checks
     * backdrop_7.jpg in each.
     */
    public boolean modelExists(Context context, int size, int position) {
        String url = "backdrops/" + innerFolder + "/backdrop_" + size + ".jpg";
        return !AppConfig.fileExists(context, "." + context.getString(2131886523) + "/" + innerFolder + "/backdrop_" + size + ".jpg")
                && !AppConfig.assetExists(context, url);
    }
}
