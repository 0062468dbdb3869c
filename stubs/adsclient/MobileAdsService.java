// Stand-in for the ads SDK (not served by any registry): the ads client.
package adsclient;

public final class MobileAdsService {
}
