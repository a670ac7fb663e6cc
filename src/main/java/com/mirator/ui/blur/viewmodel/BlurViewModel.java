/*
 * Starts background jobs that render one of five effects (blur, bokeh, overlay, snow, relight) on
 * the session image for a chosen preset position and strength, and reports which positions are
 * locked. Every start method records the position in selected. The seekbar listeners reuse that
 * field with the slider value when the user lets go, so a preset must be picked before the
 * matching listener fires. Two-argument variants reset the global seekbar to 50 and render at 50.
 * Three-argument variants take the strength from the slider. Blur, bokeh and relight build a new
 * job per call, while overlay and snow share one TextureOverlay created on first use.
 */
package com.mirator.ui.blur.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.editor.AppConfig;

import com.mirator.bg_threads.RelightTask;
import com.mirator.bg_threads.TextureOverlay;
import app.editor.BlurSessionHolder;
import app.editor.BlurTask;
import caldator.BlurProcessor;
import com.mirator.ui.blur.BlurActivity;
import app.editor.PresetLists;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.lang.ref.WeakReference;

public class BlurViewModel extends ViewModel {

    /**
     * Assigned only by init, from the shared session holder.
     */
    public BlurSessionHolder bitmapSetterRepository;
    /**
     * Last preset position started; every seekbar listener re-renders with this value, so all five
     * effects share it.
     */
    public int selected;


    /**
     * Passed unchanged as the last argument of every overlay and snow call; public so the screen
     * can switch it.
     */
    public boolean inPerson = true;


    /**
     * Replaced with a new BlurTask on each blur call; the previous object is only dereferenced
     * here.
     */
    public BlurTask backgroundApply = null;
    /**
     * Shared by overlay and snow, and created with the context of whichever of those calls comes
     * first.
     */
    private TextureOverlay applySnow;
    private RelightTask backgroundRelightApply = null;
    private BlurProcessor backgroundBokehApply = null;

    public void init() {
        bitmapSetterRepository = BlurSessionHolder.obtain();

    }

    public void initBlurProcess(Context context, int position, float factor) {
        this.selected = position;
        if (backgroundApply != null) {
            backgroundApply = null;
        }
        backgroundApply = new BlurTask();
        // The activity is wrapped in a WeakReference so the running job does not keep it from
        // being collected.
        backgroundApply.execute(position, factor, new WeakReference<BlurActivity>((BlurActivity) context));
    }


    public void initBokehProcess(Context context, int position, float factor) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        if (backgroundBokehApply != null) {
            backgroundBokehApply = null;
        }
        backgroundBokehApply = new BlurProcessor();
        // BlurProcessor is started with applyBlur rather than execute.
        backgroundBokehApply.applyBlur(position, factor, new WeakReference<>((BlurActivity) context));
    }


    //for overlay tasks
    public void initOverlayProcess(Context context, int position, float factor) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        if (applySnow == null)
            applySnow = new TextureOverlay(context);
        // Passes true here and false in the two-argument overlay call; this flag is the only
        // difference between the slider path and the preset-pick path.
        applySnow.applyOverlay(position, factor, new WeakReference<>((BlurActivity) context), true, inPerson);


    }


    public void initSnowProcess(Context context, int position, float factor) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        if (applySnow == null)
            applySnow = new TextureOverlay(context);
        // Like overlay, true marks the slider path and false the preset-pick path.
        applySnow.applySnow(position, factor, new WeakReference<>((BlurActivity) context), true, inPerson);
    }


    public void initRelightProcess(Context context, int position, float factor) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        if (backgroundRelightApply != null) {
            backgroundRelightApply = null;
        }
        backgroundRelightApply = new RelightTask();
        // Same argument order as BlurTask: position, strength, then the weakly held activity.
        backgroundRelightApply.execute(position, factor, new WeakReference(((BlurActivity) context)));
    }

    /**
     * Picking a blur preset. Unlike the three-argument blur call, it also calls setConfigVisible.
     * It renders at 50 and moves the slider to 50 so they match, e.g. picking 3 runs BlurTask with
     * (3, 50f).
     */
    public void initBlurProcess(Context context, int position) {
        this.selected = position;
        ((BlurActivity) context).setConfigVisible();

        ((BlurActivity) context).binding.globalSeekbar.setProgress(50f);
        if (backgroundApply != null) {
            backgroundApply = null;
        }
        backgroundApply = new BlurTask();
        backgroundApply.execute(position, 50f, new WeakReference<BlurActivity>((BlurActivity) context));
    }


    public void initBokehProcess(Context context, int position) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        ((BlurActivity) context).binding.globalSeekbar.setProgress(50f);
        if (backgroundBokehApply != null) {
            backgroundBokehApply = null;
        }
        backgroundBokehApply = new BlurProcessor();
        backgroundBokehApply.applyBlur(position, 50f, new WeakReference<>((BlurActivity) context));
    }

    public void initOverlayProcess(Context context, int position) {
        ((BlurActivity) context).setConfigVisible();
        // Logged at error level each time an overlay preset is picked.
        Log.e("Statistics","Init overlay called");
        this.selected = position;
        ((BlurActivity) context).binding.globalSeekbar.setProgress(50f);
        if (applySnow == null)
            applySnow = new TextureOverlay(context);
        applySnow.applyOverlay(position, 50f, new WeakReference<>((BlurActivity) context), false, inPerson);
    }


    public void initSnowProcess(Context context, int position) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        ((BlurActivity) context).binding.globalSeekbar.setProgress(50f);
        if (applySnow == null)
            applySnow = new TextureOverlay(context);
        applySnow.applySnow(position, 50f, new WeakReference<>((BlurActivity) context), false, inPerson);
    }


    public void initRelightProcess(Context context, int position) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        ((BlurActivity) context).binding.globalSeekbar.setProgress(50f);
        if (backgroundRelightApply != null) {
            backgroundRelightApply = null;
        }
        backgroundRelightApply = new RelightTask();
        // Starts at 50, matching the slider just reset above.
        backgroundRelightApply.execute(position, 50f, new WeakReference(((BlurActivity) context)));
    }


    public boolean isPremium(int position) {
        // Locked means premium and not paid for. isBlurPremium does the same.
        return PresetLists.isLocked(PresetLists.group1, position);
    }

    public boolean isSnowPremium(int position) {
        // When AppConfig.isSubscribed() is set this returns false without consulting the set.
        return AppConfig.isSubscribed() ? false : PresetLists.group6.contains(position);
    }


    /**
     * Same rule as isSnowPremium, applied to group2; isBokehPremium and isRelightPremium follow it
     * with group5 and group7.
     */
    public boolean isOverlayPremium(int position) {
        return AppConfig.isSubscribed() ? false : PresetLists.group2.contains(position);
    }


    public boolean isBlurPremium(int position) {
        return PresetLists.isLocked(PresetLists.group1, position);
    }

    public boolean isBokehPremium(int position) {
        return AppConfig.isSubscribed() ? false : PresetLists.group5.contains(position);
    }

    public boolean isRelightPremium(int position) {
        return AppConfig.isSubscribed() ? false : PresetLists.group7.contains(position);
    }


    /**
     * Only a release re-renders, because onSeeking is empty. The float progress is passed through,
     * so releasing at 72.5 runs blur with (selected, 72.5f).
     */
    public OnSeekChangeListener setSeekbarListener(Context context) {

        return new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                initBlurProcess(context, selected, seekBar.getProgressFloat());
            }

            @Override
            public void onSeeking(SeekParams seekParams) {

            }
        };
    }


    /**
     * Mirrors the blur listener for relight; attach the listener that matches the effect last
     * picked, since all of them read the same selected.
     */
    public OnSeekChangeListener setSeekbarListenerRelight(Context context) {

        return new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                initRelightProcess(context, selected, seekBar.getProgressFloat());
            }

            @Override
            public void onSeeking(SeekParams seekParams) {

            }
        };
    }


    /**
     * Bokeh counterpart; each release builds a new BlurProcessor with the slider value.
     */
    public OnSeekChangeListener setSeekbarListenerBokeh(Context context) {

        return new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                initBokehProcess(context, selected, seekBar.getProgressFloat());
            }

            @Override
            public void onSeeking(SeekParams seekParams) {

            }
        };
    }


    /**
     * Overlay counterpart; each release reuses the shared TextureOverlay with the slider flag set
     * to true.
     */
    public OnSeekChangeListener setSeekbarListenerOverlay(Context context) {

        return new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                initOverlayProcess(context, selected, seekBar.getProgressFloat());
            }

            @Override
            public void onSeeking(SeekParams seekParams) {

            }
        };
    }


    /**
     * Snow counterpart, reusing the same TextureOverlay as overlay.
     */
    public OnSeekChangeListener setSeekbarListenerSnow(Context context) {

        return new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                initSnowProcess(context, selected, seekBar.getProgressFloat());
            }

            @Override
            public void onSeeking(SeekParams seekParams) {

            }
        };
    }


}
