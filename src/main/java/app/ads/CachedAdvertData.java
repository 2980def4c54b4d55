/*
 * AdvertData variant whose isValid passes only when adObject is present and itself valid. It
 * repeats the parent's Parcel layout field for field, in both its constructor and writeToParcel.
 * Its own CREATOR makes unparceled objects come back as CachedAdvertData rather than as the base
 * class.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;


public class CachedAdvertData extends AdvertData {

	public CachedAdvertData() {}

	/**
	 * Must read in the same order as writeToParcel below and AdvertData's layout; styleId is read
	 * before adObject so that it can be passed to AdObject.fromJson.
	 */
	public CachedAdvertData(Parcel source) {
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
		String extraJson = source.readString();
		if (extraJson != null) {
			extra = com.google.gson.JsonParser.parseString(extraJson).getAsJsonObject();
		}
		impTrackers = source.createTypedArray(ImpTracker.CREATOR);
		clickTrackers = source.createStringArray();
		config = source.readParcelable(Config.class.getClassLoader());
		appExt = source.readParcelable(AppExt.class.getClassLoader());
		entryStat = source.readParcelable(EntryStat.class.getClassLoader());
		String jsonStr = source.readString();
		if (jsonStr != null) {
			adObject = AdObject.fromJson(jsonStr, this.styleId);
		}
	}

	/**
	 * A null adObject gives false, and so does one whose own isValid is false; only a present,
	 * valid object gives true.
	 */
	@Override
	public boolean isValid() {
		if (adObject == null) {
			return false;
		} else if (!adObject.isValid()) { return false; }
		return true;
	}

	@Override
	public int describeContents() {
		return 0;
	}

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
	 * Rebuilds CachedAdvertData from a Parcel, so the subclass and its isValid rule survive the
	 * trip.
	 */
	public static final Parcelable.Creator<CachedAdvertData> CREATOR = new Parcelable.Creator<CachedAdvertData>() {

		@Override
		public CachedAdvertData createFromParcel(Parcel source) {
			return new CachedAdvertData(source);
		}

		@Override
		public CachedAdvertData[] newArray(int size) {
			return new CachedAdvertData[size];
		}
	};
}
