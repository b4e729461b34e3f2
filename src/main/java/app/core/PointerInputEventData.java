/*
 * Holds the data of one pointer input event: identity, timing, positions, pressed state, pressure,
 * pointer type, history and scroll delta. Several longs are packed values that are compared and
 * printed through PointerId and Offset helpers rather than as plain numbers. equals, hashCode and
 * toString walk the fields in the same order, and equals and hashCode cover the same set of
 * fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean issuesEnterExit;
    public final List<HistoricalChange> historical;
    public final long scrollDelta;

    /**
     * historical is stored as passed, not copied, so later changes to that list show up in equals,
     * hashCode and toString.
     */
    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean issuesEnterExit, ArrayList historical, long scrollDelta) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.issuesEnterExit = issuesEnterExit;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
    }

    public PointerInputEventData() {
        throw null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerInputEventData)) {
            return false;
        }
        final PointerInputEventData other1 = (PointerInputEventData) other;
        // id, positionOnScreen, position and scrollDelta go through PointerId.a and Offset.b,
        // while uptime is a plain long compared with !=.
        if (!PointerId.a(this.id, other1.id)) {
            return false;
        }
        if (this.uptime != other1.uptime) {
            return false;
        }
        if (!Offset.b(this.positionOnScreen, other1.positionOnScreen)) {
            return false;
        }
        if (!Offset.b(this.position, other1.position)) {
            return false;
        }
        if (this.down != other1.down) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.pressure, other1.pressure) != 0) {
            return false;
        }
        if (!FloatUtils.m(this.type, other1.type)) {
            return false;
        }
        if (this.issuesEnterExit != other1.issuesEnterExit) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, and List equality needs the same historical changes in
        // the same order.
        if (!Intrinsics.areEqual(this.historical, other1.historical)) {
            return false;
        }
        if (!Offset.b(this.scrollDelta, other1.scrollDelta)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
            final long id = this.id;
            // The hash starts from id times 31; each later field is folded in with multiplier 31
            // in the same order equals checks them.
            int result = Long.hashCode(id) * 31;
            result = CommonUtils.combineHash(this.uptime, result, 31);
            result = CommonUtils.combineHash(this.positionOnScreen, result, 31);
            result = CommonUtils.combineHash(this.position, result, 31);
            // A boolean adds 1 for true or 0 for false before the multiply, so down=true raises
            // the result by 31 over down=false.
            result = (result + (this.down ? 1 : 0)) * 31;
            result = IntMath.hashFloat(this.pressure, result, 31);
            result = IntMath.hashInt(this.type, result, 31);
            result = (result + (this.issuesEnterExit ? 1 : 0)) * 31;
            result = ListHashUtils.hashList(this.historical, result, 31);
            // scrollDelta is added last, without a further multiply by 31.
            return Long.hashCode(this.scrollDelta) + result;
    }

    public String toString() {
            StringBuilder builder = new StringBuilder("PointerInputEventData(id=");
            builder.append(PointerId.b(this.id));
            builder.append(", uptime=");
            builder.append(this.uptime);
            builder.append(", positionOnScreen=");
            builder.append(Offset.i(this.positionOnScreen));
            builder.append(", position=");
            builder.append(Offset.i(this.position));
            builder.append(", down=");
            builder.append(this.down);
            builder.append(", pressure=");
            builder.append(this.pressure);
            builder.append(", type=");
            // Codes 1 to 4 print as Touch, Mouse, Stylus and Eraser; any other code, such as 0 or
            // 5, stays "Unknown".
            String typeName = "Unknown";
            int type = this.type;
            if(type != 1) {
               if(type != 2) {
                  if(type != 3) {
                     if(type == 4) {
                        typeName = "Eraser";
                     }
                  } else {
                     typeName = "Stylus";
                  }
               } else {
                  typeName = "Mouse";
               }
            } else {
               typeName = "Touch";
            }

            builder.append(typeName);
            builder.append(", issuesEnterExit=");
            builder.append(this.issuesEnterExit);
            builder.append(", historical=");
            builder.append(this.historical);
            builder.append(", scrollDelta=");
            builder.append(Offset.i(this.scrollDelta));
            builder.append(')');
            return builder.toString();
    }
}
