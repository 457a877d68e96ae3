package pnm.config.configwindow;

import java.util.Vector;

/**
 * Stand-in for the host's computation interface: the host calls compute when a field changes.
 */
public interface ComputationIfc {

    Object[] compute(Vector<String> args, Object arg1);
}
