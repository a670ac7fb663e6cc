/*
 * Handles a tap on a color swatch. It moves the selection highlight, looks up the tapped color and
 * wraps applying it to the DripFragment in a ColorUpdateTask. That task goes to an interstitial
 * ad's callback when an ad is available and remote config enables it; otherwise it runs at once.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mirator.AppContextual;

import java.util.Objects;

public class InterstitialClickListener implements View.OnClickListener {
    public final ColorAdapter.ColorViewHolder holder;

    public InterstitialClickListener(ColorAdapter.ColorViewHolder holder, ColorAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Redraws the previously selected row as unselected, records the new position, then
        // redraws that row as selected; the order matters because selectedPosition is overwritten
        // in between.
        holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);

        ColorAdapter adapter = holder.adapter;
        DripFragment fragment = adapter.fragment;
        // COLORS holds color resource ids indexed by adapter position, so position 2 resolves the
        // third entry to an actual color value.
        int color =
                adapter
                        .context
                        .getResources()
                        .getColor(
                                ShapeConfig.COLORS[holder.getAdapterPosition()]);
        // Throws NullPointerException before any ad work if the adapter has no fragment.
        Objects.requireNonNull(fragment);
        ColorUpdateTask updateTask = new ColorUpdateTask(fragment, color);


        InterstitialAd interstitialAd =
                AppContextual.instance
                        .adsHelper
                        .getInterstitialAd(fragment.requireActivity());
        // Both conditions must hold: a loaded ad and the remote switch enabled. If either fails,
        // the color is applied without an ad.
        if (interstitialAd != null && fragment.remoteConfiguration.isInterstitialAdsEnabled()) {
            InterstitialAd ad = interstitialAd;
            // The callback receives the update task, and it is attached before show is called.
            ad.setFullScreenContentCallback(new AdCallback(updateTask));
            ad.show(fragment.requireActivity());
        } else {
            updateTask.run();
        }
    }
}
