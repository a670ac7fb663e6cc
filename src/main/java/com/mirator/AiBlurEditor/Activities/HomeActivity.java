/*
 * Builds the home screen by inflating activity_home, looking up each required child view and
 * packing them into a HomeBinding; if any lookup fails it throws with the resource name of the
 * view it was looking for. Once bound, it hides the pro icon for premium users and asks AdManager
 * for a native image ad for everyone else. It then fills the static ListConfig groups, wraps the
 * creation image in a RippleLayout, and attaches the click listeners that lead elsewhere. Activity
 * starts and finishes from here use a fade transition. A result with request code 1 and RESULT_OK
 * refreshes the shared AdConfig. The back key opens an exit confirmation dialog instead of leaving
 * at once.
 */
package com.mirator.AiBlurEditor.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Mixroot.dlg;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mirator.AiBlurEditor.R;

import caldator.AdConfig;
import caldator.AdLoadTask;
import caldator.AdManager;
import caldator.AdPlacement;
import caldator.AppConstants;
import caldator.BaseActivity;
import caldator.ExitNoClickListener;
import caldator.ExitYesClickListener;
import caldator.HomeAdvanceClickListener;
import caldator.HomeBinding;
import caldator.HomeContentClickListener;
import caldator.HomeGalleryClickListener;
import caldator.HomeLongClickListener;
import caldator.HomeShareClickListener;
import caldator.HomeToggleClickListener;
import caldator.HomeViewModel;
import caldator.ImageAdCallback;
import caldator.ListConfig;
import caldator.NativeAdBinding;
import caldator.RippleLayout;
import caldator.ViewModelProvider;

public class HomeActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned only after every required view is found in onCreate; the listener setup below reads
     * its fields, so it must not be used before that point.
     */
    public HomeBinding binding;
    /**
     * Obtained from ViewModelProvider in onCreate; onActivityResult later reads its adConfig, so
     * that callback depends on onCreate having reached the ViewModel step.
     */
    public HomeViewModel viewModel;

    /**
     * Wraps the ad id in an AdLoadTask bound to this activity, passes it to the shared AdManager
     * instance, and starts the returned loader with this activity.
     */
    public final void loadAd(String adId) {
        AdManager.instance.load(new AdLoadTask(this, adId)).start(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, so it receives the activity before the base class has done
        // its own setup.
        dlg.mods(this);

        super.onCreate(savedInstanceState);

        //Get ViewBinding
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the layout root itself becomes the
        // content view when setContentView is called below.
        View view = layoutInflater.inflate(R.layout.activity_home, null, false);
        // missingId is updated before each lookup so the exception at the end names the view that
        // was not found; for example, if headerView is absent, missingId holds R.id.headerView
        // when the block is exited.
        int missingId = R.id.bgEffect;
        // Any null lookup breaks out of this labeled block and skips straight to the
        // NullPointerException after it; the normal path leaves through the return at the end.
        bindViews:
        {
            ConstraintLayout bgEffect = (ConstraintLayout) view.findViewById(R.id.bgEffect);
            if (bgEffect == null) break bindViews;
            missingId = R.id.dripEffect;
            ConstraintLayout dripEffect = (ConstraintLayout) view.findViewById(R.id.dripEffect);
            if (dripEffect == null) break bindViews;
            missingId = R.id.headerView;
            ConstraintLayout headerView = (ConstraintLayout) view.findViewById(R.id.headerView);
            if (headerView == null) break bindViews;
            missingId = R.id.homeAdMobAdView;
            View adMobAdView = view.findViewById(R.id.homeAdMobAdView);
            if (adMobAdView == null) break bindViews;
            // The ad container gets its own NativeAdBinding, whose adView field is used below as
            // the target for the native image ad.
            NativeAdBinding homeAdMobAdView = NativeAdBinding.bind(adMobAdView);
            missingId = R.id.homeBitmap;
            AppCompatImageView homeBitmap = (AppCompatImageView) view.findViewById(R.id.homeBitmap);
            if (homeBitmap == null) break bindViews;
            missingId = R.id.ivBg;
            AppCompatImageView ivBg = (AppCompatImageView) view.findViewById(R.id.ivBg);
            if (ivBg == null) break bindViews;
            missingId = R.id.ivBlur;
            AppCompatImageView ivBlur = (AppCompatImageView) view.findViewById(R.id.ivBlur);
            if (ivBlur == null) break bindViews;
            missingId = R.id.ivDrip;
            AppCompatImageView ivDrip = (AppCompatImageView) view.findViewById(R.id.ivDrip);
            if (ivDrip == null) break bindViews;
            missingId = R.id.ivPro;
            AppCompatImageView ivPro = (AppCompatImageView) view.findViewById(R.id.ivPro);
            if (ivPro == null) break bindViews;
            missingId = R.id.native_ad_container;
            NativeAdLayout nativeAdContainer = (NativeAdLayout) view.findViewById(R.id.native_ad_container);
            if (nativeAdContainer == null) break bindViews;
            missingId = R.id.relAdView;
            RelativeLayout relAdView = (RelativeLayout) view.findViewById(R.id.relAdView);
            if (relAdView == null) break bindViews;
            missingId = R.id.relContent;
            FrameLayout relContent = (FrameLayout) view.findViewById(R.id.relContent);
            if (relContent == null) break bindViews;
            missingId = R.id.relCreation;
            AppCompatImageView relCreation = (AppCompatImageView) view.findViewById(R.id.relCreation);
            if (relCreation == null) break bindViews;
            missingId = R.id.relPhoto;
            ConstraintLayout relPhoto = (ConstraintLayout) view.findViewById(R.id.relPhoto);
            if (relPhoto == null) break bindViews;
            missingId = R.id.scrollViewNative;
            ScrollView scrollViewNative = (ScrollView) view.findViewById(R.id.scrollViewNative);
            if (scrollViewNative == null) break bindViews;

            // The inflated root must be a ConstraintLayout; any other root type in activity_home
            // would throw ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new HomeBinding(root, bgEffect, dripEffect, headerView, homeAdMobAdView,
                    homeBitmap, ivBg, ivBlur, ivDrip, ivPro, nativeAdContainer,
                    relAdView, relContent, relCreation, relPhoto, scrollViewNative);
            // The content view is set only after all lookups have succeeded, so a partly bound
            // screen is never shown.
            setContentView(root);
            if (AppConstants.isPremium) {
                binding.ivPro.setVisibility(View.GONE);
            }


            //Get ViewModel
            viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

            //bind native ad for image
            NativeAdView nativeAdView = binding.homeAdMobAdView.adView;
            // Premium users get no ad request at all; for others the callback receives both the
            // binding and the ad view it should fill.
            if (!AppConstants.isPremium) {
                AdManager.instance.loadNative(AdPlacement.WEG_IMAGE, new ImageAdCallback(binding, nativeAdView)).attach(this);
            }

            // Stored on the ViewModel so onActivityResult can refresh the same AdConfig instance.
            viewModel.adConfig = AdConfig.getInstance();
            // These groups are static fields of ListConfig, so the integers added here outlive
            // this activity instance.
            ListConfig.firstGroup.add(2);
            ListConfig.firstGroup.add(5);

            ListConfig.secondGroup.add(4);
            ListConfig.secondGroup.add(6);
            ListConfig.secondGroup.add(8);
            ListConfig.secondGroup.add(9);
            ListConfig.secondGroup.add(13);

            ListConfig.thirdGroup.add(4);
            ListConfig.thirdGroup.add(9);
            ListConfig.thirdGroup.add(12);

            ListConfig.fourthGroup.add(4);

            ListConfig.fifthGroup.add(2);
            ListConfig.fifthGroup.add(9);
            ListConfig.fifthGroup.add(10);

            ListConfig.sixthGroup.add(2);
            ListConfig.sixthGroup.add(4);
            ListConfig.sixthGroup.add(7);

            ListConfig.seventhGroup.add(2);
            ListConfig.seventhGroup.add(9);

            ListConfig.eighthGroup.add(5);
            ListConfig.eighthGroup.add(9);
            ListConfig.eighthGroup.add(15);
            ListConfig.eighthGroup.add(20);
            ListConfig.eighthGroup.add(21);
            ListConfig.eighthGroup.add(25);
            ListConfig.eighthGroup.add(29);
            ListConfig.eighthGroup.add(35);
            ListConfig.eighthGroup.add(39);
            ListConfig.eighthGroup.add(40);

            ListConfig.ninthGroup.add(1);
            ListConfig.ninthGroup.add(4);
            ListConfig.ninthGroup.add(6);
            ListConfig.ninthGroup.add(7);

            ListConfig.tenthGroup.add(2);
            ListConfig.tenthGroup.add(6);

            // Wrap the creation view in a ripple layout with rounded corners
            View creationView = binding.relCreation;
            Context context = creationView.getContext();
            // Given in dp and converted to pixels with dpToPx before it is passed to the ripple.
            float cornerRadius = 12;
            int color = getResources().getColor(R.color.appThemeColorNeg);
            RippleLayout ripple = new RippleLayout(context);
            ripple.setRippleColor(color);
            // The cast truncates 76.5 to 76.
            ripple.setDefaultRippleAlpha((int) 76.5F);
            ripple.setRippleDelayClick(true);
            ripple.setRippleDiameter((int) RippleLayout.dpToPx(context.getResources(), 35.0F));
            ripple.setRippleDuration(200);
            ripple.setRippleFadeDuration(75);
            ripple.setRippleHover(true);
            ripple.setRipplePersistent(false);
            ripple.setRippleOverlay(true);
            ripple.setRippleBackground(0);
            ripple.setRippleInAdapter(false);
            ripple.setRippleRoundedCorners((int) RippleLayout.dpToPx(context.getResources(), cornerRadius));
            // The layout params and child index are saved before removal so the ripple can take
            // the image's exact slot and sizing in the parent.
            ViewGroup.LayoutParams layoutParams = creationView.getLayoutParams();
            ViewGroup parent = (ViewGroup) creationView.getParent();
            int index = 0;
            // Refuses to wrap a view that already sits in a RippleLayout, so a second ripple is
            // never nested around it.
            if (parent != null && parent instanceof RippleLayout) {
                throw new IllegalStateException("MaterialRippleLayout could not be created: parent of the view already is a MaterialRippleLayout");
            }
            // A view can have only one parent, so it must be detached before ripple.addView;
            // otherwise addView would throw IllegalStateException.
            if (parent != null) {
                index = parent.indexOfChild(creationView);
                parent.removeView(creationView);
            }
            // The image fills the ripple, and the ripple takes over the image's original size.
            ripple.addView(creationView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (parent != null) {
                // Re-inserted at the saved position with the image's own params; for example, an
                // image at index 2 leaves the ripple as the parent's third child.
                parent.addView(ripple, index, layoutParams);
            }

            // relCreation still refers to the image, which is now inside the ripple; each listener
            // except the long-click one is built with this activity.
            binding.relCreation.setOnClickListener(new HomeContentClickListener(this));
            binding.relPhoto.setOnClickListener(new HomeShareClickListener(this));
            // A single shared INSTANCE is used here instead of a new object per activity.
            binding.relPhoto.setOnLongClickListener(HomeLongClickListener.INSTANCE);
            binding.ivPro.setOnClickListener(new HomeToggleClickListener(this));
            binding.bgEffect.setOnClickListener(new HomeGalleryClickListener(this));
            binding.dripEffect.setOnClickListener(new HomeAdvanceClickListener(this));
            return;
        }
        // Reached only through a break; getResourceName returns the full package:type/name form of
        // the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The fullscreen flag is added again on every resume, not only once at creation.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void startActivity(Intent intent) {
        // Every startActivity(Intent) call that goes through this override gets the fade in and
        // fade out animations.
        super.startActivity(intent);
        overridePendingTransition(R.anim.fadin_animation, R.anim.fadeout_animation);
    }

    @Override
    public void finish() {
        // The same fade pair is applied when this screen closes.
        super.finish();
        overridePendingTransition(R.anim.fadin_animation, R.anim.fadeout_animation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK triggers a refresh; other codes and cancelled results
        // are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            viewModel.adConfig.refresh(this);
    }

    @Override
    public void onBackPressed() {

        // Showing a dialog on a window that is finishing or destroyed can throw, so the dialog is
        // built only while the activity is alive.
        if (!isFinishing() && !isDestroyed()) {
            Dialog dialog = new Dialog(HomeActivity.this);
            dialog.setContentView(R.layout.app_exit);
            // The dialog is stretched to full width on a transparent background, so only the
            // app_exit layout's own drawing is visible.
            dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RelativeLayout dialogExitLayoutNo = dialog.findViewById(R.id.dialogExitLayoutNo);
            RelativeLayout dialogExitLayoutYes = dialog.findViewById(R.id.dialogExitLayoutYes);
            // The No handler receives the dialog it should act on, while the Yes handler receives
            // the activity; super.onBackPressed is never called, so the back key alone does not
            // finish the screen.
            dialogExitLayoutNo.setOnClickListener(new ExitNoClickListener(dialog));
            dialogExitLayoutYes.setOnClickListener(new ExitYesClickListener(this));
            dialog.show();
        }
    }
}
