package css.core.appservices.das;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the radio: each radio, by address, answers the named fields from the values given
 * to it by setDevice. A field the radio doesn't have answers null.
 */
public class SnmpEngineUtilities {

    private static final Map<String, Map<String, String>> devices = new HashMap<>();

    public static void setDevice(String ipAddress, Map<String, String> fieldValues) {
        devices.put(ipAddress, fieldValues);
    }

    public static String[] getDeviceFieldValues(String ipAddress, String[] fieldNames) {
        Map<String, String> device = devices.getOrDefault(ipAddress, Map.of());
        String[] values = new String[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++)
            values[i] = device.get(fieldNames[i]);
        return values;
    }
}
