/*
 * Abstract text element that carries a map of schemata and a default value, with equality and
 * hashing over just those two fields.
 */
package app.core;

import java.util.Map;

/**
 * Equality and hash use only the schema map and its default, not the TextElement state.
 */
public abstract class SchemataSpec extends TextElement {
    private Map<String, String> schemata;    private String schemata_default;

    public SchemataSpec() {}

    /**
     * Copies the parent state through super and assigns the same map reference, so later changes
     * to that map show in both specs.
     */
    public SchemataSpec(SchemataSpec schemataSpec) {
        super(schemataSpec);
        this.schemata_default = schemataSpec.schemata_default;
        this.schemata = schemataSpec.schemata;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means instances of different subclasses are never equal, even
        // with identical maps.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SchemataSpec schemataSpec = (SchemataSpec) obj;
        Map<String, String> map = this.schemata;
        if (map == null) {
            if (schemataSpec.schemata != null) {
                return false;
            }
        } else if (!map.equals(schemataSpec.schemata)) {
            return false;
        }
        String str = this.schemata_default;
        if (str == null) {
            if (schemataSpec.schemata_default != null) {
                return false;
            }
        } else if (!str.equals(schemataSpec.schemata_default)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Map<String, String> map = this.schemata;
        int i = 0;
        // Nulls count as 0, so a spec with no map and no default hashes to (0+31)*31 + 0 = 961.
        // Equal specs hash alike because both methods read the same two fields.
        int hashCode = ((map == null ? 0 : map.hashCode()) + 31) * 31;
        String str = this.schemata_default;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public final String getSchemataDefault() {
        return this.schemata_default;
    }

    public final Map<String, String> getSchemata() {
        return this.schemata;
    }
}
