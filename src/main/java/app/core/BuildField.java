/*
 * Lists build metadata fields. Each one is mapped to a fixed string key that is read through
 * getValue.
 */
package app.core;

public enum BuildField {
    BUILD_DATE("eos_ms_build_date"),
    NAME("eos_ms_name"),
    FLAVOR("eos_ms_flavor"),
    VERSION("eos_ms_app_version"),
    BRANCH("eos_ms_branch"),
    COMMIT_HASH("eos_ms_commit_hash"),
    REVISION("eos_ms_revision");


    private final String value;

    BuildField(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
