/*
 * A Property that stores one alpha value in a view tag and applies it to each direct child of a
 * ViewGroup, so an animator can fade the children without touching the group's own alpha.
 */
package app.core;

import android.util.Property;
import android.view.ViewGroup;

import eos.uptrade.ui_components.R;

/** Property that will set the alpha of all children of a View. */
public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

  public ChildrenAlphaProperty(Class<Float> type, String name) {
    super(type, name);
  }

  @Override
  public final Float get(ViewGroup object) {
    Float childrenAlpha = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    // Until the first set there is no tag, so get reports full opacity, 1.
    return childrenAlpha != null ? childrenAlpha : 1f;
  }

  @Override
  public final void set(ViewGroup object, Float value) {
    float alpha = value;
    object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);

    // Only direct children change; deeper descendants are not touched.
    for (int i = 0, c = object.getChildCount(); i < c; i++) {
      object.getChildAt(i).setAlpha(alpha);
    }
  }
}
