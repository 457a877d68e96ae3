package css.metadata.common.crossplatform.field;

import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * UnifiedWrappers Conversions between a host field's text and its typed value.
 *
 */
public final class UnifiedWrappers {

    /**
     * Wrapper Reads a field's text as a typed value and writes the value back as text.
     */
    public interface Wrapper<T> {

        T toType(String text);

        String toText(T value);
    }

    private UnifiedWrappers() {
    }

    /**
     * The text holds a decimal code: "2" gives the constant whose code is 2, and the constant
     * gives its text back. No text gives null.
     */
    public static <T> Wrapper<T> integerCodeToType(IntFunction<T> fromCode, Function<T, String> toText) {
        return new Wrapper<T>() {

            public T toType(String text) {
                return text == null || text.isEmpty() ? null : fromCode.apply(Integer.parseInt(text));
            }

            public String toText(T value) {
                return toText.apply(value);
            }
        };
    }
}
