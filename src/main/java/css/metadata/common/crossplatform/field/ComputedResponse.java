package css.metadata.common.crossplatform.field;

import java.util.function.Function;

/**
 * ComputedResponse The result of a computation, formatted for the host.
 *
 */
public class ComputedResponse<T> {

    /**
     * ABORT tells the host to leave the computed field as it was.
     */
    public enum DependencyType {
        ABORT
    }

    private final Function<? super T, String> formatter;
    private T value;
    private DependencyType dependencyType;

    public ComputedResponse(Function<? super T, String> formatter) {
        this.formatter = formatter;
    }

    /**
     * The response takes the value's type, so that a formatter of Object serves any value.
     */
    @SuppressWarnings("unchecked")
    public <V extends T> ComputedResponse<V> setValue(V value) {
        this.value = value;
        return (ComputedResponse<V>) this;
    }

    public ComputedResponse<T> setDependencyType(DependencyType dependencyType) {
        this.dependencyType = dependencyType;
        return this;
    }

    /**
     * What the host receives: the abort token, DependencyType.ABORT, or the formatted value.
     */
    public Object[] generateSuitableValue() {
        return new Object[] { dependencyType == DependencyType.ABORT ? DependencyType.ABORT : formatter.apply(value) };
    }
}
