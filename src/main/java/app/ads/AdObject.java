/*
 * Holds an ad's assets array and link details, converts it to and from JSON with Gson, and passes
 * it between Android components as a Parcelable. JSON keys come from the @SerializedName
 * annotations, which Gson uses in place of the lower-case-with-underscores naming policy. The
 * parcel form of AdObject carries only the link. Link and its nested CheckInstall write and read
 * their fields in one fixed order, so both sides must change together.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.fenreria.sdk.AdTypeAdapter;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class AdObject implements Parcelable {

    @SerializedName("assets")
    private AdAsset[] assets;

    @SerializedName("link")
    private Link link;

    /**
     * Serializes through a JsonElement tree and returns that tree's text. Any exception is printed
     * and null is returned, so callers must handle a null result.
     */
    public static String toJson(AdObject ad) {
        // The naming policy is set before create() builds the instance that uses it.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        try {
            return gson.toJsonTree(ad).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the text into a JSON tree and passes it, with this Gson instance and the type string,
     * to AdTypeAdapter.bindAnnotatedFields, which builds the result. Malformed JSON or any other
     * exception is printed and yields null.
     */
    public static AdObject fromJson(String json, String type) {
        try {
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            return AdTypeAdapter.bindAnnotatedFields(gson, com.google.gson.JsonParser.parseString(json), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public AdAsset[] getAssets() {
        return assets;
    }

    public Link getLink() {
        return link;
    }

    public boolean isValid() {
        return true;
    }



    @Override
    public String toString() {
        return "AdObject(" +
                "assets=" + Arrays.deepToString(assets) + ", " +
                "link=" + link + ")";
    }

    public AdObject() {}

    /**
     * Reads only the link, matching writeToParcel, so assets stays null on an object rebuilt from
     * a parcel.
     */
    public AdObject(Parcel in) {
        this.link = in.readParcelable(Link.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.link, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AdObject> CREATOR = new Parcelable.Creator<AdObject>() {
        @Override
        public AdObject createFromParcel(Parcel source) {
            return new AdObject(source);
        }

        @Override
        public AdObject[] newArray(int size) {
            return new AdObject[size];
        }
    };

    public static class Link implements Parcelable {
        public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
            @Override
            public Link createFromParcel(Parcel source) {
                return new Link(source);
            }

            @Override
            public Link[] newArray(int size) {
                return new Link[size];
            }
        };
        @SerializedName("url")
        private String url;
        @SerializedName("landingtype")
        private int landingType;
        @SerializedName("trusted")
        private boolean trusted;
        @SerializedName("check_install")
        private CheckInstall checkInstall;
        /**
         * The Parcel constructor overwrites this default with the byte read from the parcel.
         */
        @SerializedName("analytic")
        private boolean analytic = true;
        @SerializedName("market_url")
        private String marketUrl;

        @SerializedName("open_type")
        private int openType;

        public static class CheckInstall implements Parcelable {
            public static final Creator<CheckInstall> CREATOR = new Creator<CheckInstall>() {
                @Override
                public CheckInstall createFromParcel(Parcel source) {
                    return new CheckInstall(source);
                }

                @Override
                public CheckInstall[] newArray(int size) {
                    return new CheckInstall[size];
                }
            };
            @SerializedName("package_name")
            private String packageName;
            @SerializedName("timeout")
            private int timeout;
            @SerializedName("freq")
            private int freq;

            /**
             * Reads package name, timeout and frequency in the same order writeToParcel writes
             * them. Changing one side without the other shifts every later value.
             */
            public CheckInstall(Parcel in) {
                this.packageName = in.readString();
                this.timeout = in.readInt();
                this.freq = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(packageName);
                dest.writeInt(timeout);
                dest.writeInt(freq);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Read order mirrors writeToParcel exactly: url, landingType, the trusted byte,
         * checkInstall, the analytic byte, marketUrl, openType.
         */
        public Link(Parcel in) {
            this.url = in.readString();
            this.landingType = in.readInt();
            // Booleans travel as one byte, 1 for true and 0 for false. Any nonzero byte reads back
            // as true.
            this.trusted = in.readByte() != 0;
            // CheckInstall may be null. writeParcelable records the null and readParcelable
            // returns null here.
            this.checkInstall = in.readParcelable(CheckInstall.class.getClassLoader());
            this.analytic = in.readByte() != 0;
            marketUrl = in.readString();
            openType = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeInt(this.landingType);
            dest.writeByte(this.trusted ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.checkInstall, flags);
            dest.writeByte(this.analytic ? (byte) 1 : (byte) 0);
            dest.writeString(marketUrl);
            dest.writeInt(openType);
        }


        @Override
        public int describeContents() {
            return 0;
        }

        public String getUrl() {
            return url;
        }

        public String getMarketUrl() {
            return marketUrl;
        }

        public int getOpenType() {
            return openType;
        }
    }
}
