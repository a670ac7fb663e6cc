/*
 * Lists feature names as selectable text tabs and opens the tapped feature in the hosting
 * BlurActivity. Unlike the other pickers, a tap moves the highlight itself: it rebinds the old and
 * new rows and then calls openFeature with the tapped position. The row count comes from the icon
 * array, but only the names array is shown, so names must be at least as long as icons.
 */
package com.mirator.ui.blur.adapter;

import ai.prinolix.gallery.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.ui.blur.BlurActivity;

public class FeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Integer[] featureIcons, featureNames;
    private Context mContext;
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    private int selected_pos = 0;

    public FeaturesAdapter(Context applicationContext,
                           Integer[] icons, Integer[] names) {
        this.mContext = applicationContext;
        this.featureIcons = icons;
        this.featureNames = names;

    }

    @Override
    public int getItemCount() {
        return featureIcons.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FeaturesHolder) holder).textView.setText(featureNames[position]);
        // Both branches set the background and the text colour, so a reused holder does not keep
        // the selected style.
        if (position == selected_pos) {
            ((FeaturesHolder) holder).textView.setBackground(mContext.getApplicationContext().getDrawable(2131231134));
            ((FeaturesHolder) holder).textView.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            ((FeaturesHolder) holder).textView.setBackground(mContext.getApplicationContext().getDrawable(2131231135));
            ((FeaturesHolder) holder).textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558501, parent, false);
        return new FeaturesHolder(view);
    }

    public class FeaturesHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public FeaturesHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tvFeatureName);
            // The handler casts mContext to BlurActivity, so the context passed in must be that
            // activity. Any other context makes the cast throw on the first tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old tab is rebound before the index changes so it loses its highlight.
                    // The position is read at tap time because holders are reused.
                    notifyItemChanged(selected_pos);
                    selected_pos = getAdapterPosition();
                    notifyItemChanged(selected_pos);
                    ((BlurActivity) mContext).openFeature(getAdapterPosition(), true);
                }
            });
        }
    }
}
