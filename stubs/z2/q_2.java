// Stand-in for the ads SDK (not served by any registry): video options and their builder.
package z2;

public final class q_2 {
    public final boolean startMuted;

    public q_2(a_2 builder) {
        startMuted = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
