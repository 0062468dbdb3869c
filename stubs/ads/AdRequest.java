// Stand-in for the ads SDK (not served by any registry): an ad request and its builder.
package ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public final Settings settings = new Settings();
    }

    public static final class Settings {
        public final List<String> testDeviceIds = new ArrayList<>();
    }
}
