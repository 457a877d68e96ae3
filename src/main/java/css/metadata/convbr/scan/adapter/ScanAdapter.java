package css.metadata.convbr.scan.adapter;

import css.core.util.CSSUtilities;

/**
 * ScanAdapter The GUI of the br_scan window.
 *
 */
public class ScanAdapter {

    private static final String SCAN_WINDOW_NAME = "br_scan";

    /**
     * The value of the column at a channel, 1 to 16.
     */
    public String getFieldValue(String fieldName, int channel) {
        return CSSUtilities.getFieldInTable(SCAN_WINDOW_NAME, fieldName).get(channel - 1).get_current_value();
    }
}
