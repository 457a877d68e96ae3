package css.metadata.common.crossplatform.field;

import java.util.List;
import java.util.stream.Collectors;

import pnm.config.configwindow.XField;
import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

/**
 * UnifiedField A typed view of a host field through a wrapper.
 *
 */
public class UnifiedField<T> {

    private final XField field;
    private final UnifiedWrappers.Wrapper<T> wrapper;

    private UnifiedField(XField field, UnifiedWrappers.Wrapper<T> wrapper) {
        this.field = field;
        this.wrapper = wrapper;
    }

    public static <T> UnifiedField<T> wrap(XField field, UnifiedWrappers.Wrapper<T> wrapper) {
        return new UnifiedField<>(field, wrapper);
    }

    /**
     * One view per row of a table column.
     */
    public static <T> List<UnifiedField<T>> wrap(List<XField> fields, UnifiedWrappers.Wrapper<T> wrapper) {
        return fields.stream().map(field -> wrap(field, wrapper)).collect(Collectors.toList());
    }

    public T getCurrentValue() {
        return wrapper.toType(field.get_current_value());
    }

    /**
     * A change made by code; broadcast tells the host.
     */
    public UnifiedField<T> setCurrentValue(T value) {
        field.set_current_value(wrapper.toText(value), false);
        return this;
    }

    public void broadcast() {
        PnmEventDistributor.generateEvent(
                new PnmEvent("fld2__value_change", new Object[] { field.get_current_value() }), field);
    }

    public boolean isFieldChangedByUser() {
        return field.is_changed_by_user();
    }

    /**
     * Null when nothing was committed yet.
     */
    public T getCommitValue() {
        return wrapper.toType(field.get_commit_value());
    }

    public T getDefaultValue() {
        return wrapper.toType(field.get_default_value());
    }
}
