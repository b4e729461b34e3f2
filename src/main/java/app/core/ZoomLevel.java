/*
 * Map position centred on one point at a fixed zoom that never animates. Merging with a
 * non-animating position yields bounds spanning both positions' offsets; an animating position
 * decides the merge itself. It round-trips through a Parcel as the centre followed by the zoom.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Iterator;

public final class ZoomLevel
        implements MapPosition
{
    public final GeoPoint center;
    public final float zoom;

    /**
     * A position built from a bare centre always gets zoom 15; only the Parcel constructor can
     * restore another value.
     */
    public ZoomLevel( final GeoPoint center )
    {
        super();
        this.center = center;
        this.zoom = 15.0F;
    }

    @Override
    public boolean isAnimating()
    {
        return false;
    }

    @Override
    public int getFlags()
    {
        return 0;
    }

    @Override
    public float getZoom()
    {
        return this.zoom;
    }

    @Override
    public GeoPoint getOffset()
    {
        return this.center;
    }

    @Override
    public GeoBounds getLocation()
    {
        // Any call throws, so callers must not ask this position for a location.
        throw new IllegalStateException();
    }

    @Override
    public MapPosition merge( final MapPosition other )
    {
        // Delegating to the animating side lets that position's own merge rule apply.
        if ( other.isAnimating() )
        {
            return other.merge( this );
        }
        else
        {
            Iterator<GeoPoint> iterable = Arrays.asList(
                    other.getOffset(),
                    this.center
            ).iterator();
            // The bounds cover exactly two points: the other position's offset and this centre.
            GeoBounds bounds = GeoBounds.boundsOf( iterable );
            return new ParcelableBounds( bounds, 0 );
        }
    }

    public static final Parcelable.Creator<ZoomLevel> CREATOR = new Parcelable.Creator<ZoomLevel>()
    {
        @Override
        public ZoomLevel createFromParcel( Parcel in )
        {
            return new ZoomLevel( in );
        }

        @Override
        public ZoomLevel[] newArray( int size )
        {
            return new ZoomLevel[size];
        }
    };

    public ZoomLevel( Parcel in )
    {
        this.center = in.readParcelable( GeoPoint.class.getClassLoader() );
        this.zoom = in.readFloat();
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeParcelable( this.center, flags );
        dest.writeFloat( this.zoom );
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
