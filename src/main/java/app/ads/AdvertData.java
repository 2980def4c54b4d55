/*
 * Holds one ad's fields as Gson maps them from JSON through the SerializedName keys, and carries
 * them across Android Parcels. The Parcel constructor and writeToParcel must stay in step: each
 * field is written and read in the same order, and nested configs go through their own CREATORs.
 * The JSON object extra and the ad object travel as JSON strings. adObject is transient, so Gson
 * skips it; on the Parcel path it is rebuilt from its JSON together with styleId.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * This contains all ad info which can finally turn to an ad object.
 */
public class AdvertData implements Parcelable {
	/**
	 * Gson fills these from the keys named in SerializedName; when a key is missing, object fields
	 * stay null and landingPageVersion stays 0.
	 */
	@SerializedName("impid")
	public String impId;
	@SerializedName("styleid")
	public String styleId;
	@SerializedName("type")
	public String type;
	@SerializedName("order_id")
	public String orderId;
	@SerializedName("sid")
	public String sid;
	@SerializedName("crid")
	public String crid;
	@SerializedName("click_id")
	public String clickId;
	@SerializedName("source")
	public String source;
	@SerializedName("bill_type")
	public String billType;
	@SerializedName("landing_page_version")
	public long landingPageVersion;
	@SerializedName("extra")
	public JsonObject extra;
	@SerializedName("imptrackers")
	public ImpTracker[] impTrackers;
	@SerializedName("clicktrackers")
	public String[] clickTrackers;
	@SerializedName("config")
	public Config config;
	@SerializedName("app_ext")
	public AppExt appExt;
	@SerializedName("entry_stat")
	public EntryStat entryStat;
	/**
	 * Excluded from Gson mapping by transient, but carried over Parcels as the JSON text
	 * AdObject.toJson produces.
	 */
	public transient AdObject adObject;
	public AdvertData() {}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; moving one read on either side
	 * shifts every later value.
	 */
	public AdvertData(Parcel source) {
		impId = source.readString();
		styleId = source.readString();
		type = source.readString();
		orderId = source.readString();
		sid = source.readString();
		crid = source.readString();
		clickId = source.readString();
		this.source = source.readString();
		billType = source.readString();
		landingPageVersion = source.readLong();
		// A null string stands for a missing extra, so extra stays null instead of being parsed.
		String extraJson = source.readString();
		if (extraJson != null) {
			extra = com.google.gson.JsonParser.parseString(extraJson).getAsJsonObject();
		}
		// createTypedArray gives null when a null array was written, so a null impTrackers
		// survives the round trip.
		impTrackers = source.createTypedArray(ImpTracker.CREATOR);
		clickTrackers = source.createStringArray();
		config = source.readParcelable(Config.class.getClassLoader());
		appExt = source.readParcelable(AppExt.class.getClassLoader());
		entryStat = source.readParcelable(EntryStat.class.getClassLoader());
		// adObject is read last and rebuilt with styleId, which must already have been read above.
		String jsonStr = source.readString();
		if (jsonStr != null) {
			adObject = AdObject.fromJson(jsonStr, this.styleId);
		}
	}

	/**
	 * Base data is always reported valid; CachedAdvertData overrides this to require a present,
	 * valid ad object.
	 */
	public boolean isValid() {
		return true;
	}

	/**
	 * Impression tracking settings with their URLs, parcelled as a float, two ints and then the
	 * string array, in the same order in both directions.
	 */
	public static class ImpTracker implements Parcelable {
		@SerializedName("imp_min_rate")
		private float impMinRate;
		@SerializedName("imp_min_time")
		private int impMinTime;
		@SerializedName("imp_dup_time")
		private int impDupTime;
		@SerializedName("urls")
		private String[] urls;

		public float getImpMinRate() {
			return impMinRate;
		}

		public int getImpMinTime() {
			return impMinTime;
		}

		public String[] getUrls() {
			return urls;
		}

		@Override
		public String toString() {
			return new StringBuilder("AdvertData.AdImpTracker(impMinRate=")
					.append(impMinRate)
					.append(", impMinTime=")
					.append(impMinTime)
					.append(", impDupTime=")
					.append(impDupTime)
					.append(", urls=")
					.append(Arrays.deepToString(urls)).append(")").toString();
		}

		public ImpTracker() {}

		public ImpTracker(Parcel source) {
			impMinRate = source.readFloat();
			impMinTime = source.readInt();
			impDupTime = source.readInt();
			urls = source.createStringArray();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeFloat(impMinRate);
			dest.writeInt(impMinTime);
			dest.writeInt(impDupTime);
			dest.writeStringArray(urls);
		}

		public static final Parcelable.Creator<ImpTracker> CREATOR = new Parcelable.Creator<ImpTracker>() {

			@Override
			public ImpTracker createFromParcel(Parcel source) {
				return new ImpTracker(source);
			}

			@Override
			public ImpTracker[] newArray(int size) {
				return new ImpTracker[size];
			}
		};
	}

	/**
	 * Holds a single show_time value, parcelled as one int.
	 */
	public static class Config implements Parcelable {
		@SerializedName("show_time")
		private int showTime;

		public Config() {}

		public Config(Parcel source) {
			showTime = source.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(showTime);
		}

		public static final Creator<Config> CREATOR = new Creator<Config>() {

			@Override
			public Config createFromParcel(Parcel source) {
				return new Config(source);
			}

			@Override
			public Config[] newArray(int size) {
				return new Config[size];
			}
		};
	}

	/**
	 * Parcels its three strings in declaration order, and the Parcel constructor reads them back
	 * in that order.
	 */
	public static class AppExt implements Parcelable {
		@SerializedName("bundle")
		private String bundle;
		@SerializedName("app_name")
		private String appName;
		@SerializedName("icon")
		private String icon;

		public AppExt() {}

		public AppExt(Parcel source) {
			bundle = source.readString();
			appName = source.readString();
			icon = source.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(bundle);
			dest.writeString(appName);
			dest.writeString(icon);
		}

		public static final Creator<AppExt> CREATOR = new Creator<AppExt>() {

			@Override
			public AppExt createFromParcel(Parcel source) {
				return new AppExt(source);
			}

			@Override
			public AppExt[] newArray(int size) {
				return new AppExt[size];
			}
		};
	}

	/**
	 * Holds the entry_play string, parcelled as a single string.
	 */
	public static class EntryStat implements Parcelable {
		@SerializedName("entry_play")
		private String entryPlay;

		public String getEntryPlay() {
			return entryPlay;
		}

		public EntryStat() {

		}

		public EntryStat(Parcel source) {
			entryPlay = source.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(entryPlay);
		}

		public static final Creator<EntryStat> CREATOR = new Creator<EntryStat>() {

			@Override
			public EntryStat createFromParcel(Parcel source) {
				return new EntryStat(source);
			}

			@Override
			public EntryStat[] newArray(int size) {
				return new EntryStat[size];
			}
		};

		@Override
		public String toString() {
			return "AdvertData.EntryStat(entryPlay=" + entryPlay + ")";
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Null strings and arrays are written as nulls, which the Parcel constructor turns back into
	 * null fields. The adObject JSON goes last, after the nested Parcelables, matching the read
	 * order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(impId);
		dest.writeString(styleId);
		dest.writeString(type);
		dest.writeString(orderId);
		dest.writeString(sid);
		dest.writeString(crid);
		dest.writeString(clickId);
		dest.writeString(source);
		dest.writeString(billType);
		dest.writeLong(landingPageVersion);
		// extra is stored as its JSON text, and a null here is what makes the reader skip parsing.
		dest.writeString(extra != null ? extra.toString() : null);
		dest.writeTypedArray(impTrackers, flags);
		dest.writeStringArray(clickTrackers);
		dest.writeParcelable(config, flags);
		dest.writeParcelable(appExt, flags);
		dest.writeParcelable(entryStat, flags);
		if (adObject != null) {
			dest.writeString(AdObject.toJson(adObject));
		} else {
			dest.writeString(null);
		}
	}

	/**
	 * Unparceling through this CREATOR always yields a plain AdvertData; CachedAdvertData supplies
	 * its own CREATOR.
	 */
	public static final Parcelable.Creator<AdvertData> CREATOR = new Parcelable.Creator<AdvertData>() {

		@Override
		public AdvertData createFromParcel(Parcel source) {
			return new AdvertData(source);
		}

		@Override
		public AdvertData[] newArray(int size) {
			return new AdvertData[size];
		}
	};

	/**
	 * Prints every field, including the nested objects; deepToString prints array contents rather
	 * than identities.
	 */
	@Override
	public String toString() {
		return new StringBuilder("AdvertData(impid=")
				.append(impId)
				.append(", styleId=")
				.append(styleId)
				.append(", type=")
				.append(type)
				.append(", orderId=")
				.append(orderId)
				.append(", sid=")
				.append(sid)
				.append(", crid=")
				.append(crid)
				.append(", clickId=")
				.append(clickId)
				.append(", source=")
				.append(source)
				.append(", billType=")
				.append(billType)
				.append(", landingPageVersion=")
				.append(landingPageVersion)
				.append(", extra=")
				.append(extra)
			   .append(", imptrackers=")
			   .append(Arrays.deepToString(impTrackers))
				.append(", clickTrackers=")
				.append(Arrays.deepToString(clickTrackers))
				.append(", config=")
				.append(config)
				.append(", appExt=")
				.append(appExt)
				.append(", entryStat=")
				.append(entryStat)
				.append(", adObject=")
				.append(adObject)
				.append(")")
				.toString();
	}
}
