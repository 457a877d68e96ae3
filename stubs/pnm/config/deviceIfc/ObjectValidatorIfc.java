package pnm.config.deviceIfc;

/**
 * Stand-in for the host's validator interface: the host calls validate before a write or save.
 */
public interface ObjectValidatorIfc {

    boolean validate(Object[] args);
}
