package app.shape;

import json.JsonReader;

/**
 * Interface for a class that parses a value from the current
 * position in a JSON stream reader.
 */
public interface ValueParser<V> {
  /**
   * Scale is applied to the points read, as ShapePathParser does.
   */
  V parse(JsonReader reader, float scale);
}
