package model;

/**
 * The floating icon ad the SDK's query answers (snake_case keys: icon_url, impression_url,
 * click_url, landing_url).
 */
public class AdData {
    private String iconUrl;
    private String impressionUrl;
    private String clickUrl;
    private String landingUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }
}
