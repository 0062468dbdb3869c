// Stand-in for the ads SDK (not served by any registry): a load error.
package z2;

public class i_2 {
}
