/*
 * Static helpers that forward to RenderNode setters, which need Android 10 (API 29); noOp does
 * nothing.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.RenderNode;

public final class RenderNodeUtils2 {

  public static void noOp() {
  }

  public static void setTranslationX(RenderNode node, float dx) {
    node.setTranslationX(dx);
  }

  public static void setOutline(RenderNode node, Outline outline) {
    node.setOutline(outline);
  }
}
