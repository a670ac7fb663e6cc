/*
 * Holds one image search result (ids, URLs, title, size, mimetype), or a loaded native ad in place
 * of a result, and lets results pass between Android components as a Parcelable. CREATOR rebuilds
 * an instance through the Parcel constructor, which must read fields in exactly the order
 * writeToParcel writes them. The native ad is never written to the parcel, so a copy rebuilt from
 * a parcel reports isNativeAvailable false.
 */
package com.mirator.AiBlurEditor.Models.BG;

import android.os.Parcel;
import android.os.Parcelable;

import caldator.LoadedNativeAd;

public class GoogleResultModel implements Parcelable {

    public String thumbnailUrl;
    public String resultId;
    public String mimetype;
    public int height = 0;
    public String imageUrl;
    public String oImageUrl = "";
    /**
     * This is the only field kept out of the parcel; it stays null unless set through the ad
     * constructor or setUnifiedAd, and isNativeAvailable tests it.
     */
    private LoadedNativeAd nativeAd = null;
    public int width = 0;
    public String title;
    public String rid;
    public String openUrl;
    public static final Creator<GoogleResultModel> CREATOR = new Creator<GoogleResultModel>() {
        @Override
        public GoogleResultModel createFromParcel(Parcel in) {
            return new GoogleResultModel(in);
        }

        @Override
        public GoogleResultModel[] newArray(int size) {
            return new GoogleResultModel[size];
        }
    };


    public GoogleResultModel() {
    }

    /**
     * Reads the fields in the order resultId, mimetype, height, imageUrl, oImageUrl, width, title,
     * rid, openUrl, thumbnailUrl; reordering either this or writeToParcel shifts every later value
     * into the wrong field.
     */
    public GoogleResultModel(Parcel in) {
        resultId = in.readString();
        mimetype = in.readString();
        height = in.readInt();
        imageUrl = in.readString();
        oImageUrl = in.readString();
        width = in.readInt();
        title = in.readString();
        rid = in.readString();
        openUrl = in.readString();
        thumbnailUrl = in.readString();
    }

    /**
     * Builds an ad entry: every result string except oImageUrl stays null, and width and height
     * stay 0.
     */
    public GoogleResultModel(LoadedNativeAd nativeAd) {
        setUnifiedAd(nativeAd);
    }

    public String getId() {
        return resultId;
    }

    public int getHeight() {
        return height;
    }

    public String getMimetype() {
        // An empty mimetype falls back to "jpg", while a non-empty one such as "png" is returned
        // unchanged.
        return mimetype.isEmpty() ? "jpg" : mimetype;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public String getTitle() {
        return title;
    }

    public String getRid() {
        return rid;
    }

    public String getTu() {
        return thumbnailUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public boolean isNativeAvailable() {
        return nativeAd != null;
    }

    public void setUnifiedAd(LoadedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }


    public LoadedNativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resultId);
        dest.writeString(mimetype);
        dest.writeInt(height);
        dest.writeString(imageUrl);
        dest.writeString(oImageUrl);
        dest.writeInt(width);
        dest.writeString(title);
        dest.writeString(rid);
        dest.writeString(openUrl);
        dest.writeString(thumbnailUrl);
    }
}
