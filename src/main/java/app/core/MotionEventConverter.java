/*
 * Converts an Android MotionEvent into a PointerInputEvent with one PointerInputEventData per
 * pointer and keeps pointer ids stable across calls. pointerIds maps platform pointer ids to ids
 * taken from the ever-increasing nextId. stylusPointers marks mouse-tool and hover pointers so
 * that their mapping survives up events. Events must be fed in order through the same instance. A
 * cancel, or a single-pointer event whose tool type or source differs from the last one, clears
 * both maps.
 */
package app.core;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MotionEventConverter {
    /**
     * Tool type and source of the last single-pointer event. The value -1 matches no real tool
     * type, so the first single-pointer event always resets the maps.
     */
    public int lastToolType = -1;
    public int lastSource = -1;

    public final PointerInputEvent convert(MotionEvent motionEvent, Transform2 transform2) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        Intrinsics.checkNotNullParameter(transform2, "positionCalculator");
        int actionMasked = motionEvent.getActionMasked();
        // ACTION_CANCEL (3) drops all mappings and returns null instead of an event.
        if (actionMasked == 3) {
            this.pointerIds.clear();
            this.stylusPointers.clear();
            return null;
        }
        // A single pointer whose tool type or source differs from the previous single-pointer
        // event is treated as a fresh start, so the old mappings are dropped.
        if (motionEvent.getPointerCount() == 1) {
            int toolType = motionEvent.getToolType(0);
            int source = motionEvent.getSource();
            if (toolType != this.lastToolType || source != this.lastSource) {
                this.lastToolType = toolType;
                this.lastSource = source;
                this.stylusPointers.clear();
                this.pointerIds.clear();
            }
        }
        int actionMasked2 = motionEvent.getActionMasked();
        // On ACTION_DOWN (0) or ACTION_POINTER_DOWN (5) a new pointer gets the next id: with
        // nextId 7 it maps to 7 and nextId becomes 8. Tool type 3 (TOOL_TYPE_MOUSE) also marks it
        // in stylusPointers. A pointer that is already mapped keeps its id.
        if (actionMasked2 == 0 || actionMasked2 == 5) {
            int actionIndex = motionEvent.getActionIndex();
            int pointerId = motionEvent.getPointerId(actionIndex);
            SparseLongArray sparseLongArray = this.pointerIds;
            if (sparseLongArray.indexOfKey(pointerId) < 0) {
                long j = this.nextId;
                this.nextId = 1 + j;
                sparseLongArray.put(pointerId, j);
                if (motionEvent.getToolType(actionIndex) == 3) {
                    this.stylusPointers.put(pointerId, true);
                }
            }
        } else if (actionMasked2 == 9) {
            int pointerId2 = motionEvent.getPointerId(0);
            SparseLongArray sparseLongArray2 = this.pointerIds;
            if (sparseLongArray2.indexOfKey(pointerId2) < 0) {
                long j2 = this.nextId;
                this.nextId = 1 + j2;
                sparseLongArray2.put(pointerId2, j2);
            }
        }
        // z is true for hover exit (10), hover move (7) and hover enter (9); z2 is true for
        // ACTION_SCROLL (8).
        boolean z = actionMasked == 10 || actionMasked == 7 || actionMasked == 9;
        boolean z2 = actionMasked == 8;
        // Marking hover pointers keeps a later up event from deleting their mapping.
        if (z) {
            int pointerId3 = motionEvent.getPointerId(motionEvent.getActionIndex());
            this.stylusPointers.put(pointerId3, true);
        }
        // Index of the pointer going up: 0 for ACTION_UP (1), the action index for
        // ACTION_POINTER_UP (6), and -1 otherwise, so that no pointer is excluded.
        int actionIndex2 = actionMasked != 1 ? actionMasked != 6 ? -1 : motionEvent.getActionIndex() : 0;
        this.samples.clear();
        int pointerCount = motionEvent.getPointerCount();
        int i = 0;
        while (true) {
            int i2 = 2;
            if (i >= pointerCount) {
                break;
            }
            // A pointer counts as pressed unless the event is a hover, the pointer is the one
            // lifting, or the event is a scroll with no buttons held.
            boolean z3 = !z && i != actionIndex2 && (!z2 || motionEvent.getButtonState() != 0);
            int pointerId4 = motionEvent.getPointerId(i);
            SparseLongArray sparseLongArray3 = this.pointerIds;
            int indexOfKey = sparseLongArray3.indexOfKey(pointerId4);
            long valueAt;
            // A pointer not seen on a down event still gets a fresh id here, so every sample
            // carries a mapped id.
            if (indexOfKey >= 0) {
                valueAt = sparseLongArray3.valueAt(indexOfKey);
            } else {
                valueAt = this.nextId;
                this.nextId = 1 + valueAt;
                sparseLongArray3.put(pointerId4, valueAt);
            }
            float pressure = motionEvent.getPressure(i);
            long localPosition = AsLiveDataKt.offsetOf(motionEvent.getX(i), motionEvent.getY(i));
            long screenPosition;
            // Pointer 0 uses the raw screen position and recomputes the local position from it.
            // Other pointers read per-pointer raw positions on API 29 and later; on older versions
            // the screen position is derived from the local one instead.
            if (i == 0) {
                screenPosition = AsLiveDataKt.offsetOf(motionEvent.getRawX(), motionEvent.getRawY());
                localPosition = transform2.screenToLocal(screenPosition);
            } else if (Build.VERSION.SDK_INT >= 29) {
                screenPosition = MotionEventApi29Helper.INSTANCE.rawPosition(motionEvent, i);
                localPosition = transform2.screenToLocal(screenPosition);
            } else {
                screenPosition = transform2.localToScreen(localPosition);
            }
            // Maps the Android tool types 1 finger, 2 stylus, 3 mouse and 4 eraser to the values
            // 1, 3, 2 and 4, and any other type to 0.
            switch (motionEvent.getToolType(i)) {
                case 1:
                    i2 = 1;
                    break;
                case 2:
                    i2 = 3;
                    break;
                case 3:
                    i2 = 2;
                    break;
                case 4:
                    i2 = 4;
                    break;
                default:
                    i2 = 0;
                    break;
            }
            // Historical points with NaN or infinite coordinates are dropped, so the list can be
            // shorter than historySize.
            int historySize = motionEvent.getHistorySize();
            ArrayList arrayList = new ArrayList(historySize);
            for (int i3 = 0; i3 < historySize; i3++) {
                float historicalX = motionEvent.getHistoricalX(i, i3);
                float historicalY = motionEvent.getHistoricalY(i, i3);
                if (!Float.isInfinite(historicalX) && !Float.isNaN(historicalX) && !Float.isInfinite(historicalY) && !Float.isNaN(historicalY)) {
                    arrayList.add(new HistoricalChange(motionEvent.getHistoricalEventTime(i3), AsLiveDataKt.offsetOf(historicalX, historicalY)));
                }
            }
            // Scroll events carry a delta made from the horizontal axis (10) and the negated
            // vertical axis (9); a vertical value of 1 gives y -1. Adding 0.0f turns -0.0 into
            // 0.0. All other events use Offset.b.
            long j3 = motionEvent.getActionMasked() == 8 ? AsLiveDataKt.offsetOf(motionEvent.getAxisValue(10), (-motionEvent.getAxisValue(9)) + 0.0f) : Offset.b;
            this.samples.add(new PointerInputEventData(valueAt, motionEvent.getEventTime(), screenPosition, localPosition, z3, pressure, i2, this.stylusPointers.get(motionEvent.getPointerId(i), false), arrayList, j3));
            i++;
        }
        int actionMasked3 = motionEvent.getActionMasked();
        // On an up event the lifting pointer's mapping is removed, unless that pointer is marked
        // in stylusPointers, in which case the mapping is kept.
        if (actionMasked3 == 1 || actionMasked3 == 6) {
            int pointerId5 = motionEvent.getPointerId(motionEvent.getActionIndex());
            if (!this.stylusPointers.get(pointerId5, false)) {
                this.pointerIds.delete(pointerId5);
                this.stylusPointers.delete(pointerId5);
            }
        }
        // Mapped pointers that are missing from this event are removed. Walking from the end keeps
        // the removeAt indexes valid.
        if (this.pointerIds.size() > motionEvent.getPointerCount()) {
            for (int size = this.pointerIds.size() - 1; -1 < size; size--) {
                int keyAt = this.pointerIds.keyAt(size);
                int pointerCount2 = motionEvent.getPointerCount();
                int i4 = 0;
                while (true) {
                    if (i4 < pointerCount2) {
                        if (motionEvent.getPointerId(i4) == keyAt) {
                            break;
                        }
                        i4++;
                    } else {
                        this.pointerIds.removeAt(size);
                        this.stylusPointers.delete(keyAt);
                        break;
                    }
                }
            }
        }
        motionEvent.getEventTime();
        return new PointerInputEvent(this.samples, motionEvent);
    }

    /**
     * Maps platform pointer ids to stable ids. Entries are added on down, on hover enter or when a
     * pointer is first seen, and removed on up or when the pointer is absent.
     */
    public final SparseLongArray pointerIds = new SparseLongArray();
    public final SparseBooleanArray stylusPointers = new SparseBooleanArray();
    /**
     * The next stable id to hand out. It only grows and is not reset when the maps are cleared.
     */
    public long nextId;
    /**
     * Cleared at the start of each call and then refilled, so the same list object is reused.
     */
    public final ArrayList samples = new ArrayList();
}
