package css.core.util.popup;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the host's confirmation popup: prints the question and reads the answer, yes or
 * no, from standard input at each ask. No answer counts as no.
 */
public class ConfirmationPopup {

    private boolean status;

    public void display(String message) {
        status = ask(message);
    }

    public boolean getStatus() {
        return status;
    }

    /** Also the console's yes/no box. */
    public static boolean ask(String question) {
        System.out.println(question + " [yes/no]");
        StringBuilder answer = new StringBuilder();
        try {
            // byte by byte, so that nothing past this answer is taken from standard input
            for (int c; (c = System.in.read()) != -1 && c != '\n';)
                answer.append((char) c);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String text = answer.toString().trim().toLowerCase();
        System.out.println("> " + text);
        return text.equals("yes") || text.equals("y");
    }
}
