// Stand-in for the ads SDK (not served by any registry): a load error.
package ads;

public class AdError {
}
