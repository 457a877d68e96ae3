package css.metadata.common_br.validation;

import css.core.util.popup.ErrorPopup;

/**
 * BrUtils Helpers shared by the base radios' validations.
 *
 */
public class BrUtils {

    /**
     * Tells the user that the write is refused because the required power supply type does not
     * fit the radio's actual one.
     */
    public static void handlePowerSupplyTypeReqOnWrite(ErrorPopup errorPopup) {
        errorPopup.display("The required Power Supply Type does not match the Power Supply Type "
                + "detected on device.\nPlease review the configuration and retry the write operation.");
    }
}
