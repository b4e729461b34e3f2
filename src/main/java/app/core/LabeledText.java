/*
 * Pairs a lookup key with display text; toString returns only the display text, never the key.
 */
package app.core;

public final class LabeledText extends AbstractHolder2 {
   public LabeledText(String key, String displayText) {
      super();
      this.key = key;
      this.displayText = displayText;
   }

   @Override
   public final String toString() {
      return this.displayText;
   }

   public final String key;
   public final String displayText;
}
