// Stand-in for the ads SDK (not served by any registry): an ad request and its builder.
package z2;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
        public final b_2 a = new b_2();
    }

    public static final class b_2 {
        public final List<String> a = new ArrayList<>();
    }
}
