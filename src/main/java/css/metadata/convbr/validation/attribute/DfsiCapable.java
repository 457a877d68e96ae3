/*
 * Converts the DFSI capability setting of the br_infrastructure window between its code and a
 * constant, with ENABLE as 1 and DISABLE as 2. getField joins the host field with getByCode for
 * reading and with the boxed code's text for writing, so setCurrentValue(DISABLE) stores "2".
 */
package css.metadata.convbr.validation.attribute;

import css.core.util.CSSUtilities;
import css.metadata.common.crossplatform.field.UnifiedField;
import css.metadata.common.crossplatform.field.UnifiedWrappers;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum DfsiCapable {

    ENABLE(1),
    DISABLE(2);

    private int code;
    /**
     * Codes must stay unique: Collectors.toMap throws IllegalStateException on a repeated one.
     */
    private static final Map<Integer, DfsiCapable> codeToEnum =
            Arrays.stream(values()).collect(
                    Collectors.toMap(DfsiCapable::getCode, e -> e)
            );

    public static final String DFSI_CAPABLE_FIELD = "convBRDfsiCapable";

    DfsiCapable(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

    /**
     * Codes other than 1 and 2, including 0, give null.
     */
    public static DfsiCapable getByCode(int code) {
        return codeToEnum.get(code);
    }

    /**
     * Codes are written back as decimal text.
     */
    public static UnifiedField<DfsiCapable> getField() {
        return UnifiedField.wrap(CSSUtilities.getField("br_infrastructure", DFSI_CAPABLE_FIELD),
                UnifiedWrappers.integerCodeToType(
                        DfsiCapable::getByCode, e -> e.getCode().toString()));
    }
}
