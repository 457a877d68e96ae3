package pnm.example;

import css.core.appservices.cs.ConnectionService;
import css.core.appservices.das.SnmpEngineUtilities;
import css.core.util.CSSUtilities;
import css.metadata.common.crossplatform.field.ComputedResponse;
import css.metadata.convbr.validation.DfsiTriggeredLimitation;
import css.metadata.convbr.validation.EthernetTriggeredLimitation;
import css.metadata.convbr.validation.StationTypeTriggeredLimitation;
import css.metadata.convbr.validation.WriteValidator;
import css.metadata.convbr.validation.attribute.LimitedCommandsAndStates;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;

/**
 * Example host: does the configuration program's part on the console. Each argument is what the
 * user does, in order: "window.field=value" (a table row: "window.column[row]=value") edits a
 * field as the user, "radio.field=value" gives the radio a value, and "write", "save" or
 * "save as" validates, then commits the fields when allowed. Answers come from standard input.
 */
public class ConvBrExample {

    private static final Map<String, ComputationIfc> TRIGGERS = Map.of(
            "convBRDfsiCapable", new DfsiTriggeredLimitation(),
            "convBRInfrastructureInterface", new EthernetTriggeredLimitation(),
            "brStationType", new StationTypeTriggeredLimitation());

    public static void main(String[] args) {
        CSSUtilities.load();
        Map<String, String> radio = new HashMap<>();
        SnmpEngineUtilities.setDevice(ConnectionService.getIPAddress(), radio);
        for (String arg : args) {
            System.out.println("== " + arg);
            Map<String, String> before = values();
            String[] edit = arg.split("=", 2);
            if (edit.length < 2) {
                boolean allowed = new WriteValidator().validate(new Object[] { arg });
                System.out.println("validate: " + allowed);
                if (allowed)
                    CSSUtilities.getAllFields().forEach(XField::commit);
            } else if (edit[0].startsWith("radio.")) {
                radio.put(edit[0].substring("radio.".length()), edit[1]);
            } else {
                editField(edit[0], edit[1]);
            }
            values().forEach((name, value) -> {
                if (!value.equals(before.get(name)))
                    System.out.println(name + ": " + before.get(name) + " -> " + value);
            });
        }
    }

    private static void editField(String name, String value) {
        String[] parts = name.split("[.\\[\\]]");
        XField xField = parts.length > 2
                ? CSSUtilities.getFieldInTable(parts[0], parts[1]).get(Integer.parseInt(parts[2]) - 1)
                : CSSUtilities.getField(parts[0], parts[1]);
        xField.set_current_value(value, true);
        ComputationIfc computation = TRIGGERS.get(parts[1]);
        if (computation == null)
            return;
        Object result = computation.compute(new Vector<>(), xField)[0];
        System.out.println(computation.getClass().getSimpleName() + ": " + result);
        if (result != ComputedResponse.DependencyType.ABORT)
            CSSUtilities.getField("convbr_wildcards", "limitedCommandsAndStates").set_current_value((String) result, false);
        System.out.println("limited commands and states: " + LimitedCommandsAndStates.getField().getCurrentValue());
    }

    private static Map<String, String> values() {
        Map<String, String> values = new LinkedHashMap<>();
        CSSUtilities.getAllFields().forEach(field -> values.put(field.getName(), String.valueOf(field.get_current_value())));
        return values;
    }
}
