// Stand-in for the ads SDK (not served by any registry): a native-ad loader builder.
package adsclient;

public final class AdLoaderBuilder extends adclient.AdLoaderBuilderClient {
}
