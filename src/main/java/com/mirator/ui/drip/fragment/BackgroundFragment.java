/*
 * Shows the background choices in a horizontal RecyclerView and forwards the index chosen there to
 * DripFragmentViewModel. onAttach keeps the host as a DripActivity; onCreateView then creates the
 * fragment-scoped view model before building the CombinedAdapter, which receives both the activity
 * and that view model. applyBackground passes the index on to the view model, which starts a
 * DripBackgroundTask for the activity.
 */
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

import com.mirator.AiBlurEditor.databinding.DripFragmentBgBinding;
import com.mirator.ui.drip.DripActivity;
import com.mirator.ui.drip.fragment.adapter.CombinedAdapter;

public class BackgroundFragment extends Fragment {

    private DripFragmentViewModel dripFragmentViewModel;
    public DripFragmentBgBinding binding;
    private CombinedAdapter combinedAdapter;
    private DripActivity dripActivity;

    public static BackgroundFragment getInstance() {
        return new BackgroundFragment();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any host other than DripActivity; because
        // onAttach runs before onCreateView, the adapter always receives a set activity.
        dripActivity = (DripActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DripFragmentBgBinding.inflate(inflater, container, false);
        // This order matters: initViews hands dripFragmentViewModel to the adapter, so it would be
        // null if the view model were created second.
        initExtra();
        initViews(binding);
        return binding.getRoot();
    }

    private void initExtra() {
        // ViewModelProvider(this) scopes the view model to this fragment, so BackgroundFragment
        // and DripFragment each hold a separate DripFragmentViewModel.
        dripFragmentViewModel = new ViewModelProvider(this).get(DripFragmentViewModel.class);
        dripFragmentViewModel.init();
    }

    private void initViews(DripFragmentBgBinding binding) {
        // The same adapter class is built with 0 in DripFragment and with 1 here.
        combinedAdapter = new CombinedAdapter(dripActivity, this, dripFragmentViewModel, 1);
        binding.bgRecycler.setLayoutManager(new LinearLayoutManager(dripActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.bgRecycler.setHasFixedSize(true);
        binding.bgRecycler.setAdapter(combinedAdapter);
    }

    public void applyBackground(int i) {
        dripFragmentViewModel.applyBackground(dripActivity, i);
    }

}
