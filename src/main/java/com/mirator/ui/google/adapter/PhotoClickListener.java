package com.mirator.ui.google.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirator.models.web.GoogleResultModel;
import com.mirator.ui.web.WebImageActivity;

/**
 * Opens the web image of the tapped row in WebImageActivity: its thumbnail is shown at once while
 * the original downloads.
 */
public class PhotoClickListener implements View.OnClickListener {

    public final GoogleImagesAdapter.PhotoHolder holder;

    public PhotoClickListener(GoogleImagesAdapter.PhotoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        GoogleImagesAdapter adapter = (GoogleImagesAdapter) holder.getBindingAdapter();
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GoogleResultModel result = adapter.googleResultModels.get(position);
        Intent intent = new Intent(adapter.mContext, WebImageActivity.class);
        intent.putExtra("thumburl", result.imageUrl);
        intent.putExtra("originalurl", result.oImageUrl);
        intent.putExtra("source", true);
        intent.putExtra("google", true);
        intent.putExtra("title", result.title);
        adapter.mContext.startActivity(intent);
    }
}
