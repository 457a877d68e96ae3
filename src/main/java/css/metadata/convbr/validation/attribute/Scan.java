/*
 * Maps the scan-state column of the br_scan table, stored as codes 1 (ENABLE) and 2 (DISABLE), to
 * constants. getFields wraps the matching fields with a converter that decodes codes through
 * getByCode and encodes a constant as its code's decimal string, so DISABLE becomes "2".
 */
package css.metadata.convbr.validation.attribute;

import css.core.util.CSSUtilities;
import css.metadata.common.crossplatform.field.UnifiedField;
import css.metadata.common.crossplatform.field.UnifiedWrappers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public enum Scan{
    ENABLE(1),
    DISABLE(2);

    private int code;
    private static final Map<Integer, Scan> codeToEnum =
            Arrays.stream(values()).collect(
                    Collectors.toMap(e -> e.getCode(), Scan -> Scan)
            );
    public static ArrayList list;
    public static final String SCAN_STATE = "convBRPersonalityScanState";

    Scan(int code){
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

    /**
     * An unknown code yields null rather than an exception.
     */
    public static Scan getByCode(int code){
        return codeToEnum.get(code);
    }

    public static List<UnifiedField<Scan>> getFields() {
        // The table's field collection is copied into a new ArrayList before wrapping.
        return UnifiedField.wrap(new ArrayList(CSSUtilities.getFieldInTable("br_scan", SCAN_STATE)),
                UnifiedWrappers.integerCodeToType(
                        Scan::getByCode, e -> e.getCode().toString()));
    }
}
