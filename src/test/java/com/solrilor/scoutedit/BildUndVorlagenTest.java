/*
 * Drives ScoutEdit through picture insertion and through the template calls, and checks the
 * results in the document and the template list. The picture test writes a 200 by 100 PNG to a
 * temporary folder, picks it in the chooser that "Grafik einfügen" opens, and fills the
 * PicSizeDialog. The template test adds, replaces, removes and prints templates by name. Each test
 * builds its own editor through SwingHilfe, and the after-each hook disposes all windows so that
 * no dialog is left over for the next test.
 */
package com.solrilor.scoutedit;

import static com.solrilor.scoutedit.SwingHilfe.dialog;
import static com.solrilor.scoutedit.SwingHilfe.edt;
import static com.solrilor.scoutedit.SwingHilfe.eins;
import static com.solrilor.scoutedit.SwingHilfe.klicke;
import static com.solrilor.scoutedit.SwingHilfe.knopf;
import static com.solrilor.scoutedit.SwingHilfe.spaeter;
import static com.solrilor.scoutedit.SwingHilfe.warte;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilor.scoutedit.templates.BeispielRechnung1;
import com.solrilor.scoutedit.templates.RechnungsPosition;
import com.solrilor.scoutedit.templates.ScoutEditTemplate;
import com.solrilor.scoutedit.templates.Spacer;
import com.solrilor.scoutedit.templates.TextFeld;
import com.solrilor.scoutedit.templates.Titel;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** "Grafik einfügen" and the template calls of a calling program. */
public class BildUndVorlagenTest {

    /**
     * JUnit makes a new folder for each test; the picture is written here so that the inserted SRC
     * can be compared with a known file.
     */
    @TempDir
    Path tmp;

    /**
     * Runs after each test, a failed one too, so that a modal dialog left open cannot block the
     * tests that follow.
     */
    @AfterEach
    public void schliessen() throws Exception {
        SwingHilfe.alleSchliessen();
    }

    /**
     * Walks the document's elements in order and returns the attributes of the first IMG element,
     * or null when there is none; the picture test uses that null to show that nothing was
     * inserted.
     */
    private static AttributeSet bild(ScoutEdit edit) {
        ElementIterator it = new ElementIterator(edit.getDoc());
        for (Element e = it.first(); e != null; e = it.next()) {
            // An identity comparison is enough here, because HTML.Tag.IMG is a shared constant
            // stored as the element's name attribute.
            if (e.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.IMG) {
                return e.getAttributes();
            }
        }
        return null;
    }

    /**
     * Sets the text and sends a key-pressed Enter on the event thread, as a user confirming the
     * field would; the field's own listeners decide what happens next.
     */
    private static void enter(JTextField feld, String text) throws Exception {
        edt(() -> {
            feld.setText(text);
            feld.dispatchEvent(new KeyEvent(feld, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        });
    }

    @Test
    public void grafikEinfuegenInPixelnMitSeitenverhaeltnis() throws Exception {
        File datei = tmp.resolve("logo.png").toFile();
        // The picture is 200 wide and 100 high, a ratio of 2:1; the size checks below depend on
        // it.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", datei);
        ScoutEdit edit = SwingHilfe.editor(".");
        klicke(edit, "Grafik einfügen");
        JDialog wahl = dialog("Öffnen");
        JFileChooser chooser = eins(wahl, JFileChooser.class);
        assertTrue(chooser.getFileFilter() instanceof FileFilterIMG);
        // Selecting and approving are queued for later, because the modal chooser blocks the
        // event-thread call that opened it.
        spaeter(() -> {
            chooser.setSelectedFile(datei);
            chooser.approveSelection();
        });
        PicSizeDialog groesse = SwingHilfe.fenster(PicSizeDialog.class);
        List<JTextField> felder = SwingHilfe.alle(groesse, JTextField.class);
        // The fields are told apart only by their order in the component tree: the first is the
        // height and the second is the width.
        JTextField hoehe = felder.get(0);
        JTextField breite = felder.get(1);
        edt(() -> knopf(groesse, "Prozentual").doClick());
        // In percent mode a width that is not a number must keep the dialog open after OK and must
        // not insert an image.
        enter(breite, "abc");
        klicke(groesse, "OK");
        // There is no condition to poll for, because the expected result is that nothing happens,
        // so a fixed pause is used instead.
        Thread.sleep(300);
        assertTrue(groesse.isShowing());
        assertEquals(null, bild(edit));

        edt(() -> knopf(groesse, "Pixelgenau").doClick());
        // Height 25 on the 2:1 picture gives width 25 × 200 / 100 = 50; the width of 100 entered
        // next gives height 100 × 100 / 200 = 50.
        enter(hoehe, "25");
        assertEquals("50", breite.getText());
        enter(breite, "100");
        assertEquals("50", hoehe.getText());
        klicke(groesse, "OK");
        // Closing the dialog and inserting the image happen on the event thread, so both are
        // polled together.
        warte(() -> !groesse.isShowing() && bild(edit) != null);
        AttributeSet img = bild(edit);
        assertEquals("100", img.getAttribute(HTML.Attribute.WIDTH));
        assertEquals("50", img.getAttribute(HTML.Attribute.HEIGHT));
        // SRC holds the file as a URI, and turned back into a File it must equal the one written
        // above.
        assertEquals(datei, new File(new URI(img.getAttribute(HTML.Attribute.SRC).toString())));
    }

    @Test
    public void vorlagenNachNamen() throws Exception {
        ScoutEdit edit = SwingHilfe.editor(".");
        // A sample invoice with two positions and its totals; amounts are passed as the strings to
        // be shown.
        BeispielRechnung1 rechnung = new BeispielRechnung1("Rechnung", 2);
        rechnung.addPosition(new RechnungsPosition(1, "A-100", "Schrauben", "20", "Stk", "0,10", "19", "0,12", "2,38"));
        rechnung.addPosition(new RechnungsPosition(2, "B-200", "Dübel", "10", "Stk", "0,20", "19", "0,24", "2,38"));
        rechnung.setNettoSumme("4,00");
        rechnung.setBruttoSumme("4,76");
        ScoutEditTemplate anrede = new TextFeld("Anrede", "Sehr geehrte Damen und Herren,");
        assertTrue(edit.addTemplate(anrede));
        // A second template under the name "Anrede" is refused.
        assertFalse(edit.addTemplate(new TextFeld("Anrede", "Hallo")));
        // A vector holding a name that is already taken is refused as a whole; the invoice in it
        // is not added, since it shows up only once in the list below.
        assertFalse(edit.addTemplate(new Vector<ScoutEditTemplate>(Arrays.asList(rechnung, new TextFeld("Anrede", "")))));
        Titel titel = new Titel("Kopf", "Rechnung Nr. 7");
        assertTrue(edit.addTemplate(new Vector<ScoutEditTemplate>(Arrays.asList(titel, new Spacer("Abstand", 20), rechnung))));
        // The Spacer is read back from the list itself, since the test keeps no reference to it.
        assertEquals(Arrays.asList(anrede, titel, edit.getAllTemplates().get(2), rechnung), edit.getAllTemplates());

        edit.removeTemplate("Abstand");
        Titel neu = new Titel("Kopf", "Rechnung Nr. 8");
        // Replacing by name keeps the position, so the new title takes the old one's place between
        // the greeting and the invoice.
        edit.replaceTemplate("Kopf", neu);
        assertEquals(Arrays.asList(anrede, neu, rechnung), edit.getAllTemplates());

        edt(() -> {
            edit.setText("<html><body><p>Brief</p></body></html>");
            // The template's output is appended after the text already in the document.
            edit.printTemplate("Kopf");
        });
        assertEquals("Brief\nRechnung Nr. 8", edit.getText().trim());
        edt(edit::printAllTemplates);
        String text = edit.getText();
        // printAllTemplates appends the templates in list order (greeting, title, invoice table)
        // after the content already there.
        assertTrue(text.startsWith("\nBrief\nRechnung Nr. 8\nSehr geehrte Damen und Herren,\nRechnung Nr. 8\nPosition"));
        // In the plain text each total comes on the line after its label.
        for (String wert : new String[] {"A-100", "Schrauben", "Dübel", "2,38", "Gesamt Netto\n4,00", "Gesamt Brutto\n4,76"}) {
            assertTrue(text.contains(wert), wert);
        }

        Vector<ScoutEditTemplate> alte = edit.getAllTemplates();
        edit.removeAllTemplates();
        assertTrue(edit.getAllTemplates().isEmpty());
        // The vector read earlier still holds three entries after removeAllTemplates, so it is not
        // the list the editor cleared.
        assertEquals(3, alte.size());
        edit.setAllTemplates(alte);
        assertEquals(alte, edit.getAllTemplates());
    }
}
