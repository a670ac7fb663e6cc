/*
 * Builds the photo editing screen. onCreate inflates activity_edit, checks that every required
 * view exists, and wraps the views in an EditLayoutBinding that the rest of the class reaches
 * through the binding field. When AdConfig holds an image with a source, imageView1 shows the
 * picture and wholeViewLayout shows a heavily blurred copy of it; otherwise ImageSelectorActivity
 * is started. The feature list drives selectFeature, which removes every feature fragment and adds
 * a new one for the chosen position. showEditControls and hideEditControls switch the settings
 * panel, seekbar and compare button and keep editControlsHidden in step, and Back either cancels
 * the open panel or goes through AdManager.
 */
package com.mirator.AiBlurEditor.Activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.renderscript.RSRuntimeException;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mirator.AiBlurEditor.Activities.selector.ImageSelectorActivity;
import com.mirator.AiBlurEditor.R;
import com.mirator.AiBlurEditor.Utilities.classUtils.TouchView;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.UUID;

import caldator.ApplyClickListener;
import caldator.BaseActivity;
import caldator.CompareClickListener;
import caldator.EditViewModel;
import caldator.SaveClickListener;
import caldator.BlurUtils;
import caldator.AdjustFragment;
import caldator.EditLayoutBinding;
import caldator.AdConfig;
import caldator.BlurFragment;
import caldator.BokehFragment;
import caldator.BackPressListener;
import caldator.md;
import caldator.EditorClickListener;
import caldator.SeekChangeListener;
import caldator.FilterFragment;
import caldator.ViewModelProvider;
import caldator.OverlayFragment;
import caldator.AppConstants;
import caldator.RelightFragment;
import caldator.AnimationEndListener;
import caldator.EffectAdapter;
import caldator.BlurHelper;
import caldator.SnowFragment;
import caldator.AdManager;
import caldator.SeekBarHelper;
import caldator.AdLoadListener3;
import caldator.ActionClickListener;
import caldator.ImageConstants;
import caldator.ResetClickListener;
import caldator.CancelClickListener2;
import caldator.EditorFragment;
import caldator.TouchListener;

/**
 * Activity that owns the edit binding, the view model and one field per feature fragment. Click
 * listeners and fragments are constructed with this instance, so its fields and several methods
 * are public for them to reach.
 */
public class BlurActivity extends BaseActivity {

    /**
     * Holds the BlurFragment most recently created by selectFeature, or null before the first one.
     * It keeps pointing at that instance after a later call removes it, and removeFragment
     * tolerates this. The six fields for the other features follow the same rule.
     */
    public BlurFragment blurFragment;
    public BokehFragment bokehFragment;
    public RelightFragment relightFragment;
    public OverlayFragment overlayFragment;
    public FilterFragment filterFragment;
    public AdjustFragment adjustFragment;
    /**
     * Starts true and changes only in hideEditControls and showEditControls, so it mirrors whether
     * the settings panel was last hidden or shown.
     */
    public boolean editControlsHidden = true;
    /**
     * Assigned once in onCreate after all views are found. Every other method dereferences it, so
     * none of them may run before onCreate has built it.
     */
    public EditLayoutBinding binding;
    /**
     * Assigned from AdConfig.getInstance in onCreate.
     */
    public AdConfig adConfig;
    /**
     * Obtained through ViewModelProvider for this activity. Its config field is then set to the
     * AdConfig instance, whose image feeds the preview and the background.
     */
    public EditViewModel viewModel;
    public EffectAdapter effectAdapter;
    public SnowFragment snowFragment;

    /**
     * Detaches one feature fragment through a transaction built on the support fragment manager. A
     * null fragment is skipped, which covers features that were never opened.
     */
    public final void removeFragment(EditorFragment f) {
        // Any exception is caught and printed, so one failed removal doesn't stop selectFeature
        // from removing the remaining fragments and adding the new one.
        try{
            if(f!=null) {
                md tran = new md(getSupportFragmentManager());
                tran.g(f);
                tran.c();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets editControlsHidden and collapses the panel. relativeConfig becomes INVISIBLE, so it
     * keeps its layout space, while the seekbar, compare button, focus icon and separator become
     * GONE and give theirs up.
     */
    public void hideEditControls() {
        editControlsHidden = true;
        binding.relativeConfig.setVisibility(View.INVISIBLE);
        binding.globalSeekbar.setVisibility(View.GONE);
        binding.ivCompare.setVisibility(View.GONE);

        binding.userFocus.setVisibility(View.GONE);
        binding.layoutSeperator.setVisibility(View.GONE);
        // The save button gets bk_rectangular here and bk_rectangular_grey in showEditControls, so
        // its look tracks the panel state.
        binding.tvSave.setBackground(getResources().getDrawable(R.drawable.bk_rectangular));
    }

    /**
     * Places the fragment in fragmentContainer through a transaction on the support fragment
     * manager. Unlike removeFragment, this catches no exceptions, so a failure here reaches the
     * caller.
     */
    public final void addFragment(EditorFragment f) {
        md tran = new md(getSupportFragmentManager());
        tran.h(R.id.fragmentContainer, f);
        tran.k();
    }

    /**
     * Maps a position to a feature: 0 blur, 1 bokeh, 2 relight, 3 snow, 4 overlay, 5 filter, 6
     * adjust. It also writes the matching title into effectName.
     */
    public void selectFeature(int position, boolean fromAction) {
        // The recycler receives j0 only when fromAction is true, with the position shifted by two,
        // so position 4 passes 6. onCreate passes false and skips this.
        if (fromAction)
            binding.featuresRecycler.j0(position + 2);

        // All seven tracked fragments are taken out of the container before a new one is added,
        // whichever one is open, so at most one of them stays attached after the call.
        removeFragment(blurFragment);
        removeFragment(bokehFragment);
        removeFragment(relightFragment);
        removeFragment(snowFragment);

        removeFragment(overlayFragment);
        removeFragment(filterFragment);
        removeFragment(adjustFragment);

        EditorFragment f ;
        // Each branch both creates its fragment and stores it in the matching field. That stored
        // reference is what lets the next call find and remove it.
        if (position == 0) {
            binding.effectName.setText(R.string.blur_feature);
            f = new BlurFragment();
            blurFragment = (BlurFragment) f;
        } else if (position == 1) {
            binding.effectName.setText(R.string.bokeh_feature);
            f = new BokehFragment();
            bokehFragment = (BokehFragment) f;

        } else if (position == 2) {

            binding.effectName.setText(R.string.relight_feature);
            f = new RelightFragment();
            relightFragment = (RelightFragment) f;

        } else if (position == 3){
            binding.effectName.setText(R.string.snow_feature);
            f = new SnowFragment();
            snowFragment = (SnowFragment) f;

        } else if (position == 4){
            binding.effectName.setText(R.string.overlay_feature);
            f = new OverlayFragment();
            overlayFragment = (OverlayFragment) f;

        } else if (position == 5){
            binding.effectName.setText(R.string.filter_feature);
            f = new FilterFragment();
            filterFragment = (FilterFragment) f;

        }else if (position == 6){
            binding.effectName.setText(R.string.adjust_feature);
            f = new AdjustFragment();
            adjustFragment = (AdjustFragment) f;

        }
        else {
            // Any position outside 0 to 6 returns here after the removals above, leaving the
            // container without a tracked fragment and effectName unchanged.
            return;
        }

        // Reached only after one of the seven branches has assigned f.
        addFragment(f);


    }

    /**
     * Reverses hideEditControls for the panel, seekbar, compare button and separator, and clears
     * editControlsHidden. userFocus is not made visible here.
     */
    public void showEditControls() {
        editControlsHidden = false;
        binding.relativeConfig.setVisibility(View.VISIBLE);
        binding.globalSeekbar.setVisibility(View.VISIBLE);
        binding.ivCompare.setVisibility(View.VISIBLE);
        binding.tvSave.setBackground(getResources().getDrawable(R.drawable.bk_rectangular_grey));
        binding.layoutSeperator.setVisibility(View.VISIBLE);
        // The slide runs only while the feature list is visible, so a call made while it is
        // already hidden starts no animation.
        if (binding.featuresRecycler.getVisibility() == View.VISIBLE) {
            // Slide the features list down out of view
            View view = binding.featuresRecycler;
            String appConstantValue = AppConstants.TAG;
            // Y moves from 0 to the list's own height. A list 200 px tall slides 200 px down over
            // 100 ms.
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) view.getHeight());
            animation.setDuration(100);
            view.startAnimation(animation);

            // The listener is attached right after start. It still applies because the animation
            // only advances on later frames.
            animation.setAnimationListener(new AnimationEndListener(view));
        }
    }

    /**
     * Lets the open feature give the shared global seekbar its own maximum and change listener.
     * Each call overwrites both values left by the previous feature.
     */
    public void configureSeekBar(SeekChangeListener seekChangeListener, int max) {
        binding.globalSeekbar.setMax(max);
        binding.globalSeekbar.setOnSeekChangeListener(seekChangeListener);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window flag 1024 and the black navigation bar are reapplied on every resume rather than
        // once in onCreate, so they hold again each time the activity comes back to the
        // foreground.
        getWindow().addFlags(1024);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onBackPressed() {
        // With the panel visible, Back behaves exactly like tapping ivEffectCancel and runs its
        // ActionClickListener. Otherwise the AdManager instance gets a BackPressListener for this
        // activity before show is called.
        if (binding.relativeConfig.getVisibility() == View.VISIBLE) {
            binding.ivEffectCancel.performClick();
        } else {
            AdManager.INSTANCE.withListener(new BackPressListener(this)).show(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stays null unless the blurred background below is built. That happens only when an image
        // is present and both of its sides are at least 30 pixels.
        Bitmap bitmap = null;
        super.onCreate(savedInstanceState);

        // Inflated with no parent. The root is later cast to RelativeLayout, so a different root
        // type in activity_edit throws ClassCastException.
        View v = getLayoutInflater().inflate(R.layout.activity_edit, null, false);
        // missingId is updated before each lookup. When a lookup returns null, the nesting falls
        // through to the throw at the end carrying the ID of the first view that was not found.
        int missingId = R.id.RelPhotoView;
        ConstraintLayout RelPhotoView = v.findViewById(R.id.RelPhotoView);
        if (RelPhotoView != null) {
            missingId = R.id.downloadProgress;
            ArcProgressLoader downloadProgress = v.findViewById(R.id.downloadProgress);
            if (downloadProgress != null) {
                missingId = R.id.effectName;
                TextView effectName = v.findViewById(R.id.effectName);
                if (effectName != null) {
                    missingId = R.id.featuresRecycler;
                    RecyclerView featuresRecycler = v.findViewById(R.id.featuresRecycler);
                    if (featuresRecycler != null) {
                        missingId = R.id.footerView;
                        ConstraintLayout footerView = v.findViewById(R.id.footerView);
                        if (footerView != null) {
                            missingId = R.id.fragmentContainer;
                            FrameLayout fragmentContainer = v.findViewById(R.id.fragmentContainer);
                            if (fragmentContainer != null) {
                                missingId = R.id.globalSeekbar;
                                IndicatorSeekBar globalSeekbar = v.findViewById(R.id.globalSeekbar);
                                if (globalSeekbar != null) {
                                    missingId = R.id.guideLineEditScreen;
                                    Guideline guideLineEditScreen = v.findViewById(R.id.guideLineEditScreen);
                                    if (guideLineEditScreen != null) {
                                        missingId = R.id.headerView;
                                        ConstraintLayout headerView = v.findViewById(R.id.headerView);
                                        if (headerView != null) {
                                            missingId = R.id.imageView1;
                                            TouchView imageView1 = v.findViewById(R.id.imageView1);
                                            if (imageView1 != null) {
                                                missingId = R.id.ivClose;
                                                AppCompatImageView ivClose = v.findViewById(R.id.ivClose);
                                                if (ivClose != null) {
                                                    missingId = R.id.ivCompare;
                                                    AppCompatImageView ivCompare = v.findViewById(R.id.ivCompare);
                                                    if (ivCompare != null) {
                                                        missingId = R.id.ivEffectApply;
                                                        TextView ivEffectApply = v.findViewById(R.id.ivEffectApply);
                                                        if (ivEffectApply != null) {
                                                            missingId = R.id.ivEffectCancel;
                                                            AppCompatImageView ivEffectCancel = v.findViewById(R.id.ivEffectCancel);
                                                            if (ivEffectCancel != null) {
                                                                missingId = R.id.ivSetFocus;
                                                                AppCompatImageView ivSetFocus = v.findViewById(R.id.ivSetFocus);
                                                                if (ivSetFocus != null) {
                                                                    missingId = R.id.layoutSeperator;
                                                                    View layoutSeperator = v.findViewById(R.id.layoutSeperator);
                                                                    if (layoutSeperator != null) {
                                                                        missingId = R.id.relativeConfig;
                                                                        ConstraintLayout relativeConfig = v.findViewById(R.id.relativeConfig);
                                                                        if (relativeConfig != null) {
                                                                            missingId = R.id.tvReset;
                                                                            TextView tvReset = v.findViewById(R.id.tvReset);
                                                                            if (tvReset != null) {
                                                                                missingId = R.id.tvSave;
                                                                                TextView tvSave = v.findViewById(R.id.tvSave);
                                                                                if (tvSave != null) {
                                                                                    missingId = R.id.unifiedAdView;
                                                                                    AdView unifiedAdView = v.findViewById(R.id.unifiedAdView);
                                                                                    if (unifiedAdView != null) {
                                                                                        missingId = R.id.userFocus;
                                                                                        AppCompatImageView userFocus = v.findViewById(R.id.userFocus);
                                                                                        if (userFocus != null) {
                                                                                            missingId = R.id.variationsContentView;
                                                                                            ConstraintLayout variationsContentView = v.findViewById(R.id.variationsContentView);
                                                                                            if (variationsContentView != null) {
                                                                                                missingId = R.id.wholeViewLayout;
                                                                                                ImageView wholeViewLayout = v.findViewById(R.id.wholeViewLayout);
                                                                                                if (wholeViewLayout != null) {
                                                                                                    // Built only once all 23 child views are found. It
                                                                                                    // is the single place the binding is created, and
                                                                                                    // every later use of binding depends on it.
                                                                                                    this.binding = new EditLayoutBinding((RelativeLayout) v,
                                                                                                            RelPhotoView,
                                                                                                            downloadProgress,
                                                                                                            effectName,
                                                                                                            featuresRecycler,
                                                                                                            footerView,
                                                                                                            fragmentContainer,
                                                                                                            globalSeekbar,
                                                                                                            guideLineEditScreen,
                                                                                                            headerView,
                                                                                                            imageView1,
                                                                                                            ivClose,
                                                                                                            ivCompare,
                                                                                                            ivEffectApply,
                                                                                                            ivEffectCancel,
                                                                                                            ivSetFocus,
                                                                                                            layoutSeperator,
                                                                                                            relativeConfig,
                                                                                                            tvReset,
                                                                                                            tvSave,
                                                                                                            unifiedAdView,
                                                                                                            userFocus,
                                                                                                            variationsContentView,
                                                                                                            wholeViewLayout);
                                                                                                    // The content view is set only after the binding
                                                                                                    // exists, and it uses the same inflated root the
                                                                                                    // binding wraps.
                                                                                                    setContentView((RelativeLayout) v);
                                                                                                    // The banner request is sent only when
                                                                                                    // AppConstants.adsRemoved is false. The listener is
                                                                                                    // set before loadAd so that it receives the load
                                                                                                    // callbacks.
                                                                                                    if (!AppConstants.adsRemoved) {
                                                                                                        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                                                                                                        AdRequest adRequest = adRequestBuilder.build();
                                                                                                        this.binding.unifiedAdView.setAdListener(new AdLoadListener3(this));
                                                                                                        this.binding.unifiedAdView.loadAd(adRequest);
                                                                                                    }
                                                                                                    this.adConfig = AdConfig.getInstance();
                                                                                                    EditViewModel editViewModel = new ViewModelProvider(this).get(EditViewModel.class);
                                                                                                    this.viewModel = editViewModel;
                                                                                                    // This local adConfig shadows the field of the same
                                                                                                    // name. Both are assigned from getInstance, and
                                                                                                    // hasImage reads the local one through the view
                                                                                                    // model's config.
                                                                                                    AdConfig adConfig = editViewModel.config = AdConfig.getInstance();
                                                                                                    // Both the bitmap and its source must be non-null.
                                                                                                    // If either is missing, the else branch hands the
                                                                                                    // user to ImageSelectorActivity.
                                                                                                    boolean hasImage = adConfig.image.bitmap != null && adConfig.image.getSource() != null;
                                                                                                    if (hasImage) {
                                                                                                        EditViewModel loadedViewModel = this.viewModel;
                                                                                                        // The preview shows the original bitmap without
                                                                                                        // blur; only wholeViewLayout gets the blurred copy.
                                                                                                        this.binding.imageView1.setImageBitmap(loadedViewModel.config.image.bitmap);
                                                                                                        ImageView imageView = this.binding.wholeViewLayout;
                                                                                                        String imageConstant = ImageConstants.TAG;
                                                                                                        View view = new View(this);
                                                                                                        view.setTag(ImageConstants.TAG);
                                                                                                        // Blurred background: shrink the image 30 times, blur it and scale it back up
                                                                                                        Bitmap sourceBitmap = loadedViewModel.config.image.bitmap;
                                                                                                        int width = sourceBitmap.getWidth();
                                                                                                        int height = sourceBitmap.getHeight();
                                                                                                        Resources resources = getResources();
                                                                                                        // Integer division truncates. A 4000 x 3000 image
                                                                                                        // gives 133 x 100, and any side under 30 pixels
                                                                                                        // gives 0.
                                                                                                        int scaledWidth = width / 30;
                                                                                                        int scaledHeight = height / 30;
                                                                                                        int[] scaledSizes = {scaledWidth, scaledHeight};
                                                                                                        int index = 0;
                                                                                                        boolean hasZeroSize;
                                                                                                        // Checks both scaled sides for zero, because
                                                                                                        // Bitmap.createBitmap throws
                                                                                                        // IllegalArgumentException for a zero width or
                                                                                                        // height. For example, 25 x 900 gives 0 x 30, the
                                                                                                        // loop stops at index 0, and the blur is skipped
                                                                                                        // with bitmap left null.
                                                                                                        while (true) {
                                                                                                            if (index >= 2) {
                                                                                                                hasZeroSize = false;
                                                                                                                break;
                                                                                                            }
                                                                                                            if (scaledSizes[index] == 0) {
                                                                                                                hasZeroSize = true;
                                                                                                                break;
                                                                                                            }
                                                                                                            index++;
                                                                                                        }
                                                                                                        if (!hasZeroSize) {
                                                                                                            Bitmap smallBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                                                                                                            Canvas canvas = new Canvas(smallBitmap);
                                                                                                            // The canvas is scaled by 1/30, so the full-size
                                                                                                            // source drawn at the origin lands inside the small
                                                                                                            // bitmap. A 4000 x 3000 source draws as about 133.3
                                                                                                            // x 100, so at most a fraction of a pixel is cut at
                                                                                                            // the right edge.
                                                                                                            float scale = 1.0f / 30;
                                                                                                            canvas.scale(scale, scale);
                                                                                                            Paint paint = new Paint();
                                                                                                            paint.setFlags(3);
                                                                                                            paint.setColorFilter(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP));
                                                                                                            canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, paint);
                                                                                                            try {
                                                                                                                // The return value of renderScriptBlur isn't used,
                                                                                                                // so smallBitmap itself is what gets scaled up next.
                                                                                                                // The fallback instead replaces smallBitmap with the
                                                                                                                // bitmap stackBlur returns. Both paths use 10, and
                                                                                                                // only RSRuntimeException is caught; any other error
                                                                                                                // leaves onCreate.
                                                                                                                BlurUtils.renderScriptBlur(this, smallBitmap, 10);
                                                                                                            } catch (RSRuntimeException e) {
                                                                                                                // RenderScript is unavailable, fall back to the software blur
                                                                                                                smallBitmap = BlurUtils.stackBlur(smallBitmap, 10, true);
                                                                                                            }
                                                                                                            // Scaling back to the source size with filtering
                                                                                                            // stretches the small blurred image over the whole
                                                                                                            // picture. For example, 133 x 100 becomes 4000 x
                                                                                                            // 3000, which widens the blur about thirty times.
                                                                                                            bitmap = Bitmap.createScaledBitmap(smallBitmap, width, height, true);
                                                                                                            // The small bitmap's pixels are released here
                                                                                                            // because only the scaled copy is kept.
                                                                                                            smallBitmap.recycle();
                                                                                                        }
                                                                                                        // Wrapping bitmap in a BitmapDrawable lets the code
                                                                                                        // below handle the case where the blur was skipped
                                                                                                        // and bitmap is still null.
                                                                                                        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                                                                                                        System.currentTimeMillis();
                                                                                                        Bitmap blurredBitmap;
                                                                                                        // A bitmap from above is used directly. If it is
                                                                                                        // null, the drawable is drawn onto a new ARGB_8888
                                                                                                        // bitmap sized from its intrinsic size, or 1 x 1
                                                                                                        // when that size isn't positive. Either way
                                                                                                        // setImageBitmap gets a non-null bitmap.
                                                                                                        if (drawable.getBitmap() != null) {
                                                                                                            blurredBitmap = drawable.getBitmap();
                                                                                                        } else {
                                                                                                            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                                                                                                                blurredBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                                                                                            } else {
                                                                                                                blurredBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                                                                                                            }
                                                                                                            Canvas drawableCanvas = new Canvas(blurredBitmap);
                                                                                                            drawable.setBounds(0, 0, drawableCanvas.getWidth(), drawableCanvas.getHeight());
                                                                                                            drawable.draw(drawableCanvas);
                                                                                                        }
                                                                                                        imageView.setImageBitmap(blurredBitmap);

                                                                                                        String.valueOf(UUID.randomUUID());
                                                                                                    } else {
                                                                                                        // The selector is started after finish, so this
                                                                                                        // activity leaves the back stack. Execution still
                                                                                                        // carries on through the setup below before onCreate
                                                                                                        // returns.
                                                                                                        Intent selectorIntent = new Intent(this, ImageSelectorActivity.class);
                                                                                                        finish();
                                                                                                        startActivity(selectorIntent);
                                                                                                    }
                                                                                                    Integer[] drawableResources = BlurHelper.featureIcons;
                                                                                                    // The adapter receives the icon array and names from
                                                                                                    // BlurHelper together with the view model. It is
                                                                                                    // created with this activity, which is how taps in
                                                                                                    // the list can reach selectFeature.
                                                                                                    this.effectAdapter = new EffectAdapter(this, drawableResources, BlurHelper.featureNames, this.viewModel);
                                                                                                    // The layout manager is set up before the adapter is
                                                                                                    // attached, so the list can lay out as soon as it
                                                                                                    // has data.
                                                                                                    SeekBarHelper.setupLayoutManager(0, false, this.binding.featuresRecycler);
                                                                                                    // setHasFixedSize(true) tells RecyclerView that
                                                                                                    // adapter changes don't alter its own size, so it
                                                                                                    // doesn't re-measure itself on every change.
                                                                                                    this.binding.featuresRecycler.setHasFixedSize(true);
                                                                                                    this.binding.featuresRecycler.setAdapter(this.effectAdapter);
                                                                                                    // Each button gets a listener built with this
                                                                                                    // activity, paired exactly as written here. To
                                                                                                    // change what a button does, edit the listener class
                                                                                                    // bound to it in this block, not the one its name
                                                                                                    // might suggest.
                                                                                                    this.binding.ivEffectCancel.setOnClickListener(new ActionClickListener(this));
                                                                                                    this.binding.ivEffectApply.setOnClickListener(new ResetClickListener(this));
                                                                                                    this.binding.ivCompare.setOnClickListener(new CancelClickListener2(this));
                                                                                                    // ivCompare has both a click and a touch listener.
                                                                                                    // The touch listener sees each event first, and what
                                                                                                    // it returns decides whether the click listener
                                                                                                    // still runs.
                                                                                                    this.binding.ivCompare.setOnTouchListener(new TouchListener(this));
                                                                                                    this.binding.tvSave.setOnClickListener(new EditorClickListener(this));
                                                                                                    this.binding.ivSetFocus.setOnClickListener(new ApplyClickListener(this));
                                                                                                    this.binding.ivClose.setOnClickListener(new CompareClickListener(this));
                                                                                                    this.binding.tvReset.setOnClickListener(new SaveClickListener(this));
                                                                                                    // Opens blur as the first feature with fromAction
                                                                                                    // false, so the recycler's j0 isn't called during
                                                                                                    // setup.
                                                                                                    selectFeature(0, false);
                                                                                                    // This return is the only exit from the success
                                                                                                    // path. Everything after the nested checks belongs
                                                                                                    // to the case where a view lookup failed.
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, ending for example in id/tvSave, so
        // the message names the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }
}
