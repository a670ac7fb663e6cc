/*
 * Shows a horizontal list of adjustment presets inside the BlurActivity that hosts it, and applies
 * the one the user taps. onAttach keeps the host activity. onCreateView then builds a
 * fragment-scoped AdjustmentViewModel, hands it to an AdjustmentAdapter with this fragment as the
 * click listener, and registers the view model's seekbar listener on the activity's shared
 * seekbar. Taps come back through onItemClick, which either diverts to the purchase screen or
 * selects the item, reveals the reset button and seekbar, and starts the adjustment.
 */
package com.mirator.ui.blur.fragment;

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

import com.mirator.AiBlurEditor.databinding.FragmentBlurBinding;
import com.mirator.ui.blur.BlurActivity;
import com.mirator.ui.blur.adapter.AdjustmentAdapter;
import com.mirator.ui.blur.viewmodel.AdjustmentViewModel;
import com.mirator.ui.purchase.PurchaseActivity;
import app.editor.AppConfig;
import app.editor.PresetLists;

public class AdjustmentFragment extends Fragment implements BlurActivity.OnItemClickListener {

    /**
     * Public, and null until onCreateView runs. ViewModelProvider(this) ties it to this fragment
     * rather than to the activity.
     */
    public AdjustmentViewModel adjustmentViewModel;
    private BlurActivity editActivity;
    private FragmentBlurBinding adjustBinding;
    private AdjustmentAdapter adjustmentAdapter;

    public static AdjustmentFragment getInstance() {
        AdjustmentFragment adjustmentFragment = new AdjustmentFragment();
        return adjustmentFragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment. initViews
        // and onItemClick rely on this reference, which the fragment lifecycle sets before
        // onCreateView.
        editActivity = (BlurActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        adjustBinding = FragmentBlurBinding.inflate(inflater, container, false);
        // Must run before initViews, which passes adjustmentViewModel to the adapter and asks it
        // for the seekbar listener.
        initExtra();
        initViews(adjustBinding);
        initListener();
        return adjustBinding.getRoot();

    }
    private void initExtra() {
        adjustmentViewModel = new ViewModelProvider(this).get(AdjustmentViewModel.class);
        // Runs on every onCreateView, so init is called again on the same retained view model each
        // time the view is recreated.
        adjustmentViewModel.init();
    }
    private void initViews(FragmentBlurBinding binding) {
        adjustmentAdapter = new AdjustmentAdapter(editActivity, adjustmentViewModel, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(editActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.backgroundRecycler.setLayoutManager(linearLayoutManager);
        binding.backgroundRecycler.setHasFixedSize(true);
        binding.backgroundRecycler.setAdapter(adjustmentAdapter);
        // The seekbar belongs to the activity, not to this layout, so this tab's listener is
        // installed on it again whenever this view is created.
        editActivity.setGlobalSeekbarListener(adjustmentViewModel.setSeekbarListener(editActivity), 100);
    }
    private void initListener() {
        setListener();
    }

    private void setListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position) {
        // A position in PresetLists.group4 with AppConfig.isSubscribed() false opens the purchase screen. The selection, the visible
        // controls and the applied adjustment then stay as they were.
        if (PresetLists.group4.contains(position) && !AppConfig.isSubscribed()) {
            editActivity.startActivityWithoutFinish(PurchaseActivity.class);
            return;
        }
        // Reached only for allowed taps. tvReset is made visible here and in none of the other
        // fragments, so only this tab exposes the reset button.
        adjustmentAdapter.setSelectedPosition(position);
        editActivity.binding.tvReset.setVisibility(View.VISIBLE);
        editActivity.binding.globalSeekbar.setVisibility(View.VISIBLE);
        adjustmentViewModel.initAdjustment(editActivity, position);
    }
}
