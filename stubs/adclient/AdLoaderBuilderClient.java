// Stand-in for the ads SDK (not served by any registry): collects a native-ad loader's listener,
// ad listener and options; it is also the loader client that the built loader delivers through.
package adclient;

import android.os.RemoteException;

import adinternal.NativeAdListenerWrapper;
import adinternal.NativeAdOptionsParcel;

public class AdLoaderBuilderClient {
    public NativeAdListenerWrapper nativeListener;
    public AdListenerWrapper adListener;
    public NativeAdOptionsParcel options;

    public final void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        nativeListener = listener;
    }

    public final void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public final void setNativeAdOptions(NativeAdOptionsParcel nativeOptions) throws RemoteException {
        options = nativeOptions;
    }

    public final AdLoaderBuilderClient build() throws RemoteException {
        return this;
    }
}
