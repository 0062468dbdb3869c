// Stand-in for the ads SDK (not served by any registry): holds the ads client.
package adsclient;

public final class MobileAdsHolder {
    public static final MobileAdsHolder instance = new MobileAdsHolder();
    public final MobileAdsService adsService = new MobileAdsService();
}
