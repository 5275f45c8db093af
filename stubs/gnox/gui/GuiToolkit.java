// Stand-in for the gnox library (gnox.gui), which no registry serves: only what ScoutEdit calls.
package gnox.gui;

import java.awt.Font;
import java.util.Arrays;

public class GuiToolkit {

    /**
     * True for Java's logical font families, which map to real fonts only at run time.
     */
    public static boolean isLogicalFontFamily(String family) {
        return Arrays.asList(Font.DIALOG, Font.DIALOG_INPUT, Font.MONOSPACED, Font.SERIF,
                Font.SANS_SERIF).contains(family);
    }
}
