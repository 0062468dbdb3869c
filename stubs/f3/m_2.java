// Stand-in for the ads SDK (not served by any registry): the ads client.
package f3;

public final class m_2 {
}
