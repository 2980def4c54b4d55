/*
 * Image feed ad model holding title, description, button, tag, images, social text, ad-choices and
 * sponsor assets, each marked with an Identified id. Validity depends only on the image assets, so
 * every text, button or sponsor field may still be null in an ad that counts as valid.
 */
package app.ads;

import android.text.TextUtils;

import app.annotation.Identified;

public class FlowImageAdData extends AdObject {
    @Identified(id = 1)
    private AdAsset.AdAssetText title;

    @Identified(id = 8)
    private AdAsset.AdAssetText desc;

    @Identified(id = 3)
    private AdAsset.AdAssetButton button;

    @Identified(id = 2)
    private AdAsset.AdAssetTag tag;

    @Identified(id = 4)
    private AdAsset.AdAssetImages images;

    @Identified(id = 20)
    private AdAsset.AdAssetText social;

    @Identified(id = 21)
    private AdAsset.AdAssetAdChoices adChoices;

    @Identified(id = 23)
    private AdAsset.AdAssetSponsor sponsor;

    @Override
    public String toString() {
        return "FlowImgBAdObject(" +
                "title=" + title +
                ", tag=" + tag +
                ", button=" + button +
                ", images=" + images +
                ", desc=" + desc +
                ", social=" + social +
                ", adchoices=" + adChoices +
                ", sponsor=" + sponsor +
                ")";
    }

    @Override
    public boolean isValid() {
        // Requires at least one image, and every image must have a non-empty url. Example: two
        // images where one url is "" gives false; a null images asset, a null array or an empty
        // array also gives false.
        if (images != null && images.getImages() != null && images.getImages().length >= 1) {
            for (AdAsset.AdAssetImage it : images.getImages()) {
                if (TextUtils.isEmpty(it.getUrl())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public AdAsset.AdAssetButton getButton() {
        return button;
    }

    public AdAsset.AdAssetText getDesc() {
        return desc;
    }

    public AdAsset.AdAssetImages getImages() {
        return images;
    }

    public AdAsset.AdAssetTag getTag() {
        return tag;
    }

    public AdAsset.AdAssetText getTitle() {
        return title;
    }
}
