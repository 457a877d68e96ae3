package pnm.config.configwindow;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host's window: its fields, its table columns (one field per row) and its GUI.
 */
public class XWindow {

    private final Map<String, XField> fields = new LinkedHashMap<>();
    private final Map<String, List<XField>> columns = new LinkedHashMap<>();
    private Object newGui;

    public Map<String, XField> getFields() {
        return fields;
    }

    public Map<String, List<XField>> getColumns() {
        return columns;
    }

    public Object getNewGui() {
        return newGui;
    }

    public void setNewGui(Object newGui) {
        this.newGui = newGui;
    }
}
