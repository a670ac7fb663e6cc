/*
 * Lists either drip stickers or background badges in one picker, depending on selectedFeature, and
 * routes a tap to the matching fragment. The row count, the thumbnail source and the click target
 * all branch on the same test. When selectedFeature is 0 they use ShapeConfig.stickerIcons and
 * DripFragment; any other value uses ShapeConfig.badgeIcons and BackgroundFragment.
 * blue_selected_pos marks the single highlighted row, and a tap moves it and rebinds the old and
 * new rows so that only one row shows the blue border.
 */
package com.mirator.ui.drip.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirator.AiBlurEditor.R;
import com.mirator.AiBlurEditor.databinding.DpAdapterDripPickerBinding;
import com.mirator.ui.drip.fragment.BackgroundFragment;
import com.mirator.ui.drip.fragment.DripFragment;
import com.mirator.ui.drip.fragment.DripFragmentViewModel;

import app.editor.ShapeConfig;

public class CombinedAdapter extends RecyclerView.Adapter {

    public DpAdapterDripPickerBinding binding;
    public Context mContext;
    public Fragment fragment;
    public DripFragmentViewModel dripFragmentViewModel;
    /**
     * Starts at 0, so the first item is drawn highlighted before any tap.
     */
    public int blue_selected_pos = 0;
    // 0 lists drips, anything else lists backgrounds
    public int selectedFeature = 0;

    /**
     * The fragment must be a DripFragment when selectedFeature is 0 and a BackgroundFragment
     * otherwise, because the click handler casts it to that type.
     */
    public CombinedAdapter(Context mContext, Fragment fragment, DripFragmentViewModel dripFragmentViewModel , int selectedFeature) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.dripFragmentViewModel = dripFragmentViewModel;
        this.selectedFeature = selectedFeature;
    }

    @Override
    public int getItemCount() {
        if (selectedFeature == 0)
            return ShapeConfig.stickerIcons.length;
        else
            return ShapeConfig.badgeIcons.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DripHolder viewHolder = (DripHolder) holder;
        if (selectedFeature == 0)
            Glide.with(mContext).load(ShapeConfig.stickerIcons[position]).into(viewHolder.thumbView);
        else
            Glide.with(mContext).load(ShapeConfig.badgeIcons[position]).into(viewHolder.thumbView);


        // The selected row gets the blue_border drawable and every other row gets a plain imageBg
        // color, so a recycled view never keeps a stale border.
        viewHolder.rowParentLayout.setBackground(blue_selected_pos == position ? mContext.getApplicationContext().getDrawable(R.drawable.blue_border) : new ColorDrawable(ContextCompat.getColor(mContext, R.color.imageBg)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DpAdapterDripPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DripHolder(binding);
    }

    public class DripHolder extends RecyclerView.ViewHolder {
        private ImageView thumbView;
        private ConstraintLayout rowParentLayout;

        private DripHolder(DpAdapterDripPickerBinding binding) {
            super(binding.getRoot());
            thumbView = binding.thumbView;
            rowParentLayout = binding.rowParentLayout;
            rowParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For example, with row 0 highlighted, a tap on row 3 notifies row 0, stores
                    // 3, then notifies row 3. Rebinding then clears the border on row 0 and draws
                    // it on row 3.
                    notifyItemChanged(blue_selected_pos);
                    blue_selected_pos = getAdapterPosition();
                    notifyItemChanged(blue_selected_pos);

                    // The adapter position is passed on, so it indexes the same icon array that
                    // supplied the tapped thumbnail.
                    if (selectedFeature == 0)
                        ((DripFragment) fragment).addDrip(getAdapterPosition());
                    else
                        ((BackgroundFragment) fragment).applyBackground(getAdapterPosition());
                }
            });
        }
    }
}
