/*
 * Checks the page layout of ScoutEdit: the print preview must put a distinct page mark in each
 * page's foot, and the page format must set the widths of the text pane and of the separators
 * beside it. The format helper builds a paper of 595 by 842 points whose printable area varies
 * only in width. Formats are set on the event thread and the layout is then polled.
 */
package com.solrilor.scoutedit;

import static com.solrilor.scoutedit.SwingHilfe.alle;
import static com.solrilor.scoutedit.SwingHilfe.dialog;
import static com.solrilor.scoutedit.SwingHilfe.edt;
import static com.solrilor.scoutedit.SwingHilfe.klicke;
import static com.solrilor.scoutedit.SwingHilfe.spaeter;
import static com.solrilor.scoutedit.SwingHilfe.warte;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

/** Page view, page setup and the print command's preview. */
public class DruckTest {

    @AfterEach
    public void schliessen() throws Exception {
        SwingHilfe.alleSchliessen();
    }

    private static PageFormat format(double breite) {
        Paper papier = new Paper();
        papier.setSize(595, 842);
        // The printable area starts 72 points from the left and from the top and is 600 points
        // high; the width comes from the caller.
        papier.setImageableArea(72, 72, breite, 600);
        PageFormat format = new PageFormat();
        format.setPaper(papier);
        return format;
    }

    @Test
    public void vorschauZeigtJedeSeiteMitSeitenzahl() throws Exception {
        ScoutEdit edit = SwingHilfe.editor(".");
        StringBuilder text = new StringBuilder("<html><body>");
        // Eighty paragraphs are more than one 600-point page holds, so the preview has to show
        // several pages.
        for (int i = 1; i <= 80; i++) {
            text.append("<p>Zeile ").append(i).append("</p>");
        }
        PageFormat format = format(400);
        edt(() -> {
            edit.setText(text + "</body></html>");
            edit.setPageFormat(format);
        });
        // Queued for later, because the print command opens the modal preview, which would block a
        // synchronous call.
        spaeter(() -> edit.actionPerformed(new ActionEvent(edit, 0, "drucken")));
        JDialog vorschau = dialog("Druckvorschau");
        List<int[]> fuesse = new ArrayList<int[]>();
        for (JLabel seite : alle(vorschau, JLabel.class)) {
            BufferedImage bild = (BufferedImage) ((ImageIcon) seite.getIcon()).getImage();
            // The foot strip is the last 24 pixels of the printable area: 72 + 600 − 24 = 648 from
            // the top, 400 wide from x = 72, with the page image read at one pixel per point.
            int y = (int) (format.getImageableY() + format.getImageableHeight()) - 24;
            int[] fuss = bild.getRGB(72, y, 400, 24, null, 0, 400);
            // Some pixel in the strip must have a blue channel below 128, that is, dark ink.
            assertTrue(Arrays.stream(fuss).anyMatch(p -> (p & 0xff) < 128));
            fuesse.add(fuss);
        }
        assertTrue(fuesse.size() > 1);
        // Each foot must differ from the first page's foot, as a page number would make it.
        for (int i = 1; i < fuesse.size(); i++) {
            assertNotEquals(Arrays.toString(fuesse.get(0)), Arrays.toString(fuesse.get(i)));
        }
        // The rest runs only where there is no print service, so printing must end in the error
        // dialog and not on a printer.
        Assumptions.assumeTrue(PrinterJob.getPrinterJob().getPrintService() == null);
        klicke(vorschau, "Drucken");
        JDialog fehler = dialog("Fehler beim Drucken");
        klicke(fehler, "OK");
        klicke(vorschau, "Schließen");
        warte(() -> !vorschau.isShowing());
    }

    @Test
    public void seitenformatBestimmtBreiteDerSeite() throws Exception {
        ScoutEdit edit = SwingHilfe.editor(".");
        // As the "seite" branch does: the new format, then the separators sized at once.
        edt(() -> {
            edit.setPageFormat(format(300));
            edit.componentResized(null);
        });
        warte(() -> {
            List<Component> seiten = new ArrayList<Component>();
            for (Component k : edit.getComponents()) {
                if (k instanceof JSeparator) {
                    seiten.add(k);
                }
            }
            // The pane takes the printable width of 300, and the two separators split what is left
            // after 30 more pixels; a 930-wide panel gives (930 − 300 − 30) / 2 = 300 on each
            // side.
            int rand = (edit.getWidth() - 300 - 30) / 2;
            return seiten.get(0).getWidth() == rand && seiten.get(1).getWidth() == rand;
        });
        edt(() -> edit.setPageFormat(format(450)));
        // A later format must resize the pane to its own printable width.
        warte(() -> edit.getPane().getWidth() == 450);
    }
}
