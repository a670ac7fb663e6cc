/*
 * Lists filter presets in the host BlurActivity and applies the tapped one through a
 * fragment-scoped FilterViewModel. onCreateView creates and inits that view model, then hands it
 * to a FilterAdapter together with this fragment as the click listener. It also installs the view
 * model's seekbar listener on the activity. onItemClick drops out-of-range positions, sends locked
 * ones to the purchase screen, and otherwise selects the filter, shows the seekbar and applies it.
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
import com.mirator.ui.blur.adapter.FilterAdapter;
import com.mirator.ui.blur.viewmodel.FilterViewModel;
import com.mirator.ui.purchase.PurchaseActivity;
import app.editor.PresetLists;

public class FilterFragment extends Fragment implements BlurActivity.OnItemClickListener {

    private FilterViewModel filtersViewModel;
    private BlurActivity editActivity;
    private FragmentBlurBinding blurBinding;
    private FilterAdapter filterAdapter;

    public static FilterFragment getInstance() {
        FilterFragment filterFragment = new FilterFragment();
        return filterFragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws for any host other than BlurActivity. The fragment lifecycle sets this
        // before onCreateView uses it.
        editActivity = (BlurActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        blurBinding = FragmentBlurBinding.inflate(inflater, container, false);
        initExtra();
        // initViews needs filtersViewModel, so initExtra has to run first.
        initViews(blurBinding);
        initListener();
        return blurBinding.getRoot();

    }

    private void initExtra() {
        filtersViewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        filtersViewModel.init();
    }

    private void initViews(FragmentBlurBinding binding) {
        filterAdapter = new FilterAdapter(editActivity, filtersViewModel, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(editActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.backgroundRecycler.setLayoutManager(linearLayoutManager);
        binding.backgroundRecycler.setHasFixedSize(true);
        binding.backgroundRecycler.setAdapter(filterAdapter);
        // The seekbar belongs to the activity and is shared by every tab, so this registration is
        // repeated whenever this fragment's view is created.
        editActivity.setGlobalSeekbarListener(filtersViewModel.setSeekbarListener(editActivity), 100);
    }

    private void initListener() {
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
        // Only positions 0 through 15 go on. Both -1 and 16 return here without opening the
        // purchase screen, changing the selection or showing the seekbar.
        if (position == -1 || position > 15) {
            return;
        }
        // Gating here depends only on PresetLists.isLocked(PresetLists.group3, position); unlike the other tabs, there is no separate
        // e.k check at this point.
        if (PresetLists.isLocked(PresetLists.group3, position)) {
            editActivity.startActivityWithoutFinish(PurchaseActivity.class);
            return;
        }
        // Reached only for an in-range position that isLocked reports as unlocked. The filter is
        // applied after the seekbar is made visible.
        filterAdapter.setSelectedPosition(position);
        editActivity.binding.globalSeekbar.setVisibility(View.VISIBLE);
        filtersViewModel.applyFilter(editActivity, position);
    }
}
