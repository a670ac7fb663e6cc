/*
 * Lists snow presets in the host BlurActivity and applies the tapped one, sharing the activity's
 * userFocus button as a focus-mode toggle. onCreateView builds a fragment-scoped BlurViewModel
 * with inPerson set to true, then wires a SnowAdapter and the snow seekbar listener. It also
 * attaches a userFocus click handler that calls the adapter. Allowed taps select the item, show
 * the seekbar and focus button, and start the snow process. onDestroy hides the focus button
 * again.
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
import com.mirator.ui.blur.adapter.SnowAdapter;
import com.mirator.ui.blur.viewmodel.BlurViewModel;
import com.mirator.ui.purchase.PurchaseActivity;
import app.editor.AppConfig;
import app.editor.PresetLists;

public class SnowFragment extends Fragment implements BlurActivity.OnItemClickListener {

    private BlurActivity editActivity;
    private FragmentBlurBinding bokehBinding;
    private SnowAdapter snowAdapter;
    private BlurViewModel blurViewModel;

    public static SnowFragment getInstance() {
        SnowFragment snowFragment = new SnowFragment();
        return snowFragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The fragment lifecycle sets this before onCreateView. onDestroy also uses it, and the
        // cast fails for any other host.
        editActivity = (BlurActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bokehBinding = FragmentBlurBinding.inflate(inflater, container, false);
        initExtra();
        initViews(bokehBinding);
        // initListeners runs last, after snowAdapter exists, though the handler still checks for
        // null.
        initListeners();
        return bokehBinding.getRoot();

    }

    private void initExtra() {
        blurViewModel = new ViewModelProvider(this).get(BlurViewModel.class);
        blurViewModel.init();
        // Overrides the inPerson value left by init. OverlayFragment sets false on its own view
        // model instance.
        blurViewModel.inPerson = true;
    }

    private void initViews(FragmentBlurBinding binding) {
        snowAdapter = new SnowAdapter(editActivity, blurViewModel, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(editActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.backgroundRecycler.setLayoutManager(linearLayoutManager);
        binding.backgroundRecycler.setHasFixedSize(true);
        binding.backgroundRecycler.setAdapter(snowAdapter);
        editActivity.setGlobalSeekbarListener(blurViewModel.setSeekbarListenerSnow(editActivity), 100);
    }

    private void initListeners() {
        // The button is in the activity layout and holds a single OnClickListener, so this
        // replaces the handler another tab may have set.
        editActivity.binding.userFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(snowAdapter != null) {
                    snowAdapter.changeFocusMode();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // INVISIBLE, unlike GONE, keeps the button's layout space. editActivity is still usable
        // here because onDetach runs after onDestroy and nothing clears the field.
        editActivity.binding.userFocus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        // A position in PresetLists.group6 with AppConfig.isSubscribed() false opens the purchase screen before the selection, seekbar
        // or focus button change.
        if (PresetLists.group6.contains(position) && !AppConfig.isSubscribed()) {
            editActivity.startActivityWithoutFinish(PurchaseActivity.class);
            return;
        }
        snowAdapter.setSelectedPosition(position);
        editActivity.binding.globalSeekbar.setVisibility(View.VISIBLE);
        if(editActivity.binding.userFocus.getVisibility() != View.VISIBLE) {
            editActivity.binding.userFocus.setVisibility(View.VISIBLE);
        }
        blurViewModel.initSnowProcess(editActivity, position);
    }
}
