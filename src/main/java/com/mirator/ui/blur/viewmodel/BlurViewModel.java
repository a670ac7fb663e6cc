package com.mirator.ui.blur.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.mirator.bg_threads.a_2;
import com.mirator.bg_threads.c;
import com.mirator.bg_threads.e;
import com.mirator.bg_threads.i;
import com.mirator.repositories.bitmaprepo.b;
import com.mirator.ui.blur.BlurActivity;
import com.mirator.ui.utils.j;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.f;
import com.warkiz.widget.g;

import java.lang.ref.WeakReference;

/**
 * Each init*Process records the position and starts work for one effect. Overloads taking factor
 * take the slider's value. Overloads without it reset the slider to 50 and run at 50.
 */
public class BlurViewModel extends ViewModel {

    public b bitmapSetterRepository;
    /**
     * One field is shared by every effect. Whichever init ran last decides the position every
     * slider listener uses.
     */
    public int selected;


    /**
     * Passed as the last argument to both overlay and snow work. It is never changed from true
     * here.
     */
    public boolean inPerson = true;


    /**
     * A new task object is created on every call. The old reference is only replaced, which does
     * not cancel an earlier task.
     */
    public a_2 backgroundApply = null;
    /**
     * Created once with the Context of the first call and reused for both overlay and snow. Later
     * calls from another activity still use this instance.
     */
    private i applySnow;
    private e backgroundRelightApply = null;
    private c backgroundBokehApply = null;

    public void init() {
        bitmapSetterRepository = bitmapSetterRepository.b();

    }

    public void initBlurProcess(Context context, int position, float factor) {
        this.selected = position;
        if (backgroundApply != null) {
            backgroundApply = null;
        }
        backgroundApply = new a_2();
        // WeakReference lets the task reach the activity without keeping it from being collected.
        backgroundApply.execute(position, factor, new WeakReference<BlurActivity>((BlurActivity) context));
    }


    public void initBokehProcess(Context context, int position, float factor) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        if (backgroundBokehApply != null) {
            backgroundBokehApply = null;
        }
        backgroundBokehApply = new c();
        backgroundBokehApply.b(position, factor, new WeakReference<>((BlurActivity) context));
    }


    //for overlay tasks
    public void initOverlayProcess(Context context, int position, float factor) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        if (applySnow == null)
            applySnow = new i(context);
        // The fourth argument is true on the slider path and false on the first-selection path in
        // initOverlayProcess(Context, int).
        applySnow.b(position, factor, new WeakReference<>((BlurActivity) context), true, inPerson);


    }


    public void initSnowProcess(Context context, int position, float factor) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        if (applySnow == null)
            applySnow = new i(context);
        applySnow.c(position, factor, new WeakReference<>((BlurActivity) context), true, inPerson);
    }


    public void initRelightProcess(Context context, int position, float factor) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        if (backgroundRelightApply != null) {
            backgroundRelightApply = null;
        }
        backgroundRelightApply = new e();
        backgroundRelightApply.execute(position, factor, new WeakReference(((BlurActivity) context)));
    }

    public void initBlurProcess(Context context, int position) {
        this.selected = position;
        ((BlurActivity) context).setConfigVisible();

        ((BlurActivity) context).binding.globalSeekbar.setProgress(50f);
        if (backgroundApply != null) {
            backgroundApply = null;
        }
        backgroundApply = new a_2();
        backgroundApply.execute(position, 50f, new WeakReference<BlurActivity>((BlurActivity) context));
    }


    public void initBokehProcess(Context context, int position) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        ((BlurActivity) context).binding.globalSeekbar.setProgress(50f);
        if (backgroundBokehApply != null) {
            backgroundBokehApply = null;
        }
        backgroundBokehApply = new c();
        backgroundBokehApply.b(position, 50f, new WeakReference<>((BlurActivity) context));
    }

    public void initOverlayProcess(Context context, int position) {
        ((BlurActivity) context).setConfigVisible();
        Log.e("Statistics","Init overlay called");
        this.selected = position;
        ((BlurActivity) context).binding.globalSeekbar.setProgress(50f);
        if (applySnow == null)
            applySnow = new i(context);
        applySnow.b(position, 50f, new WeakReference<>((BlurActivity) context), false, inPerson);
    }


    public void initSnowProcess(Context context, int position) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        ((BlurActivity) context).binding.globalSeekbar.setProgress(50f);
        if (applySnow == null)
            applySnow = new i(context);
        applySnow.c(position, 50f, new WeakReference<>((BlurActivity) context), false, inPerson);
    }


    public void initRelightProcess(Context context, int position) {
        ((BlurActivity) context).setConfigVisible();
        this.selected = position;
        ((BlurActivity) context).binding.globalSeekbar.setProgress(50f);
        if (backgroundRelightApply != null) {
            backgroundRelightApply = null;
        }
        backgroundRelightApply = new e();
        backgroundRelightApply.execute(position, 50f, new WeakReference(((BlurActivity) context)));
    }


    public boolean isPremium(int position) {
        // Unlike the snow, overlay, bokeh and relight checks, this does not first test
        // com.mirator.ui.utils.e.k. isBlurPremium does the same.
        return j.b(position);
    }

    public boolean isSnowPremium(int position) {
        // When com.mirator.ui.utils.e.k is set this returns false without consulting the set.
        return com.mirator.ui.utils.e.k ? false : j.f.contains(position);
    }


    public boolean isOverlayPremium(int position) {
        return com.mirator.ui.utils.e.k ? false : j.b.contains(position);
    }


    public boolean isBlurPremium(int position) {
        return j.b(position);
    }

    public boolean isBokehPremium(int position) {
        return com.mirator.ui.utils.e.k ? false : j.e_3.contains(position);
    }

    public boolean isRelightPremium(int position) {
        return com.mirator.ui.utils.e.k ? false : j.g.contains(position);
    }


    /**
     * The listener captures context, and selected is read at event time. Attach the listener that
     * matches the effect in use, or the wrong init runs.
     */
    public f setSeekbarListener(Context context) {

        return new f() {
            @Override
            public void a(IndicatorSeekBar seekBar) {

            }

            @Override
            public void b(IndicatorSeekBar seekBar) {
                initBlurProcess(context, selected, seekBar.getProgressFloat());
            }

            @Override
            public void c(g seekParams) {

            }
        };
    }


    public f setSeekbarListenerRelight(Context context) {

        return new f() {
            @Override
            public void a(IndicatorSeekBar seekBar) {

            }

            @Override
            public void b(IndicatorSeekBar seekBar) {

                initRelightProcess(context, selected, seekBar.getProgressFloat());
            }

            @Override
            public void c(g seekParams) {

            }
        };
    }


    public f setSeekbarListenerBokeh(Context context) {

        return new f() {
            @Override
            public void a(IndicatorSeekBar seekBar) {

            }

            @Override
            public void b(IndicatorSeekBar seekBar) {

                initBokehProcess(context, selected, seekBar.getProgressFloat());
            }

            @Override
            public void c(g seekParams) {

            }
        };
    }


    public f setSeekbarListenerOverlay(Context context) {

        return new f() {
            @Override
            public void a(IndicatorSeekBar seekBar) {

            }

            @Override
            public void b(IndicatorSeekBar seekBar) {

                initOverlayProcess(context, selected, seekBar.getProgressFloat());
            }

            @Override
            public void c(g seekParams) {

            }
        };
    }


    public f setSeekbarListenerSnow(Context context) {

        return new f() {
            @Override
            public void a(IndicatorSeekBar seekBar) {

            }

            @Override
            public void b(IndicatorSeekBar seekBar) {

                initSnowProcess(context, selected, seekBar.getProgressFloat());
            }

            @Override
            public void c(g seekParams) {

            }
        };
    }


}
