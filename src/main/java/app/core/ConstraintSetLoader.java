/*
 * Reads an XML resource that describes layout states, each with size-bounded variants, and
 * switches a ConstraintLayout between their constraint sets as its size or state changes. The
 * constructor walks the parser once. State elements create entries in states keyed by their id,
 * Variant elements attach to the most recent State, and ConstraintSet elements are stored in
 * constraintSets under a parsed id. updateConstraints then picks, for a state id and a size, the
 * first variant whose bounds contain the size and applies its set to the layout. It remembers the
 * current state and variant index, so repeated input that still fits does nothing.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public final class ConstraintSetLoader {
    public final ConstraintLayout constraintLayout;

    /**
     * State id applied last. It starts at -1, so a first call with stateId -1 takes the same-state
     * path of updateConstraints and reads the first stored state.
     */
    public int currentStateId = -1;

    /**
     * Position in the current state's variants of the variant applied last, or -1 when no variant
     * was applied or the state's own set was used.
     */
    public int currentVariantIndex = -1;

    /**
     * States keyed by their id attribute; a later State with the same id replaces the earlier one.
     */
    public final SparseArray<State> states = new SparseArray<>();

    public final SparseArray<androidx.constraintlayout.widget.ConstraintSet> constraintSets = new SparseArray<>();

    /**
     * One Variant element: an optional constraint set from a layout resource plus width and height
     * bounds, where NaN marks a bound as unset.
     */
    public static final class Constraint {

        public androidx.constraintlayout.widget.ConstraintSet constraintSet;

        public float minWidth;

        public float minHeight;

        public int layoutId;

        public float maxWidth;

        public float maxHeight;

        /**
         * Styleable indices 0 to 4 set the layout, max height, min height, max width and min
         * width, and other indices are ignored. A reference whose resource type is not layout
         * leaves constraintSet null, so the variant can match a size but is never applied.
         */
        public Constraint(Context context, XmlResourceParser xmlResourceParser) {
            this.layoutId = -1;
            this.minWidth = Float.NaN;
            this.minHeight = Float.NaN;
            this.maxWidth = Float.NaN;
            this.maxHeight = Float.NaN;
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), LayoutStyleables.VARIANT);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 0) {
                    int resourceId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                    this.layoutId = resourceId;
                    String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                    context.getResources().getResourceName(resourceId);
                    if ("layout".equals(resourceTypeName)) {
                        androidx.constraintlayout.widget.ConstraintSet cVar = new androidx.constraintlayout.widget.ConstraintSet();
                        this.constraintSet = cVar;
                        // The layout is inflated without a parent and cast to ConstraintLayout, so
                        // a layout whose root is another view type throws ClassCastException.
                        cVar.e((ConstraintLayout) LayoutInflater.from(context).inflate(resourceId, null));
                    }
                } else if (index == 1) {
                    this.maxHeight = obtainStyledAttributes.getDimension(index, this.maxHeight);
                } else if (index == 2) {
                    this.minHeight = obtainStyledAttributes.getDimension(index, this.minHeight);
                } else if (index == 3) {
                    this.maxWidth = obtainStyledAttributes.getDimension(index, this.maxWidth);
                } else if (index == 4) {
                    this.minWidth = obtainStyledAttributes.getDimension(index, this.minWidth);
                }
            }
            // The TypedArray is recycled only after the loop, so every index read above is still
            // valid while it is read.
            obtainStyledAttributes.recycle();
        }

        /** Whether the given size lies within the bounds set for this variant; unset bounds are ignored. */
        public final boolean matches(float width, float height) {
            // Bounds are inclusive. With minWidth 600 and maxWidth 900, widths 600 and 900 match
            // while 599 and 901 fail, and height is checked the same way.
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
            if (Float.isNaN(maxHeight) || !(height > maxHeight)) {
                return true;
            }
            return false;
        }
    }

    /**
     * One State element: its id, an optional fallback constraint set from its own layout, and the
     * variants that follow it in the XML.
     */
    public static final class State {

        public int id;

        public androidx.constraintlayout.widget.ConstraintSet constraintSet;

        public int layoutId;

        public final ArrayList<Constraint> variants = new ArrayList<>();

        /**
         * Index 0 sets the id and index 1 the layout. The id keeps its default of 0 when the
         * attribute is absent, so such states share key 0 in the loader's map.
         */
        public State(Context context, XmlResourceParser xmlResourceParser) {
            this.layoutId = -1;
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), LayoutStyleables.STATE);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 0) {
                    this.id = obtainStyledAttributes.getResourceId(index, this.id);
                } else if (index == 1) {
                    int resourceId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                    this.layoutId = resourceId;
                    String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                    context.getResources().getResourceName(resourceId);
                    if ("layout".equals(resourceTypeName)) {
                        androidx.constraintlayout.widget.ConstraintSet cVar = new androidx.constraintlayout.widget.ConstraintSet();
                        this.constraintSet = cVar;
                        cVar.e((ConstraintLayout) LayoutInflater.from(context).inflate(resourceId, null));
                    }
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * i is the XML resource id. The loop stops at the end of the document (event 1) and acts only
     * on start tags (event 2). The state variable holds the latest State so that the Variants
     * after it attach to it.
     */
    public ConstraintSetLoader(Context context, ConstraintLayout constraintLayout, int i) {
        Constraint constraint;
        this.constraintLayout = constraintLayout;
        XmlResourceParser xml = context.getResources().getXml(i);
        try {
            int eventType = xml.getEventType();
            State state = null;
            while (eventType != 1) {
                if (eventType != 0) {
                    if (eventType == 2) {
                        String name = xml.getName();
                        int tag;
                        switch (name) {
                            case "ConstraintSet":
                                tag = 0;
                                break;
                            case "Variant":
                                tag = 1;
                                break;
                            case "StateSet":
                                tag = 2;
                                break;
                            case "layoutDescription":
                                tag = 3;
                                break;
                            case "State":
                                tag = 4;
                                break;
                            default:
                                tag = -1;
                                break;
                        }
                        switch (tag) {
                            case 0:
                                loadConstraintSet(context, xml);
                                break;
                            case 1:
                                // A Variant that appears before any State is parsed and then
                                // dropped.
                                constraint = new Constraint(context, xml);
                                if (state != null) {
                                    state.variants.add(constraint);
                                    break;
                                }
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            case 4:
                                // A State is put in the map as soon as its start tag is read.
                                // Variants added later still show up because the map holds this
                                // same object.
                                state = new State(context, xml);
                                this.states.put(state.id, state);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    xml.getName();
                }
                eventType = xml.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            xml.close();
        }
    }

    public final void loadConstraintSet(Context context, XmlResourceParser parser) {
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        int attributeCount = parser.getAttributeCount();
        int i = 0;
        while (i < attributeCount) {
            String attributeName = parser.getAttributeName(i);
            String attributeValue = parser.getAttributeValue(i);
            if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
                i++;
                continue;
            }
            int identifier;
            if (attributeValue.contains("/")) {
                String idName = attributeValue.substring(attributeValue.indexOf(47) + 1);
                identifier = context.getResources().getIdentifier(idName, "id", context.getPackageName());
            } else {
                identifier = -1;
            }
            // Fall back to a numeric id written after the first character
            int id = (identifier == -1 && attributeValue.length() > 1) ? Integer.parseInt(attributeValue.substring(1)) : identifier;
            constraintSet.j(context, parser);
            this.constraintSets.put(id, constraintSet);
            // The loop ends after the first id attribute, so any later id attribute is ignored.
            break;
        }
    }

    /** Applies the constraints of the state's variant that fits the given size. */
    public final void updateConstraints(float width, float height, int stateId) {
        // index is the scan position in the state's variants and ends as the first matching
        // position or -1.
        int index = 0;
        // Same state as last time: the applied variant stays while it still matches, otherwise the
        // first matching variant is used. For example, with variants [minWidth 600, unbounded],
        // width 500 applies index 1. A later width of 700 keeps index 1 because it still matches,
        // even though index 0 now matches too.
        if (this.currentStateId == stateId) {
            SparseArray<State> sparseArray = this.states;
            // stateId -1 reads the state with the smallest key rather than looking up key -1.
            State state = stateId == -1 ? sparseArray.valueAt(0) : sparseArray.get(this.currentStateId);
            int current = this.currentVariantIndex;
            if (current != -1 && state.variants.get(current).matches(width, height)) {
                return;
            }
            while (true) {
                if (index >= state.variants.size()) {
                    index = -1;
                    break;
                } else if (state.variants.get(index).matches(width, height)) {
                    break;
                } else {
                    index++;
                }
            }
            // No match, or the same position as before, leaves the layout untouched. Unlike the
            // state-change branch, this path never falls back to the state's own set.
            if (this.currentVariantIndex == index) {
                return;
            }
            androidx.constraintlayout.widget.ConstraintSet variantSet = index == -1 ? null : state.variants.get(index).constraintSet;
            if (index != -1) {
                int layoutId = state.variants.get(index).layoutId;
            }
            // A matching variant without a layout set is skipped, and currentVariantIndex keeps
            // its old value.
            if (variantSet == null) {
                return;
            }
            this.currentVariantIndex = index;
            variantSet.b(this.constraintLayout);
        } else {
            // The new state id is recorded before the lookup, so it stays recorded even if nothing
            // is applied. A stateId absent from states makes state null, and the scan then throws
            // NullPointerException.
            this.currentStateId = stateId;
            State state = this.states.get(stateId);
            while (true) {
                if (index >= state.variants.size()) {
                    index = -1;
                    break;
                } else if (state.variants.get(index).matches(width, height)) {
                    break;
                } else {
                    index++;
                }
            }
            androidx.constraintlayout.widget.ConstraintSet cVar;
            // Without a matching variant, the state's own layout set is used and
            // currentVariantIndex becomes -1.
            if (index == -1) {
                cVar = state.constraintSet;
            } else {
                cVar = state.variants.get(index).constraintSet;
            }
            if (index != -1) {
                int layoutId = state.variants.get(index).layoutId;
            }
            // If neither a variant set nor a state set exists, nothing is applied.
            if (cVar == null) {
                return;
            }
            this.currentVariantIndex = index;
            cVar.b(this.constraintLayout);
        }
    }
}
