// Stand-in for the ads SDK (not served by any registry): video options as sent with a request.
package f3;

public class h3_2 {
    public h3_2(Object videoOptions) {
    }
}
