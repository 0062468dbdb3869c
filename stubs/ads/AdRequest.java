// Stand-in for the ads SDK (not served by any registry): an ad request and its builder.
package ads;

public final class AdRequest extends z2.e_2 {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends z2.e_2.a_2 {
    }
}
