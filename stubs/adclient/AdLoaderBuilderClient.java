// Stand-in for the ads SDK (not served by any registry): a native-ad loader builder.
package adclient;

public final class AdLoaderBuilderClient extends f3.f0_2 {
}
