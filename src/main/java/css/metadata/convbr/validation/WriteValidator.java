package css.metadata.convbr.validation;

import css.core.appservices.cs.ConnectionService;
import css.core.appservices.das.SnmpEngineUtilities;
import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.core.util.popup.ErrorPopup;
import css.metadata.common_br.validation.BrUtils;
import css.metadata.convbr.scan.adapter.ScanAdapter;
import css.metadata.convbr.validation.attribute.StationType;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.newgui.common.NewGuiUtilities;
import pnm.util.EngineUtilities;
import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

/**
 * This class contains logic to the WRITE EVENT
 *
 *
 */
public class WriteValidator implements ObjectValidatorIfc {

    private static final CssLogger LOG = CssLogger.getCssLogger(WriteValidator.class);
    /*
      * CONVBR nomenclature
    */
    private static final int SUMMIT_I_TRANSCEIVER = 3;
    private static final int SUMMIT_II_TRANSCEIVER = 5;
    /**
     * This value is compared with the parsed value of the convBRComparator field.
     */
    private static final int COMPARATOR_TYPE_GRV_8000 = 7;
    /**
     * Scan channel indexes are inclusive at both ends: 1 to 16, giving 16 channels.
     */
    private static final int FIRST_SCAN_CHANNEL = 1;
    private static final int LAST_SCAN_CHANNEL = 16;

    /**
     * The field is assigned only when the br_scan window exists. Otherwise it keeps whatever value
     * it already held.
     */
    private ScanAdapter scan = null;

    /*
     * (non-Javadoc) This Validate method is invoked for write operations on BR (checks are skipped for save and
     * save as). It checks the site ID range, the Transceiver Option Card against the device, the power supply type,
     * the comparator type supported by the transceiver and the scanning channels.
     *
     * @see pnm.config.deviceIfc.ObjectValidatorIfc#validate(java.lang.Object[])
     */
    public boolean validate(Object[] args) {
        LOG.enter("validate", new Object[] { args });
        final ErrorPopup errorPopUp = new ErrorPopup();
        final String[] fieldNames = new String[3];
        String[] returnStringArray = null;
        int transcieverStatus = 0;
        int transciever = 0;

        // get the power supply type required
        XField field = CSSUtilities.getField("convbr_hardware", "brPwrSupplyTypeReq");
        // This parse runs outside the try block. A non-numeric value therefore throws out of
        // validate instead of returning false.
        int pwsTypeRequired = Integer.parseInt(field.get_current_value());
        int pwsTypeActual = 0;

        // The order matters: the device values are read back by index below (0 status, 1 power
        // supply, 2 transceiver).
        fieldNames[0] = "brActualTransceiverOptionCardStatus";
        fieldNames[1] = "brPwrSupplyTypeAct";
        fieldNames[2] = "brTransciever";

        // Save and save-as skip every check below and always return true.
        if (!"save".equals(args[0]) && !"save as".equals(args[0])) {
            try {
                field = CSSUtilities.getField("convbr_site", "brSiteID");
                Integer min, max;

                if (null != field) {
                    String siteid = field.get_current_value();
                    // An empty or null site ID skips the range check. The min and max bounds are
                    // both inclusive.
                    if (null != siteid && !siteid.equals("")) {
                        min = field.get_min_value();
                        max = field.get_max_value();

                        Integer siteid_intval = Integer.parseInt(siteid);
                        if (siteid_intval < min || siteid_intval > max) {
                            errorPopUp.display("Site ID is not in valid range.");
                            LOG.exit("validate: Site ID is out of range");
                            return (false);
                        }
                    }
                }

                XField comparatorField = CSSUtilities.getField("br_infrastructure", "convBRComparator");

                /*
                 * If TOC present on BR, get value of Transceiver Option Card Status(Actual) & Comparator type for
                 * GRV8000
                 * Summit 1 does not support Comparator type GRV8000 for Analog
                 */
                // Check for transceivers.
                returnStringArray = SnmpEngineUtilities
                    .getDeviceFieldValues(ConnectionService.getIPAddress(), fieldNames);

                // Any null or non-numeric value from the device throws, and the catch turns that
                // into a failed write.
                transcieverStatus = Integer.parseInt(returnStringArray[0]);
                pwsTypeActual = Integer.parseInt(returnStringArray[1]);
                transciever = Integer.parseInt(returnStringArray[2]);
                field = CSSUtilities.getField("convbr_hardware", "convBRSacCardOption");
                if (null != field) {
                    String sacCardOption = field.get_current_value();
                    if (null != sacCardOption) {
                        Integer sacCardOptionInt = Integer.parseInt(sacCardOption);

                        /** Check if the SAC card option is enabled and transceiver option card status is "Not Detected" **/
                        XField tocStatusField = CSSUtilities.getField(
                                "convbr_hardware", "brActualTransceiverOptionCardStatus");
                        if (1 == sacCardOptionInt && 2 == transcieverStatus) {
                            errorPopUp
                                .display("Transceiver Option Card field was set to "
                                        + "Enabled but TOC is Not Detected on device.\nPlease "
                                        + "review the configuration and retry the write operation.");
                            // Whatever the user answers, this write is rejected. A yes only sends
                            // a value-change event carrying the device's status.
                            if (NewGuiUtilities
                                .showYesNoBox(
                                        "The Transceiver Option Card is not detected on device.\nTransceiver Option Card field will be set to Disabled and appropriate dependent parameters configured."
                                                + "\nDo you want to proceed?",
                                        "Transciever Option Card validation",
                                        EngineUtilities.getMainApplicationWindow())) {
                                // The event carries the status read from the device, plus TRUE.
                                Object[] params = new Object[] { returnStringArray[0], Boolean.TRUE };
                                PnmEventDistributor.generateEvent(
                                        new PnmEvent("fld2__value_change", params), tocStatusField);
                            }
                            LOG.exit("validate: Transceiver Option Card is invalid");
                            return false;
                        }
                    }
                }

                // Rejected pairs: actual 11 with required 12, 15 or 16; actual 12 with required
                // 11, 15 or 16; actual 15 or 16 with required 11 or 12.
                if (((pwsTypeActual == 11) && ((pwsTypeRequired == 12)
                        || (pwsTypeRequired == 15) || (pwsTypeRequired
                        == 16)))
                        || ((pwsTypeActual == 12) && ((pwsTypeRequired == 11)
                        || (pwsTypeRequired == 15) || (pwsTypeRequired
                        == 16)))
                        || (((pwsTypeActual == 15) || (pwsTypeActual
                        == 16)) && ((pwsTypeRequired == 11) || (pwsTypeRequired
                        == 12)))) {

                    BrUtils.handlePowerSupplyTypeReqOnWrite(errorPopUp);
                    LOG.exit("validate - Exit validate() return false");
                    return false;
                }

                // There is no null check here. A missing field or value throws, and the write
                // fails through the catch.
                XField stationTypeField = CSSUtilities.getField("convbr_hardware", "brStationType");

                // Summit 1 does not support Comparator type GRV8000 when Station type is Analog.
                if (transciever == SUMMIT_I_TRANSCEIVER && Integer.parseInt(comparatorField
                        .get_current_value()) == COMPARATOR_TYPE_GRV_8000
                        && Integer.parseInt(stationTypeField.get_current_value()) == StationType.ANALOG
                        .getCode().intValue()) {
                    errorPopUp.display("Summit 1 Conventional Base Radio does not support GRV 8000 Comparator Type for Analog.");
                    return false;
                }

                // try to get the NewGui object associated with the scan window
                //
                XWindow scanWindow = CSSUtilities.getWindow("br_scan");
                // When scan stays null, no channel is read. An enabled scanning receiver then
                // always fails the check below.
                if ( null != scanWindow) {
                    // we have the window, now get the adapter
                    //
                    scan = (ScanAdapter) scanWindow.getNewGui();
                }

                field = CSSUtilities.getField("br_options", "convBRScanningReceiver");

                if (null != field) {
                    String scanValueStr = field.get_current_value();
                    // the check only applies when the scanning receiver is enabled
                    //
                    if (null != scanValueStr && scanValueStr.equals("1")) {
                        // The scanning receiver is enabled. In this case we have
                        // to check if at least one channel is set to enabled
                        //
                        boolean found = false;

                        // The loop stops at the first channel whose state is "1"; only one enabled
                        // channel is needed.
                        for (int i = FIRST_SCAN_CHANNEL; i <= LAST_SCAN_CHANNEL; ++i) {
                            if ( null != scan) {
                                String scanningChannelValueStr = scan.getFieldValue(
                                        "convBRPersonalityScanState", i);

                                if ( null != scanningChannelValueStr && true == scanningChannelValueStr.equals("1")) {
                                    // found one enabled channel for scanning
                                    found = true;
                                    break; // no need to continue looking for, we need only one
                                }
                            }
                        }
                        if (!found) {
                            errorPopUp
                                    .display("At least one channel must be enabled for scanning when "
                                            + "Scanning Receiver is Enabled.");
                            LOG.exit("validate: Scanning Receiver is enabled but there is no channels enabled for scanning...");
                            return false;
                        }
                    }

                }

            } catch (Exception e) {
                // Every failure inside the checks, including parse errors and missing fields,
                // rejects the write instead of propagating.
                LOG.error(
                    "validate - return false because exception was caught", e);
                LOG.exit("validate", Boolean.FALSE);
                return false;
            }
        }
        LOG.exit("validate");
        return true;
    }

}
