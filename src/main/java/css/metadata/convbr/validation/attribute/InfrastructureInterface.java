/*
 * Maps the interface setting of br_infrastructure between the field's decimal text and a constant,
 * with V24 as 1 and ETHERNET as 2. Lookups by code go through a map built once from values().
 * getField wraps the host field, so reading "2" yields ETHERNET and writing V24 stores "1".
 */
package css.metadata.convbr.validation.attribute;

import css.core.util.CSSUtilities;
import css.metadata.common.crossplatform.field.UnifiedField;
import css.metadata.common.crossplatform.field.UnifiedWrappers;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum InfrastructureInterface {

    V24(1),
    ETHERNET(2);

    private int code;
    /**
     * Codes must stay unique: Collectors.toMap throws IllegalStateException on a repeated one.
     */
    private static final Map<Integer, InfrastructureInterface> codeToEnum =
            Arrays.stream(values()).collect(
                    Collectors.toMap(InfrastructureInterface::getCode, e -> e)
            );

    public static final String INFRASTRUCTURE_INTERFACE_FIELD = "convBRInfrastructureInterface";

    InfrastructureInterface(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

    /**
     * Returns null rather than throwing for an unknown code, so a caller comparing the result to a
     * constant finds no match.
     */
    public static InfrastructureInterface getByCode(int code) {
        return codeToEnum.get(code);
    }

    /**
     * Codes are written back as decimal text.
     */
    public static UnifiedField<InfrastructureInterface> getField() {
        return UnifiedField.wrap(CSSUtilities.getField("br_infrastructure", INFRASTRUCTURE_INTERFACE_FIELD),
                UnifiedWrappers.integerCodeToType(
                        InfrastructureInterface::getByCode, e -> e.getCode().toString()));
    }
}
