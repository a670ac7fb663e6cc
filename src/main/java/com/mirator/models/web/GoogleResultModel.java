package com.mirator.models.web;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields travel through a Parcel in a fixed order, not in declaration order. The constructor reads
 * them in the same order that writeToParcel writes them.
 */
public class GoogleResultModel implements Parcelable {
    public static final Parcelable.Creator<GoogleResultModel> CREATOR = new Parcelable.Creator<GoogleResultModel>() {
        /**
         * @param in a Parcel to retrieve Data from
         */
        @Override
        public GoogleResultModel createFromParcel(Parcel in) {
            return new GoogleResultModel(in);
        }

        @Override
        public GoogleResultModel[] newArray(int size) {
            return new GoogleResultModel[size];
        }
    };
    public String id;
    public String mimetype;
    public int height = 0;
    public String thumbnailUrl;
    public String imageUrl;
    /**
     * The "" default holds only for the no-arg constructor. The Parcel constructor overwrites it
     * with whatever was written, which may be null.
     */
    public String oImageUrl = "";
    public int width = 0;
    public String title;
    public String openUrl;
    public String rid;


    /**
     * The constructor Instantiate a new Google result model.
     */
    public GoogleResultModel() {
    }

    /**
     * The constructor Instantiate a new Google result model.
     *
     * @param in a Parcel to retrieve Data from
     */
    public GoogleResultModel(Parcel in) {
        // Must read in exactly the order writeToParcel writes: id, mimetype, height, imageUrl,
        // oImageUrl, width, title, rid, openUrl, thumbnailUrl. Any mismatch shifts every later
        // value.
        id = in.readString();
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the mime type, falling back to "jpg" when none is set.
     */
    public String getMimetype() {
        if (mimetype == null || mimetype.isEmpty()) return "jpg";
        return mimetype;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getRid() {
        return rid;
    }

    public String getTitle() {
        return title;
    }

    public String getTu() {
        return thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }

    /**
     * @param dest a Parcel to save Data to
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor. Adding a field means adding it at
        // the same position in both.
        dest.writeString(id);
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
