/*
 * Parcelable options for drawing a polyline. It holds points, width, color, z-index, visibility,
 * geodesic and clickable flags, start and end caps, a joint type, a pattern and a list of styled
 * spans kept in holes. Both constructors start from the same defaults. writeToParcel writes each
 * field under its own numbered id, from 2 to 13, between a begin and a finish header call.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();

    /**
     * The only final field: the no-arg constructor gives an empty list, and the other constructor
     * stores the caller's list as given.
     */
    public final List points;
    public float width;
    public int color;
    public float zIndex;
    public boolean visible;
    public boolean geodesic;
    public boolean clickable;
    public LineCap startCap;
    public LineCap endCap;
    public int jointType;
    public List pattern;
    public List holes;

    public PolylineOptions() {
        this.width = 10.0f;
        this.color = -16777216;
        this.zIndex = 0.0f;
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.startCap = new ButtLineCap();
        this.endCap = new ButtLineCap();
        this.jointType = 0;
        this.pattern = null;
        this.holes = new ArrayList();
        this.points = new ArrayList();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // r is passed back unchanged to finishObjectHeader at the end, so every field must be
        // written between these two calls.
        int r = SharedHelpers.beginObjectHeader(20293, parcel);

        SharedHelpers.writeList(parcel, 2, this.points);

        float width = this.width;
        // Each 4-byte scalar is preceded by a header with its field id and size 4. Booleans go out
        // as int 1 or 0.
        SharedHelpers.writeHeader(3, 4, parcel);
        parcel.writeFloat(width);

        int col = this.color;
        SharedHelpers.writeHeader(4, 4, parcel);
        parcel.writeInt(col);

        float z = this.zIndex;
        SharedHelpers.writeHeader(5, 4, parcel);
        parcel.writeFloat(z);

        boolean vis = this.visible;
        SharedHelpers.writeHeader(6, 4, parcel);
        parcel.writeInt(vis ? 1 : 0);

        boolean geo = this.geodesic;
        SharedHelpers.writeHeader(7, 4, parcel);
        parcel.writeInt(geo ? 1 : 0);

        boolean clk = this.clickable;
        SharedHelpers.writeHeader(8, 4, parcel);
        parcel.writeInt(clk ? 1 : 0);

        // Caps are written through toParcelable, so a cap must be set here; both constructors
        // ensure that with ButtLineCap defaults.
        SharedHelpers.writeParcelable(parcel, 9, this.startCap.toParcelable(), i);
        SharedHelpers.writeParcelable(parcel, 10, this.endCap.toParcelable(), i);

        int jt = this.jointType;
        SharedHelpers.writeHeader(11, 4, parcel);
        parcel.writeInt(jt);

        SharedHelpers.writeList(parcel, 12, this.pattern);

        // The spans are written as a rebuilt list, not as stored. Each SpanStroke keeps its
        // colors, stamp and segments, but takes this polyline's width and visible flag. A span of
        // width 3 on a polyline of width 12 is written with width 12.
        List<PolylineStyle> holesStyled = this.holes;
        int count = holesStyled.size();
        List<PolylineStyle> holesSimple = new ArrayList(count);
        for (PolylineStyle s : holesStyled) {
            // A span whose style is not a SpanStroke throws ClassCastException here and aborts the
            // whole write.
            SpanStroke st = (SpanStroke) s.style;
            float sw = st.width;
            Integer col1 = st.fromColor;
            Integer col2 = st.toColor;
            Pair<Integer, Integer> cols = new Pair(col1, col2);
            // Unboxing the Pair's Integer fields throws NullPointerException if either color is
            // null.
            int from = cols.first;
            int to = cols.second;
            SpanStamp pt = st.stamp;
            // each span is rewritten with the polyline's own width and visibility
            holesSimple.add(new PolylineStyle(
                new SpanStroke(this.width, from, to, this.visible, pt),
                s.segments
            ));
        }
        SharedHelpers.writeList(parcel, 13, holesSimple);

        SharedHelpers.finishObjectHeader(r, parcel);
    }

    /**
     * Defaults are set first, then overwritten. A null startCap, endCap or holes keeps the
     * default, while a null pattern or points stays null.
     */
    public PolylineOptions(ArrayList points, float width, int color, float zIndex, boolean visible, boolean geodesic, boolean clickable, LineCap startCap, LineCap endCap, int jointType, ArrayList pattern, ArrayList holes) {
        this.width = 10.0f;
        this.color = -16777216;
        this.zIndex = 0.0f;
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.startCap = new ButtLineCap();
        this.endCap = new ButtLineCap();
        this.jointType = 0;
        this.pattern = null;
        this.holes = new ArrayList();
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        if (startCap != null) {
            this.startCap = startCap;
        }
        if (endCap != null) {
            this.endCap = endCap;
        }
        this.jointType = jointType;
        this.pattern = pattern;
        if (holes != null) {
            this.holes = holes;
        }
    }
}
