// Stand-in for the ads SDK (not served by any registry): an ad request and its builder.
package ads;

public final class AdRequestSpec extends z2.e_2 {
    public AdRequestSpec(Builder builder) {
        super(builder);
    }

    public static final class Builder extends z2.e_2.a_2 {
    }
}
