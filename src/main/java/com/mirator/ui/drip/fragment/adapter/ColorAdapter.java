/*
 * Shows one round swatch for each entry of ShapeConfig.swatchColors and sends the tapped color to
 * the drip fragment. When a row is bound, its CircleImageView is tinted with the resolved color
 * resource. When a row is tapped, its click listener records the row in blue_selected_pos, asks
 * the adapter to rebind the old and new rows, and passes the resolved color int to
 * DripFragment.changeDripColor.
 */
package com.mirator.ui.drip.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.AiBlurEditor.databinding.DpAdapterColorBinding;
import com.mirator.AppContextual;
import com.mirator.ui.drip.fragment.DripFragment;
import com.mirator.ui.drip.fragment.DripFragmentViewModel;

import app.editor.ShapeConfig;
import de.hdodenhof.circleimageview.CircleImageView;

public class ColorAdapter  extends RecyclerView.Adapter {

    public DpAdapterColorBinding binding;
    public Context mContext;
    public DripFragment dripFragment;
    public DripFragmentViewModel dripFragmentViewModel;
    /**
     * Starts at -1, meaning no swatch has been tapped yet. Each tap then overwrites it with that
     * row's adapter position.
     */
    public int blue_selected_pos = -1;

    public ColorAdapter(Context context, DripFragment dripFragment , DripFragmentViewModel dripFragmentViewModel) {
        mContext = context;
        this.dripFragment = dripFragment;
        this.dripFragmentViewModel = dripFragmentViewModel;
    }

    private float getDefaultValue(int position) {
        if (position == 0) {
            return 40.0F;
        }
        return 0.0F;
    }

    @Override
    public int getItemCount() {
        // Row count follows ShapeConfig.swatchColors, the same array that is indexed when binding and when tapping.
        return ShapeConfig.swatchColors.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ColorHolder viewHolder = (ColorHolder) holder;
        // The array holds color resource ids, so each one is resolved to an ARGB int through the
        // application's resources before tinting. The position indexes the array directly.
        viewHolder.thumbView.setColorFilter(AppContextual.instance.getResources().getColor(ShapeConfig.swatchColors[position]));
    }

    @NonNull

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding field is replaced on every inflation, so it refers only to the most recently
        // created row.
        binding = DpAdapterColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ColorHolder(binding);
    }

    public class ColorHolder extends RecyclerView.ViewHolder {
        private CircleImageView thumbView;

        private ColorHolder(DpAdapterColorBinding binding) {
            super(binding.getRoot());
            thumbView = binding.ivColorHolder;
            binding.rowParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row at the old index is notified before the index changes and the row at
                    // the new index after, so both rows are rebound around the update to
                    // blue_selected_pos.
                    notifyItemChanged(blue_selected_pos);
                    blue_selected_pos = getAdapterPosition();
                    notifyItemChanged(blue_selected_pos);
                    dripFragment.changeDripColor(mContext.getResources().getColor(ShapeConfig.swatchColors[getAdapterPosition()]));
                }
            });
        }
    }
}
