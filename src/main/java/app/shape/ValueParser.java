package app.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Interface for a class that parses a value from the current
 * position in a JSON stream reader.
 */
public interface ValueParser<V> {
  /**
   * Scale is applied to the points read, as ShapePathParser does.
   */
  V parse(JsonReader reader, float scale) throws IOException;
}
