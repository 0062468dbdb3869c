// Stand-in for the ads SDK (not served by any registry): the mediation adapter creator.
package adsinternal;

public final class AdRequestInfo {
}
