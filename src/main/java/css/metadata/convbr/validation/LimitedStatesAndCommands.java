package css.metadata.convbr.validation;

import css.core.util.popup.ConfirmationPopup;

/**
 * LimitedStatesAndCommands Helper asking for confirmation before a limitation
 * change resets the WildCard tables.
 *
 */
class LimitedStatesAndCommands {

    private static final String INFO_MSG =
            "Changing this field will set WildCard tables to default.\nDo you want to continue?";

    /**
     * A popup appears only for user-made changes. Any other change counts as confirmed, so the
     * caller applies the limitation without asking.
     */
    static boolean confirmChanges(boolean changed) {
        if (changed) {
            final ConfirmationPopup infoPopup = new ConfirmationPopup();
            infoPopup.display(INFO_MSG);
            return infoPopup.getStatus();
        } else {
            return true;
        }

    }
}
