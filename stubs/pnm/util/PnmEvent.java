package pnm.util;

/**
 * Stand-in for the host's event: a name and its parameters.
 */
public class PnmEvent {

    private final String name;
    private final Object[] params;

    public PnmEvent(String name, Object[] params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public Object[] getParams() {
        return params;
    }
}
