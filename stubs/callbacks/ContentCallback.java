// Stand-in for the ads SDK (not served by any registry): callbacks of a full-screen ad.
package callbacks;

public abstract class ContentCallback extends a1.a_2 {
    public void onDismissed() {
    }

    @Override
    public final void g() {
        onDismissed();
    }
}
