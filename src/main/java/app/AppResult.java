/*
 * Holds one ad entry from the ad service: app package, media URLs, rating and install figures,
 * call-to-action text, click and impression report URLs and platform. fromJson builds it from a
 * server object, treating description, bannerUrl and videoUrl as optional and every other key as
 * required. As a Parcelable it is written to a Parcel and rebuilt through CREATOR, and the field
 * order of writeToParcel and the Parcel constructor must match exactly.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppResult implements Parcelable {

    public final String packageName;
    public final String iconUrl;
    public final String title;
    public final String description;
    public final String bannerUrl;
    /**
     * Never null when built by the main constructor, because an absent array becomes an empty
     * list.
     */
    public final List<String> imageUrls;
    public final String videoUrl;
    public final long rateCount;
    public final double ratePoint;
    public final long installCount;
    public final String callToAction;
    public final String clickUrl;
    public final String showReportUrl;
    public final String platform;

    public AppResult(String packageName, String iconUrl, String title,
                     String description, String bannerUrl,
                     String[] imageUrls, String videoUrl,
                     long rateCount, double ratePoint, long installCount,
                     String callToAction, String clickUrl, String showReportUrl, String platform) {
        this.packageName = packageName;
        this.iconUrl = iconUrl;
        this.title = title;
        this.description = description;
        this.bannerUrl = bannerUrl;
        // Arrays.asList wraps the array in a fixed-size list, so add or remove on imageUrls throws
        // UnsupportedOperationException; the Parcel constructor instead yields a resizable
        // ArrayList.
        this.imageUrls = imageUrls == null ? Collections.emptyList() : Arrays.asList(imageUrls);
        this.videoUrl = videoUrl;
        this.rateCount = rateCount;
        this.ratePoint = ratePoint;
        this.installCount = installCount;
        this.callToAction = callToAction;
        this.clickUrl = clickUrl;
        this.showReportUrl = showReportUrl;
        this.platform = platform;
    }

    /**
     * Returns null rather than throwing when any required key is missing or has the wrong type, so
     * callers must check for null.
     */
    public static AppResult fromJson(JSONObject jsonObject) {
        try {
            String packageName = jsonObject.getString("packageName");
            String iconUrl = jsonObject.getString("iconUrl");
            String title = jsonObject.getString("title");
            // Missing optional strings become empty strings rather than null.
            String description = jsonObject.optString("description", "");

            String bannerUrl = jsonObject.optString("bannerUrl", "");
            String videoUrl = jsonObject.optString("videoUrl", "");

            long rateCount = jsonObject.getLong("rateCount");
            double ratePoint = jsonObject.getDouble("ratePoint");
            long installCount = jsonObject.getLong("installCount");
            String calltoAction = jsonObject.getString("callToAction");
            String clickUrl = jsonObject.getString("clickUrl");
            String showReportUrl = jsonObject.getString("showReportUrl");
            String platform = jsonObject.getString("platform");
            // imageUrls is required: an object without this array fails the whole parse and
            // returns null, even when every other field is present.
            JSONArray jsonImages = jsonObject.getJSONArray("imageUrls");

            List<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < jsonImages.length(); ++i) {
                String url = jsonImages.getString(i);
                if (url != null) {
                    imageUrls.add(url);
                }
            }

            // The list is turned back into an array because the constructor takes String[], which
            // it wraps again as a list.
            return new AppResult(
                    packageName,
                    iconUrl,
                    title,
                    description,
                    bannerUrl,
                    imageUrls.toArray(new String[]{}),
                    videoUrl,
                    rateCount,
                    ratePoint,
                    installCount,
                    calltoAction,
                    clickUrl,
                    showReportUrl, platform);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Joins the fields for logging; bannerUrl and platform are not included.
     */
    @NonNull
    @Override
    public String toString() {
        return "AppResult(" +
                packageName + ',' +
                iconUrl + ',' +
                title + ',' +
                description + ',' +
                Arrays.toString(imageUrls.toArray()) +
                videoUrl + ',' +
                rateCount + ',' +
                ratePoint + ',' +
                installCount + ',' +
                callToAction + ',' +
                clickUrl + ',' +
                showReportUrl + ',' +
                '}';
    }

    /**
     * No file descriptors are written, so the flag mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; fields are written in declaration order, with imageUrls as a
     * string list.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(this.packageName);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.bannerUrl);
        parcel.writeStringList(this.imageUrls);
        parcel.writeString(this.videoUrl);
        parcel.writeLong(this.rateCount);
        parcel.writeDouble(this.ratePoint);
        parcel.writeLong(this.installCount);
        parcel.writeString(this.callToAction);
        parcel.writeString(this.clickUrl);
        parcel.writeString(this.showReportUrl);
        parcel.writeString(this.platform);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reordering either side shifts every later
     * field and corrupts the rebuilt object.
     */
    public AppResult(Parcel parcel) {
        this.packageName = parcel.readString();
        this.iconUrl = parcel.readString();
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.bannerUrl = parcel.readString();
        this.imageUrls = parcel.createStringArrayList();
        this.videoUrl = parcel.readString();
        this.rateCount = parcel.readLong();
        this.ratePoint = parcel.readDouble();
        this.installCount = parcel.readLong();
        this.callToAction = parcel.readString();
        this.clickUrl = parcel.readString();
        this.showReportUrl = parcel.readString();
        this.platform = parcel.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild AppResult from a Parcel and to allocate typed
     * arrays of it.
     */
    public static final Creator<AppResult> CREATOR = new Creator<AppResult>() {
        @Override
        public AppResult createFromParcel(Parcel parcel) {
            return new AppResult(parcel);
        }

        @Override
        public AppResult[] newArray(int i) {
            return new AppResult[i];
        }
    };
}
