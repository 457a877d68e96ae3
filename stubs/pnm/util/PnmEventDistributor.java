package pnm.util;

import java.util.Objects;

import pnm.config.configwindow.XField;

/**
 * Stand-in for the host's event distributor: a "fld2__value_change" event on a field sets that
 * field's value from the event's first parameter.
 */
public class PnmEventDistributor {

    public static void generateEvent(PnmEvent event, Object source) {
        if ("fld2__value_change".equals(event.getName()) && source instanceof XField)
            ((XField) source).set_current_value(Objects.toString(event.getParams()[0], null), false);
    }
}
