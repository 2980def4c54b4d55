/*
 * Holds seven assets of an ad object, each marked with an @Identified id: title, tag, button,
 * images, description, ad-choices and sponsor. Five of them have getters. isValid judges the ad
 * from the images asset alone, and toString prints every asset.
 */
package app.ads;

import android.text.TextUtils;

import app.annotation.Identified;

public class FlowImgThreeAdObject extends AdObject{
    /**
     * The ids are 1 to 4, then 8, 21 and 23; adChoices and sponsor have no getter and appear only
     * in toString.
     */
    @Identified(id = 1)
        private AdAsset.AdAssetText title;
    @Identified(id = 2)
        private AdAsset.AdAssetTag tag;
    @Identified(id = 3)
        private AdAsset.AdAssetButton button;
    @Identified(id = 4)
        private AdAsset.AdAssetImages  images;
    @Identified(id = 8)
        private AdAsset.AdAssetText  desc;
    @Identified(id = 21)
        private AdAsset.AdAssetAdChoices adChoices;
    @Identified(id = 23)
        private AdAsset.AdAssetSponsor  sponsor;

    public AdAsset.AdAssetButton getButton() {
            return this.button;
        }

    public AdAsset.AdAssetText getDesc() {
            return this.desc;
        }

    @Override
        public boolean isValid() {
            // Needs three or more images, each with a non-empty URL, and TextUtils.isEmpty also
            // rejects a null URL. Example: two images give false, three with one blank URL give
            // false, three filled URLs give true, and a null asset or array gives false.
            if (this.images != null && this.images.getImages() != null && this.images.getImages().length >= 3) {
                for (AdAsset.AdAssetImage image : this.images.getImages()) {
                    if (TextUtils.isEmpty(image.getUrl())) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

    public AdAsset.AdAssetImages getImages() {
            return this.images;
        }

    public AdAsset.AdAssetTag getTag() {
            return this.tag;
        }

    public AdAsset.AdAssetText getTitle() {
            return this.title;
        }

    @Override
        public String toString() {
            return new StringBuilder("FlowImgSThreeAdObject(title=").append(this.title).append(", tag=").append(this.tag).append(", button=").append(this.button).append(", images=").append(this.images).append(", desc=").append(this.desc).append(", adchoices=").append(this.adChoices).append(", sponsor=").append(this.sponsor).append(")").toString();
        }
}
