/*
 * Reads one shape path from a Lottie JSON stream: the closed flag, the vertices and the in and out
 * tangents, with each point list scaled. It turns these into a start vertex plus one cubic curve
 * per edge. Tangents are stored relative to their vertex, so each curve's control points are the
 * vertex plus its tangent. A closed path gets one extra curve back to the first vertex.
 */
package app.shape;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;

import com.airbnb.lottie.parser.moshi.JsonReader;

import com.airbnb.lottie.model.content.ShapeData;

import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapePathParser implements ValueParser {
  public static final ShapePathParser INSTANCE = new ShapePathParser();
  /**
   * The order matters: c, v, i and o map to cases 0 to 3 in parse.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

  @Override
  public final ShapeData parse(JsonReader reader, float scale) throws IOException {
    // The object may arrive wrapped in a one-element array.
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
    }
    reader.beginObject();

    List<PointF> pathPoints = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pathPoints = JsonUtils.readPoints(reader, scale);
          break;
        case 2:
          inTangents = JsonUtils.readPoints(reader, scale);
          break;
        case 3:
          outTangents = JsonUtils.readPoints(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three point lists are required; c may be absent, and then the path stays open.
    if (pathPoints == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    // An empty vertex list gives an open shape at the origin with no curves.
    if (pathPoints.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.emptyList());
    }

    // Each tangent list must hold at least as many points as there are vertices; a shorter one
    // throws IndexOutOfBoundsException in the loops below.
    int length = pathPoints.size();
    PointF vertex = pathPoints.get(0);
    // The capacity also fits the closing curve: an open path needs length - 1 entries, a closed
    // one needs length.
    List<CubicCurveData> pointList = new ArrayList<>(length);
    // Each segment runs from the previous vertex (plus its out tangent) to the current vertex (plus its in tangent).
    for (int i = 1; i < length; i++) {
      PointF point = pathPoints.get(i);
      PointF previousPoint = pathPoints.get(i - 1);
      // For example, vertices (0,0) and (10,0) with out tangent (2,0) on the first and in tangent
      // (-2,0) on the second give one curve with control points (2,0) and (8,0), ending at (10,0).
      PointF cp1 = outTangents.get(i - 1);
      PointF cp2 = inTangents.get(i);
      PointF shapeCp1 = MiscUtils.addPoints(previousPoint, cp1);
      PointF shapeCp2 = MiscUtils.addPoints(point, cp2);
      pointList.add(new CubicCurveData(shapeCp1, shapeCp2, point));
    }
    if (closed) {
      PointF point = pathPoints.get(0);
      PointF previousPoint = pathPoints.get(length - 1);
      PointF cp1 = outTangents.get(length - 1);
      PointF cp2 = inTangents.get(0);
      PointF shapeCp1 = MiscUtils.addPoints(previousPoint, cp1);
      PointF shapeCp2 = MiscUtils.addPoints(point, cp2);
      pointList.add(new CubicCurveData(shapeCp1, shapeCp2, point));
    }

    return new ShapeData(vertex, closed, pointList);
  }
}
