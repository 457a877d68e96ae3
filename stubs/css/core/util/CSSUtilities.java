package css.core.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Stand-in for the host's utilities: loads the radio's windows and fields from
 * convbr_windows.txt, as the host loads the radio's metadata, and finds them by name.
 */
public class CSSUtilities {

    private static final Map<String, XWindow> windows = new LinkedHashMap<>();

    /** Opens a new configuration: every field at its default, nothing committed. */
    public static synchronized void load() {
        windows.clear();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                CSSUtilities.class.getResourceAsStream("/convbr_windows.txt")))) {
            for (String line; (line = in.readLine()) != null;) {
                String[] words = line.trim().split("\\s+");
                if (words.length < 3 || words[0].startsWith("#"))
                    continue;
                XWindow window = windows.computeIfAbsent(words[0], name -> new XWindow());
                if (words[1].equals("gui")) {
                    window.setNewGui(Class.forName(words[2]).getDeclaredConstructor().newInstance());
                } else if (words[1].endsWith("]")) {
                    String column = words[1].substring(0, words[1].indexOf('['));
                    int rows = Integer.parseInt(words[1].substring(column.length() + 1, words[1].length() - 1));
                    List<XField> fields = new ArrayList<>();
                    for (int row = 1; row <= rows; row++)
                        fields.add(new XField(words[0] + "." + column + "[" + row + "]", words[2], null, null));
                    window.getColumns().put(column, fields);
                } else {
                    window.getFields().put(words[1], new XField(words[0] + "." + words[1], words[2],
                            words.length > 4 ? Integer.valueOf(words[3]) : null,
                            words.length > 4 ? Integer.valueOf(words[4]) : null));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized Map<String, XWindow> windows() {
        if (windows.isEmpty())
            load();
        return windows;
    }

    /** Every field of every window, table rows included. */
    public static List<XField> getAllFields() {
        return windows().values().stream().flatMap(window -> Stream.concat(window.getFields().values().stream(),
                window.getColumns().values().stream().flatMap(List::stream))).collect(Collectors.toList());
    }

    public static XWindow getWindow(String window) {
        return windows().get(window);
    }

    public static XField getField(String window, String field) {
        XWindow found = getWindow(window);
        return found == null ? null : found.getFields().get(field);
    }

    public static List<XField> getFieldInTable(String window, String column) {
        XWindow found = getWindow(window);
        return found == null ? null : found.getColumns().get(column);
    }
}
