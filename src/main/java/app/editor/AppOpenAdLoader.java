/*
 * Loads app-open ads into per-level stacks. Loading starts from a remotely configured level and
 * steps down one level each time a load fails. The constructor fills three levels, each pairing an
 * ad unit id with the stack that receives its loaded ads. It then reads the start level and starts
 * the first load.
 */
package app.editor;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mirator.AppContextual;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public class AppOpenAdLoader {

    /**
     * The index is the level; element 0 of each inner list is the ad unit id string and element 1
     * is the Stack of loaded ads, which loadAd reads back by casting.
     */
    public ArrayList<ArrayList<Object>> adUnitLevels;

    public int currentLevel;

    public AppOpenAdLoader(Context context){
        adUnitLevels = new ArrayList<>();
        adUnitLevels.add(0, new ArrayList<>(Arrays.asList("<APP_OPEN_AD_UNIT_ID_LEVEL_0>", new Stack<AppOpenAd>())));
        adUnitLevels.add(1, new ArrayList<>(Arrays.asList("<APP_OPEN_AD_UNIT_ID_LEVEL_1>", new Stack<AppOpenAd>())));
        adUnitLevels.add(2, new ArrayList<>(Arrays.asList("<APP_OPEN_AD_UNIT_ID_LEVEL_2>", new Stack<AppOpenAd>())));
        // The config value is one-based, so a setting of 3 gives level 2. A setting of 0 gives -1,
        // and loadAd then does nothing.
        currentLevel = (int) AppContextual.instance.contextualStore.getConfig().getValue("appopen_levels").asLong() - 1;
        loadAd(context, currentLevel);
    }

    public void loadAd(Context context, int level) {
        // A negative level ends the fallback chain that failed loads start.
        if (level < 0) { return;
        } if (adUnitLevels.size() <= level) {
            Log.d("ADS_INFO", "Size is less than ad Units size");
            // Example: level 5 with three levels is clamped to level 2.
            loadAd(context, adUnitLevels.size() - 1);
            return;
        }
        ArrayList<Object> levels = adUnitLevels.get(level);
        String adUnitId = (String) levels.get(0);
        Stack<AppOpenAd> ads = (Stack<AppOpenAd>) levels.get(1);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                context,
                adUnitId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,

                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        Log.d("ADS_INFO","--- YES --- Ad Loaded successfully of level " + level + " With ad Id " + adUnitId);
                        // Loaded ads pile up on the level's stack; nothing in this class removes
                        // them.
                        ads.push(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("ADS_INFO", "--- NO --- Ad Failed to Load of level " + level + " With ad Id " + adUnitId);
                        // fall back to the next lower level
                        loadAd(context, level - 1);
                    }
                });
    }

}
