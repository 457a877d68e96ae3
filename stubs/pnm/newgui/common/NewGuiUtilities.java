package pnm.newgui.common;

import css.core.util.popup.ConfirmationPopup;

/**
 * Stand-in for the host's yes/no box: asks on the console, the answer read from standard input.
 */
public class NewGuiUtilities {

    public static boolean showYesNoBox(String message, String title, Object parent) {
        return ConfirmationPopup.ask(title + ": " + message);
    }
}
