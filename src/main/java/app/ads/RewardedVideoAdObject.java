/*
 * Ad object for a rewarded video that holds title, button, desc, video, timeCount and adAvatar
 * assets, each tagged with an Identified id. Getters expose only title, button, desc and adAvatar,
 * while toString prints all six.
 */
package app.ads;

import app.annotation.Identified;

public class RewardedVideoAdObject extends AdObject {
	@Identified(id = 1)
	private AdAsset.AdAssetText title;
	@Identified(id = 3)
	private AdAsset.AdAssetButton button;
	@Identified(id = 8)
	private AdAsset.AdAssetText desc;
	@Identified(id = 6)
	private AdAsset.AdAssetVideo video;
	@Identified(id = 22)
	private AdAsset.AdAssetTimeCount timeCount;
	@Identified(id = 17)
	private AdAsset.AdAssetIcon adAvatar;

	public AdAsset.AdAssetIcon getAdAvatar() {
		return adAvatar;
	}

	public AdAsset.AdAssetButton getButton() {
		return button;
	}

	public AdAsset.AdAssetText getDesc() {
		return desc;
	}

	public AdAsset.AdAssetText getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return new StringBuilder("RewardedVideo3AdObject(title=")
				.append(title)
				.append(", button=")
				.append(button)
				.append(", desc=")
				.append(desc)
				.append(", video=")
				.append(video)
				.append(", timeCount=")
				.append(timeCount)
				.append(", adAvatar=")
				.append(adAvatar)
				.append(")")
				.toString();
	}
}
