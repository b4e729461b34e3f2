/*
 * Value style holding gradient colors, a direction that defaults to vertical and a type that
 * defaults to gradient_color. equals and hashCode both use exactly those three fields, each
 * compared in a null-aware way, so equal styles hash alike. equals requires the same runtime
 * class, so an instance of a subclass never equals a GradientColorStyle.
 */
package app.core;

import java.util.List;

public class GradientColorStyle extends ElementBox {
    private List<String> colors;
    private String direction = "vertical";
    private String type = "gradient_color";

    @Override
    public final String getTypeName() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GradientColorStyle gradientColorStyle = (GradientColorStyle) obj;
        List<String> list = this.colors;
        if (list == null) {
            if (gradientColorStyle.colors != null) {
                return false;
            }
        } else if (!list.equals(gradientColorStyle.colors)) {
            return false;
        }
        String str = this.direction;
        if (str == null) {
            if (gradientColorStyle.direction != null) {
                return false;
            }
        } else if (!str.equals(gradientColorStyle.direction)) {
            return false;
        }
        String str2 = this.type;
        if (str2 == null) {
            if (gradientColorStyle.type != null) {
                return false;
            }
        } else if (!str2.equals(gradientColorStyle.type)) {
            return false;
        }
        return true;
    }

    public final List<String> getColors() {
        return this.colors;
    }

    @Override
    public final int hashCode() {
        List<String> list = this.colors;
        // Example: with colors null, the first term is (0 + 31) * 31 = 961. The direction and type
        // hashes are then added, with a multiply by 31 between them.
        int hashCode = ((list == null ? 0 : list.hashCode()) + 31) * 31;
        String str = this.direction;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.type;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String getDirection() {
        return this.direction;
    }

    @Override
    public final String toString() {
        // The text shows colors and direction after the parent's string; type is left out.
        return StringUtils.builderOf(super.toString(), "colors:").append(String.valueOf(this.colors)).append(" direction: ").append(this.direction).toString();
    }
}
