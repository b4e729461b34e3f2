/*
 * Read-only label, value and image name, with a shared DEFAULT instance and a shared empty array.
 */
package app.core;

public class LabeledValue implements Validatable2 {
  /**
   * DEFAULT is an anonymous subclass whose fields all stay null, so its getLabel returns
   * LocalizedText.DEFAULT.
   */
  public static final LabeledValue DEFAULT = new LabeledValue() { };

  public static final LabeledValue[] EMPTY_ARRAY = new LabeledValue[0];

  private LocalizedText label;

  private String value;

  private String image_name = null;

  public final String getImageName() {
    return image_name;
  }


  /**
   * Never returns null. With no label set it falls back to LocalizedText.DEFAULT.
   */
  public final LocalizedText getLabel() {
    LocalizedText label = this.label;
    return label == null ? LocalizedText.DEFAULT : label;
  }

  public final String getValue() {
    return this.value;
  }

  @Override
  public final String toString() {
    // Prints the raw label field, so a missing label shows as null here even though getLabel
    // substitutes a default.
    return LabeledValue.class.getSimpleName() + "{value=" + this.value + ", label=" + this.label + "}";
  }
}
