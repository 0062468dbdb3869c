// Stand-in for the ads SDK (not served by any registry): the mediation adapter creator.
package adinternal;

public final class AdapterFactory {
}
