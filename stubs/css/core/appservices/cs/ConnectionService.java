package css.core.appservices.cs;

/**
 * Stand-in for the host's connection service: the radio's address comes from the setting
 * convbr.radio.address, this machine by default.
 */
public class ConnectionService {

    public static String getIPAddress() {
        return System.getProperty("convbr.radio.address", "127.0.0.1");
    }
}
