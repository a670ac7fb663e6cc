/*
 * Shows a progress screen while the chosen image is processed in the background. onCreate binds
 * the layout and the nested native-ad views, starts a 10000 ms progress animation built with the
 * values 20 and 95, reads the bg and dp extras, and connects the ViewModel to the shared
 * ProcessingRepository. If AdConfig holds no image, it opens ImageSelectorActivity and stops
 * there. Otherwise it observes the ViewModel's adLoaded event, runs a ProcessingTask with a
 * ProcessingCallback off the main thread, and calls BlurHelper.init when bg was set. Back presses
 * are ignored, and every resume schedules a DelayedStartTask 600 ms later.
 */
package com.mirator.AiBlurEditor.Activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.mirator.AiBlurEditor.Activities.selector.ImageSelectorActivity;
import com.mirator.AiBlurEditor.R;

import caldator.AdConfig;
import caldator.AdLoadListener;
import caldator.BaseActivity;
import caldator.BlurHelper;
import caldator.DelayedStartTask;
import caldator.MutableLiveEvent;
import caldator.ProcessingAdBinding;
import caldator.ProcessingBinding;
import caldator.ProcessingCallback;
import caldator.ProcessingRepository;
import caldator.ProcessingSetup;
import caldator.ProcessingTask;
import caldator.ProcessingViewModel;
import caldator.ProgressBarAnimation;
import caldator.ViewModelProvider;

public class ProcessingActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ProcessingViewModel viewModel;
    public ProcessingBinding binding;
    /**
     * Both flags default to false and are overwritten from the bg and dp intent extras in
     * onCreate.
     */
    public boolean bgEffectEnabled = false;
    public boolean dripEffectEnabled = false;
    /**
     * The AdConfig singleton; its state.image decides whether processing starts at all.
     */
    public AdConfig config;
    /**
     * Created and registered only when an image is present, so it stays null on the path that
     * opens the image selector.
     */
    public MutableLiveEvent<Boolean> adListener;
    /**
     * Looked up across the whole content view after setContentView, by the same id as the
     * binding's adPreview.
     */
    public NativeAdView adView;

    /**
     * Both calls go through this class's overrides, so the fade transition is applied when the
     * target starts and again when this activity finishes.
     */
    public static void openAndFinish(ProcessingActivity activity, Class targetClass) {
        activity.startActivity(new Intent(activity, targetClass));
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_processing, null, false);
        // The outer missingId tracks views of the main layout; missingAdId below tracks views
        // inside the ad container, and each label has its own throw.
        int missingId = R.id.native_ad_container;
        bindViews:
        {
            NativeAdLayout nativeAdContainer = (NativeAdLayout) view.findViewById(R.id.native_ad_container);
            if (nativeAdContainer == null) break bindViews;
            missingId = R.id.process_admob_adView;
            View adRoot = view.findViewById(R.id.process_admob_adView);
            if (adRoot == null) break bindViews;
            int missingAdId = R.id.ad_body;
            // Ad views are looked up only inside adRoot; a failure here breaks out of this inner
            // block alone and reaches the throw that reports missingAdId.
            bindAdViews:
            {
                TextView adBody = (TextView) adRoot.findViewById(R.id.ad_body);
                if (adBody == null) break bindAdViews;
                missingAdId = R.id.ad_call_to_action;
                Button adCallToAction = (Button) adRoot.findViewById(R.id.ad_call_to_action);
                if (adCallToAction == null) break bindAdViews;
                missingAdId = R.id.ad_headline;
                TextView adHeadline = (TextView) adRoot.findViewById(R.id.ad_headline);
                if (adHeadline == null) break bindAdViews;
                missingAdId = R.id.ad_icon;
                ImageView adIcon = (ImageView) adRoot.findViewById(R.id.ad_icon);
                if (adIcon == null) break bindAdViews;
                missingAdId = R.id.ad_media;
                MediaView adMedia = (MediaView) adRoot.findViewById(R.id.ad_media);
                if (adMedia == null) break bindAdViews;
                missingAdId = R.id.ad_Symbol;
                TextView adSymbol = (TextView) adRoot.findViewById(R.id.ad_Symbol);
                if (adSymbol == null) break bindAdViews;
                missingAdId = R.id.admob_view_previous;
                NativeAdView adPreview = (NativeAdView) adRoot.findViewById(R.id.admob_view_previous);
                if (adPreview == null) break bindAdViews;
                ProcessingAdBinding adBinding = new ProcessingAdBinding((ConstraintLayout) adRoot, adBody,
                        adCallToAction, adHeadline, adIcon, adMedia, adSymbol, adPreview);

                // A break of bindViews from inside the inner block skips the ad-view throw; for
                // example, a missing titleView ends at the final throw with missingId set to
                // R.id.titleView.
                missingId = R.id.progressBar;
                RoundedHorizontalProgressBar progressBar = (RoundedHorizontalProgressBar) view.findViewById(R.id.progressBar);
                if (progressBar == null) break bindViews;
                missingId = R.id.relAdView;
                RelativeLayout relAdView = (RelativeLayout) view.findViewById(R.id.relAdView);
                if (relAdView == null) break bindViews;
                missingId = R.id.scrollViewNative;
                ScrollView scrollViewNative = (ScrollView) view.findViewById(R.id.scrollViewNative);
                if (scrollViewNative == null) break bindViews;
                missingId = R.id.titleView;
                TextView titleView = (TextView) view.findViewById(R.id.titleView);
                if (titleView == null) break bindViews;

                ConstraintLayout root = (ConstraintLayout) view;
                binding = new ProcessingBinding(root, nativeAdContainer, adBinding, progressBar, relAdView,
                        scrollViewNative, titleView);
                setContentView(root);

                adView = (NativeAdView) findViewById(R.id.admob_view_previous);

                ProgressBar bar = binding.progressBar;
                // The animation runs for 10000 ms on the bound progress bar.
                Animation anim = new ProgressBarAnimation(bar, 20, 95);
                anim.setDuration(10000);
                bar.startAnimation(anim);

                // A failure while reading either extra resets both flags; for example, if reading
                // dp throws after bg was read as true, bg is forced back to false.
                try {
                    bgEffectEnabled = getIntent().getBooleanExtra("bg", false);
                    dripEffectEnabled = getIntent().getBooleanExtra("dp", false);
                } catch (Exception e) {
                    bgEffectEnabled = false;
                    dripEffectEnabled = false;
                }

                Log.e("AdLogicsNew", "Processing BGActivity CHeck is " + bgEffectEnabled);
                Log.e("AdLogicsNew", "Processing DRIPActivity CHeck is " + dripEffectEnabled);

                config = AdConfig.getInstance();
                viewModel = new ViewModelProvider(this).get(ProcessingViewModel.class);
                ProcessingSetup.prepare();
                // The repository is created lazily and kept in a static field, so later instances
                // of this screen reuse the same object.
                if (ProcessingRepository.instance == null) {
                    ProcessingRepository.instance = new ProcessingRepository();
                }
                viewModel.repository = ProcessingRepository.instance;

                // Without an image the selector is started, and the method returns before any
                // observer, background task or blur setup exists.
                boolean hasImage = false;
                if (config.state.image != null)
                    hasImage = true;
                else
                    startActivity(new Intent(this, ImageSelectorActivity.class));

                if (!hasImage) {
                    return;
                }
                adListener = new AdLoadListener(this);
                // This activity is passed as the owner when the listener subscribes to the
                // ViewModel's adLoaded event.
                viewModel.adLoaded.observe(this, adListener);
                ProcessingRepository repository = viewModel.repository;
                ProcessingCallback callback = new ProcessingCallback(viewModel, this);
                // AsyncTask.execute runs the task on AsyncTask's serial background executor; the
                // callback holds both the ViewModel and this activity.
                AsyncTask.execute(new ProcessingTask(repository, this, callback));
                // BlurHelper is initialised only for the bg effect, after the background task has
                // already been submitted.
                if (bgEffectEnabled)
                    BlurHelper.init();
                return;
            }
            // Reached only by a break out of bindAdViews; the id name is resolved from adRoot's
            // resources.
            throw new NullPointerException("Missing required view with ID: ".concat(adRoot.getResources().getResourceName(missingAdId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onResume() {
        // Posted before super.onResume; because this runs on every resume, coming back to the
        // screen schedules another DelayedStartTask 600 ms later.
        new Handler().postDelayed(new DelayedStartTask(this), 600);
        super.onResume();
        // The fullscreen flag is added again on every resume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void startActivity(Intent intent) {
        // Applies the fade pair to every start made through this override, including the one in
        // openAndFinish.
        super.startActivity(intent);
        overridePendingTransition(R.anim.fadin_animation, R.anim.fadeout_animation);
    }

    @Override
    public void finish() {
        // The same fade pair is applied when this screen closes.
        super.finish();
        overridePendingTransition(R.anim.fadin_animation, R.anim.fadeout_animation);
    }

    /**
     * Leaving out super.onBackPressed means the default behaviour of finishing the activity never
     * runs.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is ignored while processing
    }
}
