/*
 * A subclass of TextInputAdapter that only passes the text input view to its parent constructor.
 */
package app.core;

import eos.uptrade.ui_components.EosUiTextInput;

public class TextInputAdapter2 extends TextInputAdapter {
   public TextInputAdapter2(EosUiTextInput input) {
      super(input);
   }
}
