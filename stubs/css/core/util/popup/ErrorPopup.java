package css.core.util.popup;

/**
 * Stand-in for the host's error popup: prints the message on the console.
 */
public class ErrorPopup {

    public void display(String message) {
        System.out.println("ERROR: " + message);
    }
}
