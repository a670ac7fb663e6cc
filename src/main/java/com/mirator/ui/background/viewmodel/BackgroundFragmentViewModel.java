/*
 * Drives the main background list: it downloads stock images into app storage, reports finished
 * downloads, and decides what applying a row does. downloadModel saves an image and posts the
 * row's position to isDownloaded. The fragment observes that value and calls applyBackground,
 * which opens another activity, opens the fragment's image picker or runs BackgroundLoadTask. init
 * must run first, because the picker branch calls back into the stored fragment.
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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mirator.ui.background.BGActivity;
import com.mirator.ui.background.fragment.BackgroundFragment;
import com.mirator.ui.google.GoogleActivity;

import java.io.File;
import java.lang.ref.WeakReference;

import app.editor.AppConfig;
import app.editor.BackgroundLoadTask;
import app.editor.BlurSessionHolder;
import app.editor.PresetLists;
import app.editor.ShapeConfig;

public class BackgroundFragmentViewModel extends ViewModel {

    private MutableLiveData<Integer> isDownloaded = new MutableLiveData<>();
    /**
     * Set by init, which the fragment calls each time it creates its view.
     */
    private BackgroundFragment backgroundFragment;


    public void applyBackground(Context context, int position) {
        if (!BGActivityViewModel.backgroundMutex){
            try {
                Toast.makeText(context, "Please wait", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
            return;
        }
        // Negative positions are ignored, but only after the busy check.
        if (position < 0) return;
        // The context must be the BGActivity itself, because its binding is used directly.
        BGActivity bgActivity = (BGActivity) context;
        bgActivity.binding.imageViewBackground.setVisibility(View.VISIBLE);
        bgActivity.binding.imageViewBackground.setEnabled(true);
        // When AppConfig.shiftIndex is true, slots shift down by one: position 1 opens the Google
        // screen and position 2 the picker. The task branch still receives the unshifted position.
        int updatedPosition = AppConfig.shiftIndex ? position - 1 : position;
        // For example, with shiftIndex true, position 3 gives updatedPosition 2 and goes to the
        // task as 3; with it false, position 0 opens GoogleActivity and position 1 opens the
        // picker.
        if (updatedPosition == 0) {
            bgActivity.startActivityWithoutFinish(GoogleActivity.class);
        } else if (updatedPosition == 1) {
            backgroundFragment.openImageChooser();
        } else {
            // Every other row gives BackgroundLoadTask the raw position and a weak reference to
            // the activity.
            BackgroundLoadTask myAsyncTask = new BackgroundLoadTask();
            myAsyncTask.execute(position, new WeakReference(bgActivity));
        }
    }

    /**
     * Fetches the image numbered ShapeConfig.categoryEntries.get(position)[0] unless it is already saved, then writes it
     * into the app's folder.
     */
    public void downloadModel(Context context, ArcProgressLoader arcProgressLoader, int position) {
        if (position < 0) return;
        arcProgressLoader.setVisibility(View.VISIBLE);
        // Each entry of ShapeConfig.categoryEntries is an int array whose first element numbers
        // the file; for example, an entry starting with 12 fetches newOriginal/original_12.jpg
        // under AppConfig.basePath and is saved locally as original_12.jpg.
        int originalId = ShapeConfig.categoryEntries.get(position)[0];
        String url = AppConfig.basePath + "newOriginal/original_" + originalId + ".jpg";
        if (!AppConfig.fileExists(context, context.getString(2131886523) + "/original_" + originalId + ".jpg")) {
            File directory;
            // From API 29 the folder sits in the app-specific external files directory, and older
            // versions use the shared external storage root; both are named by the same string
            // resource as the path checked by AppConfig.fileExists.
            if (Build.VERSION.SDK_INT >= 29) {
                directory = new File(context.getExternalFilesDir(null).getAbsolutePath(), context.getString(2131886523));
            } else {
                directory = new File(Environment.getExternalStorageDirectory(), context.getString(2131886523));
            }
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, "original_" + originalId + ".jpg");
            // Glide calls these methods on the main thread. On success the bitmap is written to
            // the file and the position is posted, so the observing fragment refreshes and applies
            // that row. A failed load only hides the loader and shows a toast, and posts nothing.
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
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    arcProgressLoader.setVisibility(View.INVISIBLE);
                    Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                }
            };
            RequestBuilder<Bitmap> x = Glide.with(context).asBitmap().load(url);
            x.into(glideAdapter);
        } else {
            Toast.makeText(context, "File Already Exist.", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCleared() {
        super.onCleared();
    }

    public MutableLiveData<Integer> getIsDownloaded() {
        return isDownloaded;
    }


    /**
     * Stores the fragment that applyBackground calls openImageChooser on.
     */
    public void init(BackgroundFragment backgroundFragment) {
        this.backgroundFragment = backgroundFragment;
        BlurSessionHolder.obtain();
        BlurSessionHolder.obtain();
    }

    /**
     * The result is the locked state of this position in PresetLists.group8.
     */
    public boolean isPremium(int position) {
        return PresetLists.isLocked(PresetLists.group8, position);
    }

    /**
     * Positions 0, 1, 2 and the last one (size - 1) always give false; any other position gives
     * true only when its original_<id>.jpg is absent. For example, with size 10, position 9 gives
     * false and position 5 checks the file for entry 5.
     */
    public boolean modelExists(Context context, int size, int position) {
        if (position == 0 || position == 1 || position == 2 || position == size - 1) {
            return false;
        } else {
            return !AppConfig.fileExists(context, context.getString(2131886523) + "/original_" + ShapeConfig.categoryEntries.get(position)[0] + ".jpg");
        }
    }


}
