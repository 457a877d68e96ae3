package pnm.config.configwindow;

/**
 * Stand-in for the host's field: its current value as text, its committed value (null until a
 * commit), its default, its min and max where given, and whether the user made the last change.
 */
public class XField {

    private final String name;
    private final String defaultValue;
    private final Integer minValue;
    private final Integer maxValue;
    private String currentValue;
    private String commitValue;
    private boolean changedByUser;

    public XField(String name, String defaultValue, Integer minValue, Integer maxValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = defaultValue;
    }

    /** The window, the field and, in a table, the row: "br_scan.convBRPersonalityScanState[3]". */
    public String getName() {
        return name;
    }

    public String get_current_value() {
        return currentValue;
    }

    /** A change by the user, or by code when byUser is false. */
    public void set_current_value(String value, boolean byUser) {
        currentValue = value;
        changedByUser = byUser;
    }

    public boolean is_changed_by_user() {
        return changedByUser;
    }

    public String get_commit_value() {
        return commitValue;
    }

    public void commit() {
        commitValue = currentValue;
        changedByUser = false;
    }

    public String get_default_value() {
        return defaultValue;
    }

    public Integer get_min_value() {
        return minValue;
    }

    public Integer get_max_value() {
        return maxValue;
    }
}
