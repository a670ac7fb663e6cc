/*
 * Shows adjustment rows, each with a tinted icon, a title and a premium badge, and passes taps to
 * the listener given at construction. The adapter keeps one selected index. setSelectedPosition
 * changes that index and asks RecyclerView to rebind the old and new rows, and onBindViewHolder
 * then tints the selected row differently from the rest. A tap only reports a position, so the
 * highlight moves only when setSelectedPosition is called. Premium state is asked of the view
 * model for each row on every bind.
 */
package com.mirator.ui.blur.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.AiBlurEditor.databinding.AdapterAdjustmentBinding;
import com.mirator.ui.blur.BlurActivity;
import com.mirator.ui.blur.viewmodel.AdjustmentViewModel;
import app.editor.ShapeConfig;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Adjustment picker. Row count comes from ShapeConfig.filterIcons, and ShapeConfig.filterTitles gives the label at the same index, so ShapeConfig.filterTitles
 * must be at least as long as ShapeConfig.filterIcons.
 */
public class AdjustmentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private AdjustmentViewModel AdjustmentViewModel;
    private AdapterAdjustmentBinding binding;
    private BlurActivity.OnItemClickListener onItemClickListeners;
    /**
     * Index of the highlighted row. -1 matches no row, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    private int adjustmentSelected = -1;


    public AdjustmentAdapter(Context applicationContext,
                             AdjustmentViewModel AdjustmentViewModel,
                             BlurActivity.OnItemClickListener onItemClickListeners) {
        this.mContext = applicationContext;
        this.AdjustmentViewModel = AdjustmentViewModel;
        this.onItemClickListeners = onItemClickListeners;
    }


    @Override
    public int getItemCount() {
        return ShapeConfig.filterIcons.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BackgroundHolder) holder).thumbView.setImageResource(ShapeConfig.filterIcons[position]);
        ((BackgroundHolder) holder).thumbText.setText(ShapeConfig.filterTitles[position]);
        // Build.VERSION.SDK is a string, so it is parsed before being compared with API level 21.
        // Below that level no tint is applied, and icons and titles keep the colours from the
        // layout.
        if (Integer.parseInt(Build.VERSION.SDK) >= 21) {
            // Both branches set the icon tint and the text colour, so a reused holder that last
            // showed the selected row does not carry that colour onto another row.
            if (adjustmentSelected == position) {
                ((BackgroundHolder) holder).thumbView.setColorFilter(
                        ContextCompat.getColor(mContext, 2131099727),
                        PorterDuff.Mode.SRC_IN);
                ((BackgroundHolder) holder).thumbText.setTextColor(mContext.getResources().getColor(2131099727));
            } else {
                ((BackgroundHolder) holder).thumbView.setColorFilter(
                        ContextCompat.getColor(mContext, 2131099906),
                        PorterDuff.Mode.SRC_IN);
                ((BackgroundHolder) holder).thumbText.setTextColor(mContext.getResources().getColor(2131099906));
            }
        }

        // The badge is hidden explicitly when the row is not premium, for the same holder-reuse
        // reason.
        if(AdjustmentViewModel.isPremium(position))
            ((BackgroundHolder) holder).premiumThumb.setVisibility(View.VISIBLE);
        else
            ((BackgroundHolder) holder).premiumThumb.setVisibility(View.GONE);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each call replaces the stored binding. The returned holder keeps its own view
        // references, so the field only points at the most recently created row.
        binding = AdapterAdjustmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BackgroundHolder(binding);
    }

    public class BackgroundHolder extends RecyclerView.ViewHolder {

        private CircleImageView thumbView;
        private TextView thumbText;
        private ImageView premiumThumb;

        public ConstraintLayout parentLayout;


        private BackgroundHolder(AdapterAdjustmentBinding binding) {
            super(binding.getRoot());
            thumbView = binding.imgFilters;
            thumbText = binding.thumbName;
            premiumThumb = binding.premiumThumb;

            parentLayout = binding.rowParentLayout;
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at tap time, not at construction, because the same
                    // holder is rebound to other rows as the list scrolls.
                    onItemClickListeners.onItemClick(getAdapterPosition()); 

                }
            });
        }
    }


    /**
     * The old row is rebound first so it loses its highlight, and then the new index is stored and
     * that row is rebound. Moving from 2 to 5, for example, rebinds only rows 2 and 5.
     */
    public void setSelectedPosition(int position) {
        notifyItemChanged(adjustmentSelected);
        adjustmentSelected = position;
        notifyItemChanged(position);
    }

}
