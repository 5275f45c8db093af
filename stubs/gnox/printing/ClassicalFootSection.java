// Stand-in for the gnox library (gnox.printing), which no registry serves: only what ScoutEdit calls.
package gnox.printing;

import java.awt.Font;
import java.awt.Graphics;

/**
 * The foot of every printed page: "Seite n von m", centred, with a thin line above it.
 */
public class ClassicalFootSection {

    static final int HOEHE = 24;

    private boolean lineEnabled = true;

    public void setLineEnabled(boolean lineEnabled) {
        this.lineEnabled = lineEnabled;
    }

    /** Draws the foot in the strip of HOEHE points that starts at y. */
    void print(Graphics g, int x, int y, int breite, int seite, int seiten) {
        if (lineEnabled) {
            g.drawLine(x, y + 4, x + breite, y + 4);
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 9));
        String text = "Seite " + seite + " von " + seiten;
        g.drawString(text, x + (breite - g.getFontMetrics().stringWidth(text)) / 2, y + 18);
    }
}
