/*
 * Represents a latitude/longitude rectangle by its north, south, west and east edges in degrees,
 * with inclusive containment and overlap tests and a kotlinx.serialization serializer.
 * Factory.create checks the edge order before building one; the public constructors and
 * fromGeoCenter build it without those checks. BoundsSerializer writes the four edges as double
 * elements 0 to 3 through write. It reads them back into the constructor that takes a seen mask,
 * which rejects input lacking any edge.
 */
package app.core;

import android.graphics.Point;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class Bounds
{
  /**
   * Spans the whole globe, so it contains every Bounds that passes create's checks.
   */
  public static final Bounds WORLD = Factory.create(90.0, -90.0, -180.0, 180.0);

  private final double north;
  private final double south;
  private final double west;
  private final double east;

  public static final class Factory
  {
    public final KSerializer<Bounds> serializer()
    {
      return Bounds.BoundsSerializer.INSTANCE;
    }

    /**
     * Builds a square around geoCenter in the planar frame of a LocalProjection centred there. The
     * corner at center plus distance on both axes gives north and east, and the corner at center
     * minus distance gives south and west. distance is in the same units as the Point3
     * coordinates, and the result skips create's range checks.
     */
    public static Bounds fromGeoCenter(GeoCoordinates geoCenter, double distance)
    {
      var proj = new LocalProjection(geoCenter);
      var center = proj.toLocal(geoCenter);

      var ne = proj.toGeo(new Point3(center.x + distance, center.y + distance));
      var nor = ne.getLatitude();
      var eas = ne.getLongitude();

      var sw = proj.toGeo(new Point3(center.x - distance, center.y - distance));
      var sou = sw.getLatitude();
      var wes = sw.getLongitude();

      return new Bounds(nor, sou, wes, eas);
    }

    /**
     * Throws IllegalArgumentException unless north is in [-90, 90], south in [-90, north], west in
     * [-180, 180] and east in [west, 180]. Equal edges give a zero-height or zero-width box, but a
     * box with west greater than east is refused. For example, create(10, 20, 0, 5) fails on the
     * south check.
     */
    public static Bounds create(double north, double south, double west, double east)
    {
      if (!((-90.0 <= north) && (north <= 90.0)))
      {
        throw new IllegalArgumentException("Failed requirement.");
      }
      if (!((-90.0 <= south) && (south <= north)))
      {
        throw new IllegalArgumentException("Failed requirement.");
      }
      if (!((-180.0 <= west) && (west <= 180.0)))
      {
        throw new IllegalArgumentException("Failed requirement.");
      }
      if (!((west <= east) && (east <= 180.0)))
      {
        throw new IllegalArgumentException("Failed requirement.");
      }

      return new Bounds(north, south, west, east);
    }
  }

  public static final Factory Companion = new Factory();

  public Bounds(double north, double south, double west, double east)
  {
    this.north = north;
    this.south = south;
    this.west = west;
    this.east = east;
  }

  public final double getNorth()
  {
    return this.north;
  }

  public final double getSouth()
  {
    return this.south;
  }

  public final double getWest()
  {
    return this.west;
  }

  public final double getEast()
  {
    return this.east;
  }

  /**
   * All four comparisons are inclusive, so a Bounds contains itself and any box lying inside it
   * that shares an edge.
   */
  public final boolean contains(Bounds other)
  {
    return (this.north >= other.north &&
            this.south <= other.south &&
            this.west <= other.west &&
            this.east >= other.east);
  }

  /**
   * Two boxes overlap unless one lies wholly above, below, left or right of the other, and edges
   * that only touch count. For example, this (north 10, south 0, west 0, east 10) and other (north
   * 20, south 10, west 5, east 15) overlap, because other.south 10 is not greater than 10.
   */
  public final boolean intersects(Bounds other)
  {
    return !(other.south > this.north ||
             other.north < this.south ||
             other.east < this.west ||
             other.west > this.east);
  }

  @Override
  public final String toString()
  {
    return "Bounds(north=" + this.north + ", south=" + this.south +
           ", west=" + this.west + ", east=" + this.east + ")";
  }

  /**
   * Bits 0 to 3 of seen0 mark north, south, west and east as read. Any missing bit throws a
   * missing-field exception: seen0 7, with east absent, gives 7 & 15 = 7, not 15.
   */
  public Bounds(int seen0, double north, double south, double west, double east)
  {
    if (15 != (seen0 & 15))
    {
      PluginExceptionsKt.throwMissingFieldException(seen0, 15, Bounds.BoundsSerializer.INSTANCE.getDescriptor());
    }

    this.north = north;
    this.south = south;
    this.west = west;
    this.east = east;
  }

  /**
   * Element indices 0 to 3 must match the order of addElement in the static block and the cases in
   * deserialize.
   */
  public static final void write(Bounds self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc)
  {
    output.encodeDoubleElement(serialDesc, 0, self.north);
    output.encodeDoubleElement(serialDesc, 1, self.south);
    output.encodeDoubleElement(serialDesc, 2, self.west);
    output.encodeDoubleElement(serialDesc, 3, self.east);
  }

  public static final class BoundsSerializer implements GeneratedSerializer<Bounds>
  {
    public static final BoundsSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor()
    {
      return descriptor;
    }

    @Override
    public final Bounds deserialize(Decoder decoder)
    {
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();

      int seen = 0;
      boolean more = true;
      double north = 0.0;
      double south = 0.0;
      double west = 0.0;
      double east = 0.0;

      // Runs until the decoder reports -1 for the end of the structure. Each known index stores
      // its value and sets its bit in seen, a repeated index overwrites the earlier value, and any
      // other index throws UnknownFieldException.
      while (more)
      {
        int index = input.decodeElementIndex(desc);
        switch (index)
        {
        case -1 -> more = false;
        case 0 -> {
          north = input.decodeDoubleElement(desc, 0);
          seen |= 1;
        }
        case 1 -> {
          south = input.decodeDoubleElement(desc, 1);
          seen |= 2;
        }
        case 2 -> {
          west = input.decodeDoubleElement(desc, 2);
          seen |= 4;
        }
        case 3 -> {
          east = input.decodeDoubleElement(desc, 3);
          seen |= 8;
        }
        default -> throw new UnknownFieldException(index);
        }
      }

      input.endStructure(desc);
      // The decoded edges are checked only for presence, not for range or order, because create is
      // not called.
      return new Bounds(seen, north, south, west, east);
    }

    @Override
    public final void serialize(Encoder encoder, Bounds value)
    {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");

      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      Bounds.write(value, output, desc);
      output.endStructure(desc);
    }

    @Override
    public final KSerializer<?>[] childSerializers()
    {
      return new KSerializer[] {
          DoubleSerializer.INSTANCE,
          DoubleSerializer.INSTANCE,
          DoubleSerializer.INSTANCE,
          DoubleSerializer.INSTANCE
      };
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers()
    {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static
    {
      INSTANCE = new BoundsSerializer();

      var desc = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.transportation.trees.kdtree.Bounds", (GeneratedSerializer) INSTANCE, 4);
      desc.addElement("north", false);
      desc.addElement("south", false);
      desc.addElement("west", false);
      desc.addElement("east", false);
      descriptor = desc;
    }
  }
}
