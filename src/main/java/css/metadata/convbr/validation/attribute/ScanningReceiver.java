/*
 * Converts the convBRScanningReceiver option in br_options between its stored integer codes and
 * the constants ENABLE (1) and DISABLE (2). getField pairs this single field with a decoder that
 * uses the code map and an encoder that writes the code as text.
 */
package css.metadata.convbr.validation.attribute;

import css.core.util.CSSUtilities;
import css.metadata.common.crossplatform.field.UnifiedField;
import css.metadata.common.crossplatform.field.UnifiedWrappers;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum ScanningReceiver {

    ENABLE(1),
    DISABLE(2);

    private int code;
    /**
     * Filled once from values() when the class loads. A duplicated code would make toMap fail
     * class initialisation.
     */
    private static final Map<Integer, ScanningReceiver> codeToEnum =
            Arrays.stream(values()).collect(
                    Collectors.toMap(ScanningReceiver::getCode, e -> e)
            );

    public static final String CONVBR_SCANNING_RECEIVER_FIELD = "convBRScanningReceiver";

    ScanningReceiver(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

    /**
     * Returns null when the code matches no constant.
     */
    public static ScanningReceiver getByCode(int code){
        return codeToEnum.get(code);
    }

    public static UnifiedField<ScanningReceiver> getField() {
        return UnifiedField.wrap(CSSUtilities.getField("br_options", CONVBR_SCANNING_RECEIVER_FIELD),
                UnifiedWrappers.integerCodeToType(
                        ScanningReceiver::getByCode, e -> e.getCode().toString()));
    }
}
