/*
 * Converts the station type setting between code and constant, with ANALOG as 1 and ASTRO_CAI as
 * 2. Unlike the settings in br_infrastructure, this one lives in the convbr_hardware window.
 * getField pairs that field with getByCode and the code's text, so a view reads "1" as ANALOG.
 */
package css.metadata.convbr.validation.attribute;

import css.core.util.CSSUtilities;
import css.metadata.common.crossplatform.field.UnifiedField;
import css.metadata.common.crossplatform.field.UnifiedWrappers;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum StationType {

    ANALOG(1),
    ASTRO_CAI(2);

    private int code;
    /**
     * Codes must stay unique: Collectors.toMap throws IllegalStateException on a repeated one.
     */
    private static final Map<Integer, StationType> codeToEnum =
            Arrays.stream(values()).collect(
                    Collectors.toMap(StationType::getCode, e -> e)
            );

    public static final String STATION_TYPE_FIELD = "brStationType";

    StationType(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

    /**
     * Unknown codes give null. Empty field text never reaches this method, because the wrapper
     * returns null first.
     */
    public static StationType getByCode(int code) {
        return codeToEnum.get(code);
    }

    /**
     * Codes are written back as decimal text.
     */
    public static UnifiedField<StationType> getField() {
        return UnifiedField.wrap(CSSUtilities.getField("convbr_hardware", STATION_TYPE_FIELD),
                UnifiedWrappers.integerCodeToType(
                        StationType::getByCode, e -> e.getCode().toString()));
    }
}
