/*
 * Checks the three limitation computations against a freshly loaded configuration. Each test edits
 * fields through the shared helpers and queues the confirmation answers on standard input. It then
 * calls compute and compares the first element of the result, which is "1", "2" or the ABORT
 * token, followed by the field values left behind. A refusal is expected to revert fields to their
 * defaults before any commit and to their committed values after one. WriteValidatorTest reuses
 * the static helpers.
 */
package css.metadata.convbr.validation;

import static org.junit.Assert.assertEquals;

import css.core.util.CSSUtilities;
import css.metadata.common.crossplatform.field.ComputedResponse;
import css.metadata.convbr.validation.attribute.LimitedCommandsAndStates;
import css.metadata.convbr.validation.attribute.Scan;
import css.metadata.convbr.validation.attribute.ScanningReceiver;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;

public class LimitationTest {

    static final String HARDWARE = "convbr_hardware";
    static final String INFRASTRUCTURE = "br_infrastructure";

    @Before
    public void openConfiguration() {
        // Reloads every window for each test, so edits and commits from an earlier test never
        // carry over. The empty input makes any unplanned question read end of input, which the
        // console popup takes as no.
        CSSUtilities.load();
        answer("");
    }

    /**
     * Replaces standard input. The console popup reads one line per question, so each queued line
     * answers the next prompt in order.
     */
    static void answer(String answers) {
        System.setIn(new ByteArrayInputStream(answers.getBytes()));
    }

    static XField field(String window, String name) {
        return CSSUtilities.getField(window, name);
    }

    /**
     * Marks the change as made by the user, which is what makes the computations ask. Passing
     * false instead marks it as made by code.
     */
    static void edit(String window, String name, String value) {
        field(window, name).set_current_value(value, true);
    }

    /**
     * Passes an empty argument list and null as the second argument, and keeps only the first
     * element of the result.
     */
    private static Object compute(ComputationIfc computation) {
        return computation.compute(new Vector<>(), null)[0];
    }

    private static void analogEthernet() {
        edit(HARDWARE, "brStationType", "1");
        edit(INFRASTRUCTURE, "convBRInfrastructureInterface", "2");
    }

    private static String value(String window, String name) {
        return field(window, name).get_current_value();
    }

    @Test
    public void dfsiEnabledOnAnalogEthernetAsksAndRevertsOnRefusal() {
        analogEthernet();
        edit(INFRASTRUCTURE, "convBRDfsiCapable", "1");
        // Yes keeps DFSI enabled and gives "2". No gives "1" and sets DFSI back to DISABLE, code
        // "2".
        answer("yes\n");
        assertEquals("2", compute(new DfsiTriggeredLimitation()));
        answer("no\n");
        assertEquals("1", compute(new DfsiTriggeredLimitation()));
        assertEquals("2", value(INFRASTRUCTURE, "convBRDfsiCapable"));
    }

    @Test
    public void dfsiChangedByCodeIsConfirmedWithoutAsking() {
        analogEthernet();
        // A change made by code is not questioned, so the queued no is never read.
        field(INFRASTRUCTURE, "convBRDfsiCapable").set_current_value("1", false);
        answer("no\n");
        assertEquals("2", compute(new DfsiTriggeredLimitation()));
    }

    @Test
    public void dfsiDisabledGivesGeneralOnAstroCaiAndAbortsOtherwise() {
        // Nothing is edited before this call, so it runs on the loaded defaults.
        assertEquals("1", compute(new DfsiTriggeredLimitation()));
        edit(HARDWARE, "brStationType", "1");
        assertEquals(ComputedResponse.DependencyType.ABORT, compute(new DfsiTriggeredLimitation()));
    }

    @Test
    public void ethernetOnAnalogWithDfsiOrGrv8000Asks() {
        analogEthernet();
        edit(INFRASTRUCTURE, "convBRDfsiCapable", "1");
        answer("yes\n");
        assertEquals("2", compute(new EthernetTriggeredLimitation()));
        edit(INFRASTRUCTURE, "convBRDfsiCapable", "2");
        edit(INFRASTRUCTURE, "convBRComparator", "7");
        answer("yes\n");
        assertEquals("2", compute(new EthernetTriggeredLimitation()));
    }

    @Test
    public void ethernetRefusedRevertsToDefaults() {
        analogEthernet();
        edit(INFRASTRUCTURE, "convBRDfsiCapable", "1");
        answer("no\n");
        assertEquals("1", compute(new EthernetTriggeredLimitation()));
        assertEquals("2", value(INFRASTRUCTURE, "convBRDfsiCapable"));
        assertEquals("1", value(INFRASTRUCTURE, "convBRInfrastructureInterface"));
    }

    @Test
    public void ethernetRefusedRevertsToCommittedValues() {
        analogEthernet();
        edit(INFRASTRUCTURE, "convBRDfsiCapable", "1");
        // Commit also clears the changed-by-user flag, hence the second edit of the same value to
        // make the change count as the user's again.
        CSSUtilities.getAllFields().forEach(XField::commit);
        edit(INFRASTRUCTURE, "convBRDfsiCapable", "1");
        answer("no\n");
        assertEquals("1", compute(new EthernetTriggeredLimitation()));
        assertEquals("1", value(INFRASTRUCTURE, "convBRDfsiCapable"));
        assertEquals("2", value(INFRASTRUCTURE, "convBRInfrastructureInterface"));
    }

    @Test
    public void withoutEthernetTheLimitationDoesNotApply() {
        edit(HARDWARE, "brStationType", "1");
        edit(INFRASTRUCTURE, "convBRDfsiCapable", "1");
        // Two yes answers are queued, so any question from either computation would be accepted,
        // yet both still give "1".
        answer("yes\nyes\n");
        assertEquals("1", compute(new EthernetTriggeredLimitation()));
        assertEquals("1", compute(new StationTypeTriggeredLimitation()));
    }

    @Test
    public void analogStationTypeAsksAndSetsAstroCaiOnRefusal() {
        analogEthernet();
        edit(INFRASTRUCTURE, "convBRComparator", "7");
        answer("yes\n");
        assertEquals("2", compute(new StationTypeTriggeredLimitation()));
        // Refusing sets the station type to ASTRO_CAI, code "2".
        answer("no\n");
        assertEquals("1", compute(new StationTypeTriggeredLimitation()));
        assertEquals("2", value(HARDWARE, "brStationType"));
    }

    @Test
    public void typedFieldsReadAndWriteCodes() {
        LimitedCommandsAndStates.getField().setCurrentValue(LimitedCommandsAndStates.GTR_INTERFERENCING_TO_GRV);
        assertEquals("2", value("convbr_wildcards", "limitedCommandsAndStates"));
        // Sixteen rows, one per channel, so index 15 is channel 16.
        assertEquals(16, Scan.getFields().size());
        Scan.getFields().get(15).setCurrentValue(Scan.ENABLE);
        assertEquals("1", CSSUtilities.getFieldInTable("br_scan", Scan.SCAN_STATE).get(15).get_current_value());
        edit("br_options", "convBRScanningReceiver", "1");
        assertEquals(ScanningReceiver.ENABLE, ScanningReceiver.getField().getCurrentValue());
    }
}
