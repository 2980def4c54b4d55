package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.io.JsonMap;
import app.json.JsonField;

import java.util.Arrays;

public class AdAsset {
    static public class AdAssetText {
        @JsonField("text")
        private String text;
        @JsonField("color")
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
        @JsonField("text")
        private String text;
        @JsonField("color")
        private String color;
        @JsonField("stroke")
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
        @JsonField("link")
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
        @JsonField("text")
        private String text;
        @JsonField("color")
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
        @JsonField("image")
        private String image;

        @Override
        public String toString() {
            return "AdAsset.Icon(image=" + image + ")";
        }

        public String getImage() {
            return image;
        }
    }

    static public class AdAssetImages implements Parcelable {
        @JsonField("images")
        private AdAssetImage[] images;

        @Override
        public String toString() {
            return "AdAsset.Images(images=" + Arrays.deepToString(images) + ")";
        }

        public AdAssetImages(Parcel in) {
            images = in.createTypedArray(AdAssetImage.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public AdAssetImage[] getImages() {
            return images;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedArray(images, flags);
        }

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

    static public class AdAssetVideo {
        @JsonField("duration")
        private int duration;
        @JsonField("autoplay")
        private boolean autoplay;
        @JsonField("cover")
        private String cover;
        @JsonField("url")
        private String url;
        @JsonField("w")
        private int width;      // width
        @JsonField("h")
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
        @JsonField("interval")
        private int interval;

        @Override
        public String toString() {
            return "AdAsset.TimeCount(interval=" + interval + ")";
        }
    }

    static public class AdAssetImage implements Parcelable {
        @JsonField("url")
        private String url;
        @JsonField("w")
        private int width;      // width
        @JsonField("h")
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeInt(width);
            dest.writeInt(height);
        }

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
        @JsonField("text")
        private String text;
        @JsonField("color")
        private String color;
        @Override
        public String toString() {
            return "AdAsset.Sponsor(text=" + text + ", color=" + color + ")";
        }
    }

    static public class AdAssetAdChoices {
        @JsonField("text")
        private String text;
        @JsonField("color")
        private String color;
        @JsonField("url")
        private String url;
        @JsonField("img")
        private String img;

        @Override
        public String toString() {
            return "AdAsset.AdChoices(text=" + text + ", color=" + color + ", url=" + url + ", img=" + img + ")";
        }
    }

    @JsonField("id")
    private int assetId;
    @JsonField("data")
    private JsonMap data;

    @Override
    public String toString() {
        return "AdAsset(id=" + assetId + ", data=" + data + ")";
    }

    public JsonMap getData() {
        return data;
    }

    public int getAssetId() {
        return assetId;
    }
}
