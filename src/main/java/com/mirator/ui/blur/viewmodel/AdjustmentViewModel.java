/*
 * Keeps a strength value for each adjustment slot, applies the selected slot's strength to the
 * session image through BlurAdjustments, and shows the result in BlurActivity. init must run
 * first: it obtains the shared session and builds applyAdjustments from the edited bitmap as it is
 * at that moment. initAdjustment picks a slot and moves the global seekbar to its stored value.
 * Releasing the seekbar stores and applies the new value, and performFunctionReset restores the
 * slot's default. Each applied result becomes the session's semi bitmap and is shown in
 * imageView1.
 */
package com.mirator.ui.blur.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.editor.BlurSessionHolder;
import com.mirator.ui.blur.BlurActivity;
import app.editor.AppConfig;
import com.mirator.ui.utils.filter.BlurAdjustments;
import app.editor.PresetLists;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class AdjustmentViewModel extends ViewModel {
    private BlurSessionHolder bitmapSetterRepository;
    public BlurAdjustments applyAdjustments;


    /**
     * Current strength per slot, indexed by selectedPos; with ten entries any slot outside 0–9
     * throws ArrayIndexOutOfBoundsException.
     */
    private int[] startingPositions = new int[]{0, 50, 50, 50, 0, 50, 50, 50, 0, 0};
    /**
     * Defaults read by performFunctionReset and never written, so a reset always returns a slot to
     * the same value, e.g. slot 1 to 50.
     */
    private int[] startingPositionsOriginal = new int[]{0, 50, 50, 50, 0, 50, 50, 50, 0, 0};
    /**
     * Set only by initAdjustment; until then every listener call and reset targets slot 0.
     */
    private int selectedPos;

    private void setArrayStrength(int strn) {
        startingPositions[selectedPos] = strn;
    }

    private void setImageInEditActivity(BlurActivity context, Bitmap bitmap) {
        // Stored as the semi bitmap before display so the activity's apply step can commit exactly
        // what is shown.
        bitmapSetterRepository.bitmapsModel.setSemiBitmap(bitmap);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                context.binding.imageView1.setImageBitmap(bitmap);
            }
        });

    }


    public void init() {
        bitmapSetterRepository = BlurSessionHolder.obtain();
        applyAdjustments = new BlurAdjustments(bitmapSetterRepository.bitmapsModel.getEditedBitmap());

    }

    public void initAdjustment(Context context, int adPos) {
        ((BlurActivity) context).setConfigVisible();
        try {
            // Set before the seekbar moves so that later releases and resets act on the new slot.
            selectedPos = adPos;
            ((BlurActivity) context).binding.globalSeekbar.setProgress(startingPositions[adPos]);

        } catch (OutOfMemoryError e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }
    }


    public boolean isPremium(int position) {
        // Subscribers never see a locked slot; otherwise a slot is locked when group4 contains it.
        return AppConfig.isSubscribed() ? false : PresetLists.group4.contains(position);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        applyAdjustments = null;
    }

    public void performFunctionReset(Context context) {
        BlurActivity blurActivity = (BlurActivity) context;
        blurActivity.binding.globalSeekbar.setProgress(startingPositionsOriginal[selectedPos]);
        // The stored strength, the seekbar and the image are all reset, so the next initAdjustment
        // on this slot shows the default again.
        setArrayStrength(startingPositionsOriginal[selectedPos]);
        setImageInEditActivity(blurActivity, applyAdjustments.apply(selectedPos, startingPositionsOriginal[selectedPos]));
    }

    public OnSeekChangeListener setSeekbarListener(Context context) {

        return new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                try {
                    // Stored before applying, so the value is kept even if apply then throws.
                    setArrayStrength(seekBar.getProgress());
                    setImageInEditActivity(((BlurActivity) context), applyAdjustments.apply(selectedPos, seekBar.getProgress()));
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onSeeking(SeekParams seekParams) {

            }
        };
    }


}
