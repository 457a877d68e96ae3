package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the host's logger: hands on to java.util.logging.
 */
public class CssLogger {

    private final Logger logger;

    private CssLogger(Class<?> owner) {
        logger = Logger.getLogger(owner.getName());
    }

    public static CssLogger getCssLogger(Class<?> owner) {
        return new CssLogger(owner);
    }

    public void enter(String method, Object[] params) {
        logger.entering(logger.getName(), method, params);
    }

    public void exit(String method) {
        logger.exiting(logger.getName(), method);
    }

    public void exit(String method, Object result) {
        logger.exiting(logger.getName(), method, result);
    }

    public void error(String message, Throwable thrown) {
        logger.log(Level.SEVERE, message, thrown);
    }
}
