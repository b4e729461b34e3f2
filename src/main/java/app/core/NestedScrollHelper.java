/*
 * Tracks up to two nested-scrolling ancestors of a view, one per scroll type, and forwards start,
 * pre-scroll, scroll, fling and stop events to them. startNestedScroll walks up the parent chain
 * and stores the first ancestor that accepts, in nonTouchParent for type 0 or touchParent for type
 * 1. The dispatch methods then talk to the stored ancestor, and stopNestedScroll notifies it and
 * clears the slot. Ancestors implementing NestedScrollCallbacks receive every type. Other
 * ancestors are reached through NestedScrollCompat only for type 0, and an AbstractMethodError
 * from them is swallowed.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import java.util.Objects;

public final class NestedScrollHelper {
    public final View view;
    public ViewParent nonTouchParent;
    public ViewParent touchParent;
    /**
     * When false, every dispatch returns false and no ancestor search happens. An already stored
     * parent still makes startNestedScroll return true.
     */
    public boolean enabled;
    /**
     * A scratch array used when a caller passes no consumed array. It is allocated on first need
     * and then reused.
     */
    public int[] consumedBuffer;

    public NestedScrollHelper(View view) {
        this.view = view;
    }

    /**
     * Only the type-0 parent is asked. The result is false when disabled, when there is no parent,
     * or when the compat call throws AbstractMethodError.
     */
    public final boolean dispatchNestedFling(float x, float y, boolean consumed) {
        boolean result = false;
        if (this.enabled) {
            ViewParent parent = getParentForType(0);
            result = false;
            if (parent != null) {
                try {
                    result = NestedScrollCompat.onNestedFling(parent, this.view, x, y, consumed);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
        }
        return result;
    }

    /**
     * Same rules as dispatchNestedFling, but calls the parent's pre-fling hook, so a true result
     * means the parent took the fling.
     */
    public final boolean dispatchNestedPreFling(float x, float y) {
        boolean result = false;
        if (this.enabled) {
            ViewParent parent = getParentForType(0);
            result = false;
            if (parent != null) {
                try {
                    result = NestedScrollCompat.onNestedPreFling(parent, this.view, x, y);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
        }
        return result;
    }

    /**
     * Returns true only when the parent reports a non-zero consumed amount on either axis. offset,
     * if given, receives how far the view moved in the window during the call.
     */
    public final boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed,
        int[] offset) {
        boolean changed = false;
        boolean enabled = this.enabled;
        if (enabled) {
            ViewParent parent = this.getParentForType(type);
            if (parent == null) {
                return false;
            }
            if (dx != 0 || dy != 0) {
                View view = this.view;
                int offX = 0, offY = 0;
                if (offset != null) {
                    // The window position is read before and after the parent callback, and the
                    // difference goes back into offset. Example: (10, 200) before and (10, 180)
                    // after gives offset (0, -20).
                    view.getLocationInWindow(offset);
                    offX = offset[0];
                    offY = offset[1];
                }
                int[] buffer;
                if (consumed == null) {
                    buffer = this.consumedBuffer;
                    if (buffer == null) {
                        buffer = new int[2];
                        this.consumedBuffer = buffer;
                    }
                } else {
                    buffer = consumed;
                }
                // The buffer is cleared first so that stale values are not mistaken for
                // consumption by this parent.
                buffer[0] = 0;
                buffer[1] = 0;
                View target = this.view;
                if (parent instanceof NestedScrollCallbacks) {
                    ((NestedScrollCallbacks) parent).onNestedPreScroll(target, dx, dy, buffer, type);
                } else if (type == 0) {
                    try {
                        NestedScrollCompat.onNestedPreScroll(parent, target, dx, dy, buffer);
                    } catch (AbstractMethodError e) {
                        Objects.toString(parent);
                    }
                }
                if (offset != null) {
                    view.getLocationInWindow(offset);
                    int current = offset[0];
                    offset[0] = current - offX;
                    current = offset[1];
                    offset[1] = current - offY;
                }

                if (buffer[0] != 0 || buffer[1] != 0) {
                    changed = true;

                }
            } else {
                // With no movement, offset is reset and the parent is not called.
                if (offset != null) {
                    offset[0] = 0;
                    offset[1] = 0;
                }
            }
        }
        return changed;
    }


    public final void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
        int dyUnconsumed, int[] offsetInWindow,
        int type, int[] consumed) {
        dispatchNestedScrollImpl(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, type, consumed);

    }

    /**
     * Returns true whenever a parent exists and any delta is non-zero, whatever the parent
     * consumed. It returns false when disabled, when there is no parent, or when all four deltas
     * are zero.
     */
    public final boolean dispatchNestedScrollImpl(int dxConsumed, int dyConsumed,
        int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        int[] offset;
        if (this.enabled) {
            ViewParent parent = this.getParentForType(type);
            if (parent == null) {
                return false;
            }
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                View view = this.view;
                int offX = 0, offY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offX = offsetInWindow[0];
                    offY = offsetInWindow[1];
                }
                // A caller-supplied consumed array is not cleared, so values added below
                // accumulate onto what it already holds. Only the internal buffer is zeroed.
                if (consumed == null) {
                    offset = this.consumedBuffer;
                    if (offset == null) {
                        offset = new int[2];
                        this.consumedBuffer = offset;
                    }
                    offset[0] = 0;
                    offset[1] = 0;
                } else {
                    offset = consumed;
                }

                View target = this.view;
                if (parent instanceof NestedScrollCallbacks2) {
                    ((NestedScrollCallbacks2) parent).dispatchNestedScrollImpl(target, dxConsumed,
                        dyConsumed, dxUnconsumed, dyUnconsumed, type, offset);
                } else {
                    // These parents cannot report consumption, so all unconsumed distance is
                    // recorded as consumed. Example: consumed {0, 0} with dyUnconsumed 15 becomes
                    // {0, 15}.
                    offset[0] += dxUnconsumed;
                    offset[1] += dyUnconsumed;
                    if (parent instanceof NestedScrollCallbacks) {
                        ((NestedScrollCallbacks) parent).dispatchNestedScroll(target, dxConsumed,
                            dyConsumed, dxUnconsumed, dyUnconsumed, type);
                    } else if (type == 0) {
                        try {
                            NestedScrollCompat.onNestedScroll(parent, target, dxConsumed, dyConsumed,
                                dxUnconsumed, dyUnconsumed);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                        }
                    }
                }
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    int current = offsetInWindow[0];
                    offsetInWindow[0] = current - offX;
                    current = offsetInWindow[1];
                    offsetInWindow[1] = current - offY;
                }
                return true;
            } else {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
        }
        return false;
    }

    /**
     * Type 0 maps to nonTouchParent and type 1 to touchParent. Any other type has no parent, which
     * makes every dispatch for it return false.
     */
    public final ViewParent getParentForType(int type) {
        if (type != 0) {
            if (type != 1) {
                return null;
            } else {
                return this.touchParent;
            }
        } else {
            return this.nonTouchParent;
        }
    }

    public final boolean hasNestedScrollingParent(int type) {
        ViewParent parent = this.getParentForType(type);
        boolean result = parent != null;
        return result;
    }

    /**
     * The second argument, axes, selects the parent slot and is also what the existing-parent
     * check and the compat gate look at. The first argument is only handed to the callbacks. If
     * axes is neither 0 nor 1, an accepting ancestor still yields true, but nothing is stored.
     */
    public final boolean startNestedScroll(int type, int axes) {
        boolean result = this.hasNestedScrollingParent(axes);
        if (result) {
            return true;
        } else if (this.enabled) {
            View view = this.view;
            View child = view;
            ViewParent parent;
            parent = view.getParent();
            // child follows the most recent View ancestor, so each callback gets the direct child
            // of the parent that contains the scrolling view.
            while (parent != null) {
                boolean accepted = false;
                if (parent instanceof NestedScrollCallbacks) {
                    accepted = ((NestedScrollCallbacks) parent).onStartNestedScroll(child,
                        view, type, axes);
                } else if (axes == 0) {
                    try {
                        accepted = NestedScrollCompat.onStartNestedScroll(parent, child,
                            view, type);
                    } catch (AbstractMethodError e) {
                        Objects.toString(parent);
                    }
                }
                if (accepted) {
                    if (axes != 0) {
                        if (axes == 1) {
                            this.touchParent = parent;
                        }
                    } else {
                        this.nonTouchParent = parent;
                    }
                    if (parent instanceof NestedScrollCallbacks) {
                        ((NestedScrollCallbacks) parent).onNestedScrollAccepted(child, view,
                            type, axes);

                    } else if (axes == 0) {
                        try {
                            NestedScrollCompat.onNestedScrollAccepted(parent, child, view, type);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                        }
                    }


                    return true;
                } else {
                    if (parent instanceof View) {
                        child = (View) parent;
                    }
                    parent = parent.getParent();
                }
            }
            return false;
        }

        return false;
    }

    /**
     * Notifies the stored parent for this type, then clears that slot so a later startNestedScroll
     * searches again. Without a stored parent, this does nothing.
     */
    public final void stopNestedScroll(int type) {
        ViewParent parent = this.getParentForType(type);
        if (parent != null) {
            if (parent instanceof NestedScrollCallbacks) {
                ((NestedScrollCallbacks)parent).onStopNestedScroll(type, this.view);
            } else if (type == 0) {
                try {
                    NestedScrollCompat.onStopNestedScroll(parent, this.view);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }

            if (type != 0) {
                if (type == 1) {
                    this.touchParent = null;
                }
            } else {
                this.nonTouchParent = null;
            }
        }
    }
}
