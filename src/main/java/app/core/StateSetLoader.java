/*
 * Parses a StateSet XML resource into state entries keyed by id and answers which constraint set
 * id applies to a given state. The constructor reads the StateSet attributes, then pulls parser
 * events until the document ends or the closing StateSet tag is reached. Each State tag starts a
 * new StateEntry stored in states, and each following Variant tag is added to the most recent
 * entry. findConstraintIdForState looks up an entry and returns the id of its first variant whose
 * size bounds match, or the entry's default.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public final class StateSetLoader {
    /**
     * Resource id taken from the StateSet's attribute index 0; stays -1 when the tag has no such
     * attribute.
     */
    public int layoutDescId = -1;
    /**
     * Entries are keyed by their id; put replaces an earlier State that has the same id.
     */
    public final SparseArray<StateEntry> states = new SparseArray<>();

    public static final class StateEntry {
        public int id;
        /**
         * Stays -1 until attribute index 1 supplies a resource id.
         */
        public int defaultConstraintId = -1;
        public final ArrayList<VariantConstraint> variants = new ArrayList<>();

        public StateEntry(Context context, XmlResourceParser parser) {
            // Only attribute indices 0 and 1 are used, in the order that getIndex returns them.
            TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.STATE_ATTRS);
            int indexCount = array.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = array.getIndex(i);
                if (index == 0) {
                    // If the tag has no id attribute, id keeps its initial 0, so all such entries
                    // share key 0 in states.
                    id = array.getResourceId(index, id);
                } else if (index == 1) {
                    int resourceId = array.getResourceId(index, defaultConstraintId);
                    defaultConstraintId = resourceId;
                    String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                    context.getResources().getResourceName(resourceId);
                    "layout".equals(resourceTypeName);
                }
            }
            // The TypedArray is recycled once its values are copied out and is not used
            // afterwards.
            array.recycle();
        }
    }

    public StateSetLoader(Context context, XmlResourceParser parser) {
        new SparseArray<>();
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.STATE_SET_ATTRS);
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            if (index == 0) {
                layoutDescId = array.getResourceId(index, layoutDescId);
            }
        }
        array.recycle();
        try {
            // Parsing continues from the parser's current position and stops at the end of the
            // document or at the closing StateSet tag.
            int eventType = parser.getEventType();
            StateEntry stateEntry = null;
            while (true) {
                // tagKind is reset to 1 on each pass; 1 is also the value kept for a nested
                // StateSet tag. Only 2 (State) and 3 (Variant) lead to any action.
                int tagKind = 1;
                // 1: end of document
                if (eventType == 1) {
                    return;
                }
                // 0: start of document, 2: start tag, 3: end tag
                if (eventType != 0) {
                    if (eventType != 2) {
                        if (eventType == 3 && "StateSet".equals(parser.getName())) {
                            return;
                        }
                    } else {
                        String name = parser.getName();
                        switch (name) {
                            case "State":
                                tagKind = 2;
                                break;
                            case "LayoutDescription":
                                tagKind = 0;
                                break;
                            case "StateSet":
                                break;
                            case "Variant":
                                tagKind = 3;
                                break;
                            default:
                                tagKind = -1;
                                break;
                        }
                        if (tagKind != 2) {
                            if (tagKind == 3) {
                                VariantConstraint variant = new VariantConstraint(context, parser);
                                // A Variant that appears before any State has no entry to attach
                                // to and is dropped.
                                if (stateEntry != null) {
                                    stateEntry.variants.add(variant);
                                }
                            }
                        } else {
                            stateEntry = new StateEntry(context, parser);
                            // stateEntry remains the target for Variant tags until the next State
                            // tag replaces it.
                            states.put(stateEntry.id, stateEntry);
                        }
                    }
                } else {
                    parser.getName();
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns, for a state id, the constraint set id of its first variant that matches width and
     * height -1, or the entry's default when none matches; an unknown id yields -1. For i == -1
     * the first stored entry is used instead of a lookup, and a miss there yields -1 rather than
     * the default.
     */
    public final int findConstraintIdForState(int i) {
        // Both dimensions are -1, so a variant matches only if every bound it sets allows -1. A
        // variant with minWidth 300 fails, and one with no bounds set (all NaN) always matches.
        float f = -1;
        if (-1 == i) {
            StateEntry stateEntry = i == -1 ? this.states.valueAt(0) : this.states.get(-1);
            if (stateEntry != null) {
                int i2 = -1;
                int i3 = 0;
                while (true) {
                    if (i3 >= stateEntry.variants.size()) {
                        break;
                    }
                    if (stateEntry.variants.get(i3).matches(f, f)) {
                        i2 = i3;
                        break;
                    }
                    i3++;
                }
                // For example, with variants [minWidth 300, no bounds], index 1 matches and its
                // constraintSetId is returned; if neither matched, this branch returns -1.
                return -1 == i2 ? -1 : i2 == -1 ? stateEntry.defaultConstraintId : stateEntry.variants.get(i2).constraintSetId;
            }
        } else {
            StateEntry stateEntry2 = this.states.get(i);
            if (stateEntry2 != null) {
                int i4 = 0;
                while (true) {
                    if (i4 >= stateEntry2.variants.size()) {
                        i4 = -1;
                        break;
                    }
                    if (stateEntry2.variants.get(i4).matches(f, f)) {
                        break;
                    }
                    i4++;
                }
                // Here a miss falls back to defaultConstraintId. For example, with a single
                // variant of minHeight 50 the result is the default.
                return i4 == -1 ? stateEntry2.defaultConstraintId : stateEntry2.variants.get(i4).constraintSetId;
            }
        }
        return -1;
    }

    /**
     * Size bounds for one Variant tag, plus the constraint set id that the variant selects; NaN
     * marks a bound that is not set.
     */
    public static final class VariantConstraint {
        public float minWidth;
        public float minHeight;
        public float maxWidth;
        public float maxHeight;
        public int constraintSetId;

        public VariantConstraint(Context context, XmlResourceParser parser) {
            minWidth = Float.NaN;
            minHeight = Float.NaN;
            maxWidth = Float.NaN;
            maxHeight = Float.NaN;
            constraintSetId = -1;
            TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.VARIANT_ATTRS);
            int indexCount = array.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = array.getIndex(i);
                // Index 0 is the constraint set reference; indices 1 to 4 are read as dimensions
                // into maxHeight, minHeight, maxWidth and minWidth, in that order.
                if (index == 0) {
                    int resourceId = array.getResourceId(index, constraintSetId);
                    constraintSetId = resourceId;
                    String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                    context.getResources().getResourceName(resourceId);
                    "layout".equals(resourceTypeName);
                } else if (index == 1) {
                    maxHeight = array.getDimension(index, maxHeight);
                } else if (index == 2) {
                    minHeight = array.getDimension(index, minHeight);
                } else if (index == 3) {
                    maxWidth = array.getDimension(index, maxWidth);
                } else if (index == 4) {
                    minWidth = array.getDimension(index, minWidth);
                }
            }
            array.recycle();
        }

        /**
         * Returns true when width and height lie within every bound that is set. Bounds are
         * inclusive: minWidth 300 accepts 300 and rejects 299.9, and a variant with all bounds NaN
         * accepts any size.
         */
        public final boolean matches(float width, float height) {
            float minWidth = this.minWidth;
            if (!Float.isNaN(minWidth) && width < minWidth) {
                return false;
            }
            float minHeight = this.minHeight;
            if (!Float.isNaN(minHeight) && height < minHeight) {
                return false;
            }
            float maxWidth = this.maxWidth;
            if (!Float.isNaN(maxWidth) && width > maxWidth) {
                return false;
            }
            float maxHeight = this.maxHeight;
            // A NaN bound skips the check, and writing !(height > maxHeight) makes a height equal
            // to maxHeight count as a match.
            return Float.isNaN(maxHeight) || !(height > maxHeight);
        }
    }
}
