// Stand-in for the ads SDK (not served by any registry): the ads client.
package adclient;

public final class AdClientFactory {
}
