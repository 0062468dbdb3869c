// Stand-in for the ads SDK (not served by any registry): the full-screen callback after a save,
// whose dismissal reports the saved images.
package callback;

import callbacks.ContentCallback;

public abstract class SaveCallback extends ContentCallback {
    public abstract void onImagesSaved();

    @Override
    public final void onDismissed() {
        onImagesSaved();
    }
}
