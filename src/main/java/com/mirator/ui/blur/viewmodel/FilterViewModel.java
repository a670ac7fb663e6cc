/*
 * Renders a colour filter preset from the session's edited bitmap and blends it over that bitmap
 * at an adjustable opacity. init must run first; it obtains the session and builds ColorFilters
 * from the edited bitmap. applyFilter renders the filter once into the filter temp bitmap and
 * blends it at AppConfig.filterStrength. The seekbar listener re-blends that same temp bitmap at
 * the new strength without rerunning the filter, so applyFilter must come before any slider
 * release. Each blend becomes the semi bitmap and is shown on the UI thread.
 */
package com.mirator.ui.blur.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.lifecycle.ViewModel;

import com.mirator.AppContextual;
import app.editor.BlurSessionHolder;
import com.mirator.ui.blur.BlurActivity;
import app.editor.AppConfig;
import app.editor.FilterRepository;
import com.mirator.ui.utils.ColorFilters;
import app.editor.PresetLists;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.List;

public class FilterViewModel extends ViewModel {

    public BlurSessionHolder bitmapSetterRepository;

    /**
     * Built from the edited bitmap at init time, so filters apply to that snapshot.
     */
    private ColorFilters filterUtils;

    public void init() {
        bitmapSetterRepository = BlurSessionHolder.obtain();
        filterUtils = new ColorFilters(AppContextual.instance, bitmapSetterRepository.bitmapsModel.getEditedBitmap());

    }

    /**
     * Same test as isPremium: locked positions in group3.
     */
    public boolean isFilterPremium(int filterPos) {
        return PresetLists.isLocked(PresetLists.group3, filterPos);
    }

    public boolean isPremium(int filterPos) {
        return PresetLists.isLocked(PresetLists.group3, filterPos);
    }


    public List<Bitmap> filterList() {

        return FilterRepository.filterList;
    }

    public void applyFilter(Context context, int filterPos) {
        ((BlurActivity) context).setConfigVisible();
        try {
            ((BlurActivity) context).binding.globalSeekbar.setProgress(AppConfig.filterStrength);
            bitmapSetterRepository.bitmapsModel.setFilterTempBitmap(filterUtils.apply(filterPos));
            // Strength 0–100 is mapped onto paint alpha 0–190, so full strength gives 190, short
            // of opaque 255, and the edited image stays visible.
            setImageInEditActivity(((BlurActivity) context), overlay(bitmapSetterRepository.bitmapsModel.getEditedBitmap(), bitmapSetterRepository.bitmapsModel.getFilterTempBitmap(),
                    (int) AppConfig.mapRange(AppConfig.filterStrength, 0.0f, 100.0f, 0.0f, 190.0f)));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Bitmap overlay(Bitmap edited, Bitmap filter, int alpha) throws OutOfMemoryError {

        // The result matches the edited bitmap's size and config; filter pixels outside those
        // bounds are clipped.
        Bitmap bmOverlay = Bitmap.createBitmap(edited.getWidth(), edited.getHeight(), edited.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();
        paint.setAlpha(alpha);
        // The edited bitmap is drawn at full opacity first, and only the filter layer takes the
        // alpha.
        canvas.drawBitmap(edited, 0, 0, null);
        canvas.drawBitmap(filter, 0, 0, paint);
        // Saved as the semi bitmap so the activity's apply step can commit this blend.
        bitmapSetterRepository.bitmapsModel.setSemiBitmap(bmOverlay);
        return bmOverlay;
    }

    private void setImageInEditActivity(BlurActivity context, Bitmap bitmap) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                context.binding.imageView1.setImageBitmap(bitmap);
            }
        });

    }


    @Override
    public void onCleared() {
        super.onCleared();
        filterUtils = null;
        // Clears the temp filter bitmap from the shared session, which outlives this view model.
        bitmapSetterRepository.bitmapsModel.setFilterTempBitmap(null);
    }

    public OnSeekChangeListener setSeekbarListener(Context context) {

        return new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                try {

                    // Reuses the filter rendered by applyFilter, so a release only redraws the
                    // blend; the int progress sets the alpha.
                    setImageInEditActivity(((BlurActivity) context), overlay(bitmapSetterRepository.bitmapsModel.getEditedBitmap(), bitmapSetterRepository.bitmapsModel.getFilterTempBitmap(),
                            (int) AppConfig.mapRange(seekBar.getProgress(), 0.0f, 100.0f, 0.0f, 190.0f)));
                } catch (OutOfMemoryError e) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                } catch (Exception e) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onSeeking(SeekParams seekParams) {

            }
        };
    }

}
