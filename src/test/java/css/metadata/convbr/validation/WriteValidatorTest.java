/*
 * Runs WriteValidator against a fresh configuration and a simulated radio whose answers each test
 * changes through the radio map. The baseline set in openConfiguration passes a write. Each test
 * then alters a field or a radio value and checks whether validate allows the operation.
 */
package css.metadata.convbr.validation;

import static css.metadata.convbr.validation.LimitationTest.answer;
import static css.metadata.convbr.validation.LimitationTest.edit;
import static css.metadata.convbr.validation.LimitationTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import css.core.appservices.cs.ConnectionService;
import css.core.appservices.das.SnmpEngineUtilities;
import css.core.util.CSSUtilities;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class WriteValidatorTest {

    private final Map<String, String> radio = new HashMap<>();

    @Before
    public void openConfiguration() {
        CSSUtilities.load();
        answer("");
        radio.put("brActualTransceiverOptionCardStatus", "1");
        radio.put("brPwrSupplyTypeAct", "11");
        radio.put("brTransciever", "5");
        // The stub keeps this very map, so later puts and removes in a test change what the radio
        // answers.
        SnmpEngineUtilities.setDevice(ConnectionService.getIPAddress(), radio);
    }

    /**
     * The operation name is passed as the only element of the argument array.
     */
    private static boolean validate(String operation) {
        return new WriteValidator().validate(new Object[] { operation });
    }

    @Test
    public void goodWritePassesAndSaveIsNotChecked() {
        assertTrue(validate("write"));
        // An empty radio refuses a write, as radioNotAnsweringRefusesTheWrite shows, yet save and
        // save as still pass.
        radio.clear();
        edit("convbr_site", "brSiteID", "0");
        assertTrue(validate("save"));
        assertTrue(validate("save as"));
    }

    @Test
    public void siteIdOutsideItsInclusiveRangeIsRefused() {
        edit("convbr_site", "brSiteID", "255");
        assertFalse(validate("write"));
        edit("convbr_site", "brSiteID", "254");
        assertTrue(validate("write"));
        // An empty site ID passes as well, and 254 is the highest value accepted.
        edit("convbr_site", "brSiteID", "");
        assertTrue(validate("write"));
    }

    @Test
    public void radioNotAnsweringRefusesTheWrite() {
        radio.remove("brTransciever");
        assertFalse(validate("write"));
    }

    @Test
    public void optionCardNotDetectedIsRefusedAndYesTakesTheRadiosStatus() {
        edit("convbr_hardware", "convBRSacCardOption", "1");
        radio.put("brActualTransceiverOptionCardStatus", "2");
        // Both answers refuse the write, but only yes copies the radio's status, "2", into the
        // field.
        answer("no\n");
        assertFalse(validate("write"));
        assertEquals("1", field("convbr_hardware", "brActualTransceiverOptionCardStatus").get_current_value());
        answer("yes\n");
        assertFalse(validate("write"));
        assertEquals("2", field("convbr_hardware", "brActualTransceiverOptionCardStatus").get_current_value());
    }

    @Test
    public void powerSupplyTypesElevenTwelveAndFifteenSixteenDoNotMix() {
        // Each pair is the radio's actual type first, then the required one.
        String[][] refused = { { "11", "15" }, { "12", "11" }, { "15", "11" }, { "16", "12" } };
        for (String[] pair : refused) {
            radio.put("brPwrSupplyTypeAct", pair[0]);
            edit("convbr_hardware", "brPwrSupplyTypeReq", pair[1]);
            assertFalse(pair[0] + " with " + pair[1], validate("write"));
        }
        radio.put("brPwrSupplyTypeAct", "15");
        edit("convbr_hardware", "brPwrSupplyTypeReq", "15");
        assertTrue(validate("write"));
        // A required 16 on a radio reporting 15 is accepted.
        edit("convbr_hardware", "brPwrSupplyTypeReq", "16");
        assertTrue(validate("write"));
    }

    @Test
    public void summitOneRefusesGrv8000OnAnalog() {
        radio.put("brTransciever", "3");
        // With transceiver code "3", comparator GRV_8000 passes until the station type is set to
        // analog.
        edit("br_infrastructure", "convBRComparator", "7");
        assertTrue(validate("write"));
        edit("convbr_hardware", "brStationType", "1");
        assertFalse(validate("write"));
    }

    @Test
    public void scanningReceiverNeedsOneEnabledChannel() {
        edit("br_options", "convBRScanningReceiver", "1");
        assertFalse(validate("write"));
        // Enabling channel 16, at row index 15, is enough for the write to pass.
        CSSUtilities.getFieldInTable("br_scan", "convBRPersonalityScanState").get(15).set_current_value("1", true);
        assertTrue(validate("write"));
    }
}
