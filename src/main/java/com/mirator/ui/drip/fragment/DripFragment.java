package com.mirator.ui.drip.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mirator.AiBlurEditor.databinding.FragmentDripBinding;
import com.mirator.AppContextual;
import com.mirator.ui.blur.AdDismissCallback;
import com.mirator.ui.drip.DripActivity;
import com.mirator.ui.drip.fragment.adapter.ColorAdapter;
import com.mirator.ui.drip.fragment.adapter.CombinedAdapter;

public class DripFragment extends Fragment {

    private DripFragmentViewModel dripFragmentViewModel;
    public FragmentDripBinding binding;
    private ColorAdapter colorAdapter;
    private CombinedAdapter combinedAdapter;
    private DripActivity dripActivity;

    public static DripFragment getInstance() {
        return new DripFragment();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host is not a DripActivity; both adapters depend on
        // this field being set.
        dripActivity = (DripActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDripBinding.inflate(inflater, container, false);
        // The view model must exist before initViews, because both adapter constructors receive
        // it.
        initExtra();
        initViews(binding);
        return binding.getRoot();
    }

    private void initExtra() {
        dripFragmentViewModel = new ViewModelProvider(this).get(DripFragmentViewModel.class);
        dripFragmentViewModel.init();
    }

    private void initViews(FragmentDripBinding binding) {
        colorAdapter = new ColorAdapter(dripActivity, this, dripFragmentViewModel);
        binding.colorRecycler.setLayoutManager(new LinearLayoutManager(dripActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.colorRecycler.setHasFixedSize(true);
        binding.colorRecycler.setAdapter(colorAdapter);

        combinedAdapter = new CombinedAdapter(dripActivity, this, dripFragmentViewModel, 0);
        binding.dripRecycler.setLayoutManager(new LinearLayoutManager(dripActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.dripRecycler.setHasFixedSize(true);
        binding.dripRecycler.setAdapter(combinedAdapter);
    }

    public void addDrip(int i) {
        // currentColor is read at call time, so a newly added drip takes the color chosen most
        // recently.
        dripFragmentViewModel.addDrip(dripActivity, i, dripActivity.currentColor);
    }

    public void changeDripColor(int color) {
        // currentColor is updated only when this runnable runs, so while an ad is shown the old
        // color stays in place until AdDismissCallback calls it.
        Runnable colorUpdate = () -> {
            dripActivity.currentColor = color;
            dripFragmentViewModel.changeDripColor(dripActivity, color);
        };
        // Behind an interstitial when one is loaded and interstitials are on; else at once.
        InterstitialAd interstitialAd = AppContextual.instance.adsHelper.getInterstitialAd(dripActivity);
        // A null ad or interstitials turned off in the remote configuration both lead to the
        // direct run below.
        if (interstitialAd != null && dripActivity.remoteConfiguration.isInterstitialAdsEnabled()) {
            interstitialAd.setFullScreenContentCallback(new AdDismissCallback(colorUpdate));
            interstitialAd.show(dripActivity);
        } else {
            colorUpdate.run();
        }

    }

}
