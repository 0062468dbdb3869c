// Stand-in for the ads SDK (not served by any registry): holds the ads client.
package f3;

public final class o {
    public static final o f = new o();
    public final m_2 b = new m_2();
}
