/*
 * Maps a wildcards-window field that stores integer codes 1 and 2 to the constants GENERAL and
 * GTR_INTERFERENCING_TO_GRV. A code lookup is built once when the class loads. getField uses it to
 * turn stored codes into constants, and turns a constant back into its code as a decimal string
 * through the integer-code wrapper.
 */
package css.metadata.convbr.validation.attribute;

import css.core.util.CSSUtilities;
import css.metadata.common.crossplatform.field.UnifiedField;
import css.metadata.common.crossplatform.field.UnifiedWrappers;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum LimitedCommandsAndStates {
    GENERAL(1),
    GTR_INTERFERENCING_TO_GRV(2);

    private Integer code;
    /**
     * Built from values() during class initialisation. Collectors.toMap throws
     * IllegalStateException if two constants share a code, so codes must stay unique.
     */
    private static final Map<Integer, LimitedCommandsAndStates> codeToEnum =
            Arrays.stream(values()).collect(
                    Collectors.toMap(LimitedCommandsAndStates::getCode, states -> states)
            );
    private static final String LIMITED_COMMANDS_AND_STATES_FIELD_NAME = "limitedCommandsAndStates";
    private static final String WILDCARDS_WINDOW_NAME = "convbr_wildcards";

    LimitedCommandsAndStates(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns null for any code with no constant, such as 0 or 3.
     */
    public static LimitedCommandsAndStates getByCode(int code) {
        return codeToEnum.get(code);
    }

    public static UnifiedField<LimitedCommandsAndStates> getField() {
        return UnifiedField.wrap(CSSUtilities.getField(WILDCARDS_WINDOW_NAME, LIMITED_COMMANDS_AND_STATES_FIELD_NAME),
                UnifiedWrappers.integerCodeToType(
                        LimitedCommandsAndStates::getByCode, e -> e.getCode().toString()));
    }
}
