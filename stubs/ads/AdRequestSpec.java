// Stand-in for the ads SDK (not served by any registry): an ad request and its builder.
package ads;

public final class AdRequestSpec extends AdRequest {
    public AdRequestSpec(Builder builder) {
        super(builder);
    }

    public static final class Builder extends AdRequest.Builder {
    }
}
