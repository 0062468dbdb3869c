// Stand-in for the ads SDK (not served by any registry): collects a native-ad loader's listener,
// ad listener and options; it is also the loader client that the built loader delivers through.
package f3;

import android.os.RemoteException;

public class f0_2 {
    public g4.dw nativeListener;
    public j3_2 adListener;
    public g4.dm options;

    public final void O1(g4.dw listener) throws RemoteException {
        nativeListener = listener;
    }

    public final void c1(j3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public final void d3(g4.dm nativeOptions) throws RemoteException {
        options = nativeOptions;
    }

    public final f0_2 b() throws RemoteException {
        return this;
    }

    public final void addNativeAdListener(g4.dw listener) throws RemoteException {
        O1(listener);
    }

    public final void setAdListener(j3_2 listener) throws RemoteException {
        c1(listener);
    }

    public final void setNativeAdOptions(g4.dm nativeOptions) throws RemoteException {
        d3(nativeOptions);
    }

    public final f0_2 build() throws RemoteException {
        return b();
    }
}
