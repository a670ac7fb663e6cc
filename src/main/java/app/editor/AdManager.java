package app.editor;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mirator.AppContextual;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

/**
 * Keeps interstitials loaded per level, like AppOpenAdLoader does for app-open ads; the number of
 * levels in use comes from the remote key "interstititial_levels".
 */
public class AdManager {

    /**
     * Each entry is [ad unit id String, Stack<InterstitialAd>]; loaded ads are pushed, so the newest is
     * on top.
     */
    public ArrayList<ArrayList<Object>> adUnitLevels;

    public int currentLevel;

    public AdManager(Context context) {
        adUnitLevels = new ArrayList<>();
        adUnitLevels.add(0, new ArrayList<>(Arrays.asList("<INTERSTITIAL_AD_UNIT_ID_LEVEL_0>", new Stack<InterstitialAd>())));
        adUnitLevels.add(1, new ArrayList<>(Arrays.asList("<INTERSTITIAL_AD_UNIT_ID_LEVEL_1>", new Stack<InterstitialAd>())));
        adUnitLevels.add(2, new ArrayList<>(Arrays.asList("<INTERSTITIAL_AD_UNIT_ID_LEVEL_2>", new Stack<InterstitialAd>())));
        // The config value counts levels from 1, as for the app-open ads.
        currentLevel = (int) AppContextual.instance.contextualStore.getConfig().getValue("interstititial_levels").asLong() - 1;
        for (int level = 0; level <= currentLevel && level < adUnitLevels.size(); level++) {
            loadAd(context, level);
        }
    }

    public void loadAd(Context context, int level) {
        ArrayList<Object> levels = adUnitLevels.get(level);
        String adUnitId = (String) levels.get(0);
        Stack<InterstitialAd> ads = (Stack<InterstitialAd>) levels.get(1);
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, adUnitId, ads));
    }

    /**
     * Hands out the newest loaded ad of the highest level that has one and loads that level again;
     * null when no ad is loaded.
     */
    public InterstitialAd getInterstitialAd(Activity activity) {
        for (int level = Math.min(currentLevel, adUnitLevels.size() - 1); level >= 0; level--) {
            Stack<InterstitialAd> ads = (Stack<InterstitialAd>) adUnitLevels.get(level).get(1);
            if (!ads.isEmpty()) {
                InterstitialAd ad = ads.pop();
                loadAd(activity.getApplicationContext(), level);
                return ad;
            }
        }
        return null;
    }
}
