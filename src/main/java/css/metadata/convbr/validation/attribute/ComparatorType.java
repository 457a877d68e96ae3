/*
 * Translates the comparator setting of the br_infrastructure window between its decimal code and a
 * constant, with NONE as 0 and GRV_8000 as 7. The lookup map is built from values() during class
 * initialization, once the constants exist. getByCode reads that map. getField hands getByCode and
 * a code-to-text writer to UnifiedWrappers, so the returned view deals in constants instead of
 * text.
 */
package css.metadata.convbr.validation.attribute;

import css.core.util.CSSUtilities;
import css.metadata.common.crossplatform.field.UnifiedField;
import css.metadata.common.crossplatform.field.UnifiedWrappers;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum ComparatorType {

    NONE(0),
    GRV_8000(7);

    private int code;
    /**
     * Codes must stay unique: Collectors.toMap throws IllegalStateException on a repeated one.
     */
    private static final Map<Integer, ComparatorType> codeToEnum =
            Arrays.stream(values()).collect(
                    Collectors.toMap(ComparatorType::getCode, e -> e)
            );

    public static final String COMPARATOR_TYPE_FIELD = "convBRComparator";

    ComparatorType(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

    /**
     * Gives null for any code without a constant, such as 3, so a field holding "3" reads as null.
     */
    public static ComparatorType getByCode(int code) {
        return codeToEnum.get(code);
    }

    /**
     * Codes are written back as decimal text.
     */
    public static UnifiedField<ComparatorType> getField() {
        return UnifiedField.wrap(CSSUtilities.getField("br_infrastructure", COMPARATOR_TYPE_FIELD),
                UnifiedWrappers.integerCodeToType(
                        ComparatorType::getByCode, e -> e.getCode().toString()));
    }
}
