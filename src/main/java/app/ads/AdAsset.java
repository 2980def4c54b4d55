/*
 * Describes ad assets parsed with Gson: each asset has a numeric id and its payload kept as an
 * untyped JsonObject. The static nested classes are Gson-annotated field sets for the payload
 * shapes: text, button, link, tag, icon, image lists, video, countdown interval, single image,
 * sponsor and ad-choices. Each has a toString for logging. Only the image types implement
 * Parcelable. AdAssetImages parcels its array by delegating each element to AdAssetImage, so the
 * two classes must stay in step.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class AdAsset {
    static public class AdAssetText {
        @SerializedName("text")
        private String text;
        @SerializedName("color")
        private String color;

        @Override
        public String toString() {
            return "AdAsset.Text(text=" + text + ", color=" + color + ")";
        }

        public String getText() {
            return text;
        }
    }

    static public class AdAssetButton {
        @SerializedName("text")
        private String text;
        @SerializedName("color")
        private String color;
        @SerializedName("stroke")
        private String stroke;

        @Override
        public String toString() {
            return "AdAsset.Button(text=" + text + ", color=" + color + ", stroke=" + stroke + ")";
        }

        public String getText() {
            return text;
        }
    }

    static public class AdAssetLink {
        @SerializedName("link")
        private String link;

        @Override
        public String toString() {
            return "AdAsset.Link(link=" + link + ")";
        }

        public String getLink() {
            return link;
        }
    }

    static public class AdAssetTag {
        @SerializedName("text")
        private String text;
        @SerializedName("color")
        private String color;

        @Override
        public String toString() {
            return "AdAsset.Tag(text=" + text + ", color=" + color + ")";
        }

        public String getText() {
            return text;
        }
    }

    static public class AdAssetIcon {
        @SerializedName("image")
        private String image;

        @Override
        public String toString() {
            return "AdAsset.Icon(image=" + image + ")";
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * Parcelable wrapper for a list of images; the Parcel constructor and writeToParcel must use
     * the same typed-array format or unparceling misreads the data.
     */
    static public class AdAssetImages implements Parcelable {
        @SerializedName("images")
        private AdAssetImage[] images;

        @Override
        public String toString() {
            // deepToString renders each element through AdAssetImage.toString, and prints "null"
            // when no images array was parsed.
            return "AdAsset.Images(images=" + Arrays.deepToString(images) + ")";
        }

        public AdAssetImages(Parcel in) {
            // createTypedArray reads the length written by writeTypedArray, then rebuilds each
            // element with AdAssetImage.CREATOR; a null array written as length -1 comes back as
            // null.
            images = in.createTypedArray(AdAssetImage.CREATOR);
        }

        @Override
        public int describeContents() {
            // Returns 0 because neither image class holds file descriptors.
            return 0;
        }

        public AdAssetImage[] getImages() {
            return images;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedArray(images, flags);
        }

        /**
         * Android locates this static field by name to rebuild instances from a Parcel, so it must
         * stay public static final and be named CREATOR.
         */
        public static final Creator<AdAssetImages> CREATOR = new Creator<AdAssetImages>() {
            @Override
            public AdAssetImages createFromParcel(Parcel in) {
                return new AdAssetImages(in);
            }

            @Override
            public AdAssetImages[] newArray(int size) {
                return new AdAssetImages[size];
            }
        };
    }

    /**
     * Video payload; the JSON keys "w" and "h" feed width and height, and a missing key leaves the
     * int at 0.
     */
    static public class AdAssetVideo {
        @SerializedName("duration")
        private int duration;
        @SerializedName("autoplay")
        private boolean autoplay;
        @SerializedName("cover")
        private String cover;
        @SerializedName("url")
        private String url;
        @SerializedName("w")
        private int width;      // width
        @SerializedName("h")
        private int height;     // height

        @Override
        public String toString() {
            return "AdAsset.Video(duration=" + duration + ", autoplay=" + autoplay + ", cover="
                    + cover + ", url=" + url + ", w=" + width + ", h=" + height + ")";
        }

        public String getCover() {
            return cover;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }
    }

    static public class AdAssetTimeCount {
        @SerializedName("interval")
        private int interval;

        @Override
        public String toString() {
            return "AdAsset.TimeCount(interval=" + interval + ")";
        }
    }

    /**
     * Single image, parceled as url, then width, then height; the Parcel constructor reads in that
     * same order, so for url "a", w 320, h 50 swapping two reads would set the width to 50.
     */
    static public class AdAssetImage implements Parcelable {
        @SerializedName("url")
        private String url;
        @SerializedName("w")
        private int width;      // width
        @SerializedName("h")
        private int height;     // height
        @Override
        public String toString() {
            return "AdAsset.Image(url=" + url + ", w=" + width + ", h=" + height + ")";
        }

        public AdAssetImage(Parcel in) {
            url = in.readString();
            width = in.readInt();
            height = in.readInt();
        }

        /**
         * No-arg constructor lets callers build an image through the setters; Gson also uses it
         * when deserializing.
         */
        public AdAssetImage() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Write order must mirror the reads in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeInt(width);
            dest.writeInt(height);
        }

        /**
         * Used by AdAssetImages.createTypedArray as well as by direct unparceling.
         */
        public static final Creator<AdAssetImage> CREATOR = new Creator<AdAssetImage>() {
            @Override
            public AdAssetImage createFromParcel(Parcel in) {
                return new AdAssetImage(in);
            }

            @Override
            public AdAssetImage[] newArray(int size) {
                return new AdAssetImage[size];
            }
        };
    }

    static public class AdAssetSponsor {
        @SerializedName("text")
        private String text;
        @SerializedName("color")
        private String color;
        @Override
        public String toString() {
            return "AdAsset.Sponsor(text=" + text + ", color=" + color + ")";
        }
    }

    static public class AdAssetAdChoices {
        @SerializedName("text")
        private String text;
        @SerializedName("color")
        private String color;
        @SerializedName("url")
        private String url;
        @SerializedName("img")
        private String img;

        @Override
        public String toString() {
            return "AdAsset.AdChoices(text=" + text + ", color=" + color + ", url=" + url + ", img=" + img + ")";
        }
    }

    /**
     * Numeric asset id from JSON key "id"; defaults to 0 when absent.
     */
    @SerializedName("id")
    private int assetId;
    /**
     * Raw payload whose shape depends on the asset, matching one of the nested classes above.
     */
    @SerializedName("data")
    private JsonObject data;

    @Override
    public String toString() {
        return "AdAsset(id=" + assetId + ", data=" + data + ")";
    }

    /**
     * Returns the field itself, not a copy, so edits by a caller change this asset's payload.
     */
    public JsonObject getData() {
        return data;
    }

    public int getAssetId() {
        return assetId;
    }
}
