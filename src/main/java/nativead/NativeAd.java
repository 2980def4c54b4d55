package nativead;

import app.ads.AdAsset;
import app.nativead.NativeAdLoader;

/**
 * The in-house SDK's native ad for one placement: loads through its NativeAdLoader (session) and
 * gives the loaded ad's texts to the view that shows it. A getter answers null without an ad.
 */
public class NativeAd {
    public final NativeAdLoader session;

    /**
     * adType 1 is the small banner's ad, 2 the MREC's.
     */
    public NativeAd(String placementId, int adType) {
        this.session = new NativeAdLoader(placementId, adType);
    }

    public void loadAd() {
        session.startLoading();
    }

    public String getTitle() {
        AdAsset.AdAssetText title = session.getCallToActionAsset();
        return title == null ? null : title.getText();
    }

    public String getBody() {
        AdAsset.AdAssetText desc = session.getPrimaryMediaInfo();
        return desc == null ? null : desc.getText();
    }

    public String getTag() {
        AdAsset.AdAssetTag tag = session.getTextAsset();
        return tag == null ? null : tag.getText();
    }

    public String getCallToAction() {
        AdAsset.AdAssetButton button = session.getImageAsset();
        return button == null ? null : button.getText();
    }
}
