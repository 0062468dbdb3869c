package state;

/**
 * Counters that pace the interstitial on the grid screen, the one after a save, and the rate
 * prompt.
 */
public final class AdCounters {
    /**
     * All three start at 1 and are shared by every screen for the life of the process.
     */
    public static int interstitialCounter = 1;
    public static int saveCounter = 1;
    public static int rateCounter = 1;

    private AdCounters() {
    }
}
