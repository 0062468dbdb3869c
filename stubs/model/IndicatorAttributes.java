// Stand-in for the page-indicator library's attributes.
package model;

public final class IndicatorAttributes {
}
