/*
 * Key names for JsonReader.selectName, which returns the index of the matched key in this order.
 */
package app.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class FillKeys {
  public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
