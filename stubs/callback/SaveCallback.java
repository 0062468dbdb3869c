// Stand-in for the ads SDK (not served by any registry): the full-screen callback after a save,
// whose dismissal reports the saved images.
package callback;

public abstract class SaveCallback extends a1.a_2 {
    public abstract void onImagesSaved();

    @Override
    public final void g() {
        onImagesSaved();
    }
}
