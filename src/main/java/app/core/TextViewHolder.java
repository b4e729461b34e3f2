/*
 * Implements ButtonBinding by holding one TextView that is fixed at construction.
 */
package app.core;

import android.widget.TextView;

public final class TextViewHolder implements ButtonBinding {
   public final TextView textView;


   public TextViewHolder(TextView textView) {
      this.textView = textView;
   }
}
