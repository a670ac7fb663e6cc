/*
 * Holds static tables of integer values, color references, asset URIs and strings, and builds two
 * lists from them at runtime. The arrays are filled when the class loads; initialize() shuffles
 * categoryIdPairs in place, then builds categoryEntries from the shuffled pairs plus four fixed
 * entries keyed 100 to 103, and categoryTitleIds from titleStringIds plus one value at the front.
 * Both lists stay null until initialize() runs, and each call replaces them.
 */
package app.editor;

import ai.prinolix.gallery.R;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Every member is static and public, so all callers share, and can change, the same arrays and
 * lists.
 */
public class ShapeConfig {

    /**
     * Each call reshuffles categoryIdPairs, so the order of pairs in categoryEntries can differ
     * between calls, while entries 100, 101 and 102 always come first and 103 last.
     */
    public static void initialize() {
        Random rand = new Random();
        // Shuffle the id/icon pairs
        for (int i = 0; i < categoryIdPairs.length; i++) {
            // The swap target is drawn from all 42 positions on every step, so a pair may move
            // several times, or stay put when the index equals i.
            int randomIndexToSwap = rand.nextInt(categoryIdPairs.length);
            // Only references to the inner Integer arrays move, so categoryIdPairs and the list
            // built below share the same pair arrays.
            Integer[] categoryInfo = categoryIdPairs[i];
            categoryIdPairs[i] = categoryIdPairs[randomIndexToSwap];
            categoryIdPairs[randomIndexToSwap] = categoryInfo;
        }

        // A fresh list is made on every call, so repeated calls do not pile up entries from
        // earlier runs.
        categoryEntries = new ArrayList<>();
        // Arrays.asList only wraps the array; addAll copies its 42 references, so the inserts
        // below leave categoryIdPairs unchanged.
        categoryEntries.addAll(Arrays.asList(categoryIdPairs));
        // Inserted at index 0, this three-value entry comes before the shuffled pairs until the
        // later insert of entry 100 pushes it to index 1.
        categoryEntries.add(0, new Integer[]{
                101, 2131231819,
                2131886450});
        // Goes in right after entry 101, so once entry 100 is prepended it sits at index 2.
        categoryEntries.add(1, new Integer[]{
                102, 2131231272,
                2131886461});
        // Appended after the 42 pairs with only two values, so entries in the list hold either two
        // or three values.
        categoryEntries.add(
                new Integer[]{103, 2131231354});

        // Copied in written order, not shuffled, so its order does not follow the shuffled pairs
        // in categoryEntries.
        categoryTitleIds = new ArrayList<>();
        categoryTitleIds.addAll(Arrays.asList(titleStringIds));

        // Added last at index 0, entry 100 becomes first; the list now holds 46 entries: 100, 101,
        // 102, the 42 shuffled pairs, then 103.
        categoryEntries.add(0,
                new Integer[]{100, 2131231819,
                        2131886449});
        // Prepending one value gives 46 entries, the same count as categoryEntries; indexes 0, 1
        // and 2 here equal the third values of entries 100, 101 and 102.
        categoryTitleIds.add(0, 2131886449);
    }

    /**
     * Seven values, the same length as thumbnailTitles.
     */
    public static Integer[] thumbnailIcons = new Integer[]{
            2131231220,
            2131231224,
            2131231318,
            2131231338,
            2131231301,
            2131231263,
            2131231210,
    };

    public static Integer[] thumbnailTitles = new Integer[]{
            2131886283,
            2131886284,
            2131886285,
            2131886286,
            2131886287,
            2131886288,
            2131886289,
    };

    /**
     * posterIcons and posterTitles each hold five values.
     */
    public static Integer[] posterIcons = new Integer[]{
            2131230951,
            2131230952,
            2131230953,
            2131230954,
            2131230955,
    };

    public static Integer[] posterTitles = new Integer[]{
            2131886146,
            2131886147,
            2131886148,
            2131886149,
            2131886150,
    };


    public static Integer[] borderIcons = new Integer[]{
            2131230956,
            2131230957,
            2131230959,
            2131230960,
            2131230961,
            2131230962,
            2131230963,
            2131230964,
            2131230965,
            2131230966,
            2131230958,
    };

    public static Integer[] borderTitles = new Integer[]{
            2131886152,
            2131886153,
            2131886156,
            2131886157,
            2131886158,
            2131886159,
            2131886160,
            2131886161,
            2131886162,
            2131886163,
            2131886154,
            2131886155,
    };

    /**
     * Twelve booleans; as a primitive array its elements can never be null, unlike the Integer
     * arrays in this class.
     */
    public static boolean[] premiumFlags = new boolean[]{
            true,
            true,
            false,
            true,
            true,
            false,
            true,
            true,
            false,
            true,
            true,
            true,
    };

    /**
     * Mixes literal values with R.color.black and a white color from an R class in another
     * package; R fields are int constants, boxed into Integer when the array is built.
     */
    public static Integer[] accentColors = new Integer[]{
            2131100544,
            R.color.black,
            ai.prinolix.gsearch.R.color.white,
            2131100527,
            2131100542,
            2131099922,
            2131099965,
            2131099741,
            2131100564,
            2131099916,
    };

    public static Integer[] overlayIcons = new Integer[]{
            2131231697,
            2131231698,
            2131231699,
            2131231700,
            2131231701,
            2131231702,
            2131231703,
            2131231704
    };

    /**
     * Fifteen values, written as a run of ten followed by a run of five.
     */
    public static Integer[] frameIcons = new Integer[]{
            2131231362,
            2131231363,
            2131231369,
            2131231370,
            2131231371,
            2131231372,
            2131231373,
            2131231374,
            2131231375,
            2131231376,

            2131231364,
            2131231365,
            2131231366,
            2131231367,
            2131231368,
    };

    public static Uri[] snowTextures =
                    new Uri[]{
                    Uri.parse("file:///android_asset/images/snow/snow_0.png"),
                    Uri.parse("file:///android_asset/images/snow/snow_1.png"),
                    Uri.parse("file:///android_asset/images/snow/snow_2.png"),
                    Uri.parse("file:///android_asset/images/snow/snow_3.png"),
                    Uri.parse("file:///android_asset/images/snow/snow_4.png"),
                    Uri.parse("file:///android_asset/images/snow/snow_5.png"),
                    Uri.parse("file:///android_asset/images/snow/snow_6.png"),
                    Uri.parse("file:///android_asset/images/snow/snow_7.png"),
            };

    /**
     * Primitive int arrays, unlike most tables here; filterIcons and filterTitles both hold nine
     * values.
     */
    public static int[] filterIcons = { //Filter icons
            2131231226,
            2131231242,
            2131231351,
            2131231323,
            2131231262,
            2131231332,
            2131231278,
            2131231279,
            2131231350,
    };
    public static int[] filterTitles = { // Filter title
            2131886113,
            2131886115,
            2131886116,
            2131886117,
            2131886118,
            2131886119,
            2131886120,
            2131886121,
            2131886122,
    };


    /**
     * Fourteen upper-case names.
     */
    public static String[] categoryNames = new String[]{
            "TRAVEL",
            "LUXURY",
            "MOVIES",
            "NATURE",
            "STYLE",
            "ROMANTIC",
            "CARS",
            "ARCHITECTURE",
            "OCEANS",
            "SUPERHEROES",
            "GIRLS",
            "CELEBRITIES",
            "CITIES",
            "MOUNTAINS"
    };

    /**
     * Thirty-three strings, kept exactly as written, spacing and spelling included.
     */
    public static String[] presetNames = new String[]{
            "Dubai",
            "Hotel",
            "Joker",
            "India",
            "Black",
            "New York",
            "Airport",
            "Car",
            "Mirror",
            "Bedroom",
            "Sunset",
            "Love",
            "Paris",
            "Thailand",
            "Miami",
            "Uni corn",
            "Cristiano",
            "Singapore",
            "Disco",
            "City",
            "Christmas",
            "Restaurant",
            "Studio",
            "Girls",
            "Milkyway",
            "Galaxy",
            "Apple",
            "Occeans",
            "Copa America",
            "Liverpool",
            "Avengers",
            "Toy Story 4",
            "GOT"
    };

    /**
     * Fourteen primitive int values.
     */
    public static int[] presetIcons = new int[]{
            2131231781,
            2131231773,
            2131231775,
            2131231776,
            2131231779,
            2131231778,
            2131231769,
            2131231768,
            2131231777,
            2131231780,
            2131231772,
            2131231770,
            2131231771,
            2131231774
    };

    /**
     * Twenty boxed values.
     */
    public static Integer[] swatchColors = new Integer[]{
            2131099772,
            2131099773,
            2131099784,
            2131099785,
            2131099786,
            2131099787,
            2131099788,
            2131099789,
            2131099790,
            2131099791,
            2131099774,
            2131099775,
            2131099776,
            2131099777,
            2131099778,
            2131099779,
            2131099780,
            2131099781,
            2131099782,
            2131099783,
    };

    /**
     * Ten values; the first is the same value that opens stickerIcons.
     */
    public static Integer[] badgeIcons = new Integer[]{
            2131231300,
            2131231099,
            2131231100,
            2131231108,
            2131231109,
            2131231110,
            2131231113,
            2131231114,
            2131231115,
            2131231107,
    };

    /**
     * Forty-five values that initialize() copies, in this order, into categoryTitleIds; the first
     * two equal the third values of fixed entries 101 and 102.
     */
    public static Integer[] titleStringIds = new Integer[]{
            2131886450,
            2131886461,
            2131886483,
            2131886491,
            2131886492,
            2131886493,
            2131886494,
            2131886495,
            2131886451,
            2131886452,
            2131886453,
            2131886454,
            2131886455,
            2131886456,
            2131886457,
            2131886458,
            2131886459,
            2131886460,
            2131886462,
            2131886463,
            2131886464,
            2131886465,
            2131886466,
            2131886467,
            2131886468,
            2131886469,
            2131886470,
            2131886471,
            2131886473,
            2131886474,
            2131886475,
            2131886476,
            2131886477,
            2131886478,
            2131886479,
            2131886480,
            2131886481,
            2131886482,
            2131886484,
            2131886485,
            2131886486,
            2131886487,
            2131886488,
            2131886489,
            2131886490,
    };

    /**
     * Forty-two pairs whose first values run from 1 to 42; initialize() reorders this array in
     * place, so after a call its order differs from the order written here.
     */
    public static Integer[][] categoryIdPairs = new Integer[][]{
            new Integer[]{1, 2131231726},
            new Integer[]{2, 2131231737},
            new Integer[]{3, 2131231748},
            new Integer[]{4, 2131231759},
            new Integer[]{5, 2131231763},
            new Integer[]{6, 2131231764},
            new Integer[]{7, 2131231765},
            new Integer[]{8, 2131231766},
            new Integer[]{9, 2131231767},
            new Integer[]{10, 2131231727},
            new Integer[]{11, 2131231728},
            new Integer[]{12, 2131231729},
            new Integer[]{13, 2131231730},
            new Integer[]{14, 2131231731},
            new Integer[]{15, 2131231732},
            new Integer[]{16, 2131231733},
            new Integer[]{17, 2131231734},
            new Integer[]{18, 2131231735},
            new Integer[]{19, 2131231736},
            new Integer[]{20, 2131231738},
            new Integer[]{21, 2131231739},
            new Integer[]{22, 2131231740},
            new Integer[]{23, 2131231741},
            new Integer[]{24, 2131231742},
            new Integer[]{25, 2131231743},
            new Integer[]{26, 2131231744},
            new Integer[]{27, 2131231745},
            new Integer[]{28, 2131231746},
            new Integer[]{29, 2131231747},
            new Integer[]{30, 2131231749},
            new Integer[]{31, 2131231750},
            new Integer[]{32, 2131231751},
            new Integer[]{33, 2131231752},
            new Integer[]{34, 2131231753},
            new Integer[]{35, 2131231754},
            new Integer[]{36, 2131231755},
            new Integer[]{37, 2131231756},
            new Integer[]{38, 2131231757},
            new Integer[]{39, 2131231758},
            new Integer[]{40, 2131231760},
            new Integer[]{41, 2131231761},
            new Integer[]{42, 2131231762},
    };

    /**
     * Eighteen values, starting with the same value as badgeIcons.
     */
    public static Integer[] stickerIcons = new Integer[]{
            2131231300,
            2131231072,
            2131231073,
            2131231081,
            2131231082,
            2131231083,
            2131231084,
            2131231085,
            2131231086,
            2131231087,
            2131231088,
            2131231074,
            2131231075,
            2131231076,
            2131231077,
            2131231078,
            2131231079,
            2131231080,
    };

    /**
     * Null until initialize() runs; afterwards 46 Integer arrays, each holding two or three
     * values.
     */
    public static ArrayList<Integer[]> categoryEntries;
    /**
     * Null until initialize() runs; afterwards 46 values, matching categoryEntries by index for
     * the first three entries, where both hold the same value.
     */
    public static ArrayList<Integer> categoryTitleIds;
}
