package pnm.util;

/**
 * Stand-in for the host's engine: on the console there is no main window.
 */
public class EngineUtilities {

    public static Object getMainApplicationWindow() {
        return null;
    }
}
