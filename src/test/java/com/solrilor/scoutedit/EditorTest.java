/*
 * Exercises each toolbar job of the ScoutEdit panel from the test thread. Buttons are found by
 * text or tooltip and clicked later on the event thread, modal dialogs are awaited by title and
 * answered, and results are read back as plain text, as whitespace-collapsed HTML or as character
 * attributes. Each test gets a new editor on its own temporary folder, filled with "eins zwei
 * drei", and all windows are disposed afterwards. Reads that touch Swing run through edt, and
 * one-element arrays carry their values out of the lambdas.
 */
package com.solrilor.scoutedit;

import static com.solrilor.scoutedit.SwingHilfe.alle;
import static com.solrilor.scoutedit.SwingHilfe.dialog;
import static com.solrilor.scoutedit.SwingHilfe.edt;
import static com.solrilor.scoutedit.SwingHilfe.eins;
import static com.solrilor.scoutedit.SwingHilfe.klicke;
import static com.solrilor.scoutedit.SwingHilfe.markiere;
import static com.solrilor.scoutedit.SwingHilfe.spaeter;
import static com.solrilor.scoutedit.SwingHilfe.warte;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilor.scoutedit.actions.AlignAction;
import com.solrilor.scoutedit.actions.AskedAction;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The editing jobs of the toolbars, through the ScoutEdit panel as com.Main builds it. */
public class EditorTest {

    private ScoutEdit edit;

    @TempDir
    Path tmp;

    @BeforeEach
    public void oeffnen() throws Exception {
        // The temporary folder is the editor's base directory and also the place where files are
        // saved and opened.
        edit = SwingHilfe.editor(tmp.toString());
        edt(() -> edit.setText("<html><body><p>eins zwei drei</p></body></html>"));
    }

    @AfterEach
    public void schliessen() throws Exception {
        SwingHilfe.alleSchliessen();
    }

    private String text() throws Exception {
        String[] t = new String[1];
        // Runs on the event thread and is trimmed, because the plain text read back has
        // surrounding line breaks, as the template test's leading newline shows.
        edt(() -> t[0] = edit.getText().trim());
        return t[0];
    }

    private String html() throws Exception {
        String[] t = new String[1];
        // Runs of whitespace become one space, so that HTML checks do not depend on the writer's
        // line breaks and indentation.
        edt(() -> t[0] = edit.getStyledText().replaceAll("\\s+", " "));
        return t[0];
    }

    private AttributeSet zeichen(String wort) throws Exception {
        AttributeSet[] a = new AttributeSet[1];
        // The word's index in the plain text is used as the document offset of its first
        // character.
        edt(() -> a[0] = edit.getDoc().getCharacterElement(edit.getText().indexOf(wort)).getAttributes());
        return a[0];
    }

    /** Answers the option pane with this title by its button. */
    private void antworte(String titel, String knopf) throws Exception {
        JDialog d = dialog(titel);
        klicke(d, knopf);
        // Waiting for the dialog to close keeps the next dialog lookup from finding the same one
        // again.
        warte(() -> !d.isShowing());
    }

    private String meldung(String titel) throws Exception {
        JDialog d = dialog(titel);
        // The message is read before answering, because the dialog is gone afterwards.
        String text = eins(d, JOptionPane.class).getMessage().toString();
        antworte(titel, "OK");
        return text;
    }

    private void waehleDatei(String titel, File datei) throws Exception {
        JDialog d = dialog(titel);
        JFileChooser chooser = eins(d, JFileChooser.class);
        // Both the save and the open chooser are expected to offer the HTML filter.
        assertTrue(chooser.getFileFilter() instanceof FileFilterHTML);
        spaeter(() -> {
            chooser.setSelectedFile(datei);
            chooser.approveSelection();
        });
        warte(() -> !d.isShowing());
    }

    @Test
    public void neuLeertNurNachOK() throws Exception {
        klicke(edit, "Neu");
        // Cancel must leave the text as it was; only OK clears it.
        antworte("Neues Dokument anlegen.", "Abbrechen");
        assertEquals("eins zwei drei", text());
        klicke(edit, "Neu");
        antworte("Neues Dokument anlegen.", "OK");
        assertEquals("", text());
    }

    @Test
    public void speichernUndOeffnen() throws Exception {
        edt(() -> edit.setText("<html><body><p>Hallo <b>Welt</b></p></body></html>"));
        klicke(edit, "Speichern");
        // A name without an extension is saved with .html added.
        waehleDatei("Speichern", tmp.resolve("Brief").toFile());
        assertTrue(Files.exists(tmp.resolve("Brief.html")));
        klicke(edit, "Speichern");
        // A name that already ends in .HTM, in upper case, is kept as is, with no second
        // extension.
        waehleDatei("Speichern", tmp.resolve("Brief.HTM").toFile());
        assertTrue(Files.exists(tmp.resolve("Brief.HTM")));
        assertFalse(Files.exists(tmp.resolve("Brief.HTM.html")));
        klicke(edit, "Speichern");
        // Saving into a folder that does not exist has to fail and be reported in an error dialog.
        waehleDatei("Speichern", tmp.resolve("fehlt/Brief.html").toFile());
        assertTrue(meldung("Fehler").startsWith("Fehler beim Speichern der Datei"));

        edt(() -> edit.setText(""));
        klicke(edit, "Öffnen");
        // Opening first asks for confirmation, and only then shows the chooser.
        antworte("Datei öffnen", "OK");
        waehleDatei("Öffnen", tmp.resolve("Brief.html").toFile());
        assertEquals("Hallo Welt", text());
        assertTrue(html().contains("<b>Welt</b>"));

        // A file whose meta tag names a charset must still load its text.
        Files.writeString(tmp.resolve("meta.htm"), "<html><head><meta http-equiv=\"Content-Type\" "
                + "content=\"text/html; charset=UTF-8\"></head><body><p>Hallo</p></body></html>");
        klicke(edit, "Öffnen");
        antworte("Datei öffnen", "OK");
        waehleDatei("Öffnen", tmp.resolve("meta.htm").toFile());
        assertEquals("Hallo", text());

        klicke(edit, "Öffnen");
        antworte("Datei öffnen", "OK");
        // A file that does not exist ends in an error dialog and not in an exception.
        waehleDatei("Öffnen", tmp.resolve("fehlt.html").toFile());
        assertTrue(meldung("Fehler").startsWith("Fehler beim öffnen der Datei"));
    }

    @Test
    public void ausschneidenKopierenEinfuegen() throws Exception {
        markiere(edit, "zwei");
        klicke(edit, "Kopieren");
        // The copy runs later on the event thread, so the clipboard is polled.
        warte(() -> "zwei".equals(zwischenablage()));
        klicke(edit, "Ausschneiden");
        // Cutting "zwei" leaves both spaces around it, hence the double space.
        warte(() -> edit.getText().trim().equals("eins  drei"));
        markiere(edit, "drei");
        klicke(edit, "Einfügen");
        // Pasting over the selected "drei" replaces it with the clipboard text.
        warte(() -> edit.getText().trim().equals("eins  zwei"));
        edt(() -> {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("null "), null);
            edit.getPane().setCaretPosition(edit.getText().indexOf("eins"));
            // Ctrl+V is sent straight to the pane, so the key binding is used and not the button;
            // dispatchEvent handles it synchronously inside edt, so the result is checked at once.
            edit.getPane().dispatchEvent(new KeyEvent(edit.getPane(), KeyEvent.KEY_PRESSED,
                    System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_V, 'v'));
        });
        assertEquals("null eins  zwei", text());
        markiere(edit, "zwei");
        // The clipboard now offers only an image flavor, so pasting must leave both the text and
        // the selection unchanged.
        edt(() -> Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.imageFlavor};
            }
            public boolean isDataFlavorSupported(DataFlavor f) {
                return DataFlavor.imageFlavor.equals(f);
            }
            public Object getTransferData(DataFlavor f) {
                return new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            }
        }, null));
        klicke(edit, "Einfügen");
        assertEquals("null eins  zwei", text());
        String[] markiert = new String[1];
        edt(() -> markiert[0] = edit.getPane().getSelectedText());
        assertEquals("zwei", markiert[0]);
    }

    private static String zwischenablage() {
        try {
            return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void fettKursivUnterstrichen() throws Exception {
        markiere(edit, "eins");
        klicke(edit, "Fett");
        warte(() -> edit.getStyledText().contains("<b>eins</b>"));
        markiere(edit, "zwei");
        klicke(edit, "Kursiv");
        warte(() -> edit.getStyledText().contains("<i>zwei</i>"));
        markiere(edit, "drei");
        klicke(edit, "Unterschtrichen");
        warte(() -> edit.getStyledText().contains("<u>drei</u>"));
    }

    @Test
    public void rueckgaengigUndWiederholen() throws Exception {
        edt(() -> {
            // With the history cleared, the first undo and redo have nothing to act on and must
            // leave the text as it was.
            edit.getUndoMngr().discardAllEdits();
            edit.getPane().setCaretPosition(edit.getDoc().getLength());
        });
        klicke(edit, "Rückgängig");
        klicke(edit, "Wiederholen");
        assertEquals("eins zwei drei", text());
        // Inserting " vier" at the end is the one edit that undo takes back and redo puts back.
        edt(() -> edit.insertText(" vier"));
        klicke(edit, "Rückgängig");
        warte(() -> edit.getText().trim().equals("eins zwei drei"));
        klicke(edit, "Wiederholen");
        warte(() -> edit.getText().trim().equals("eins zwei drei vier"));
    }

    @Test
    public void ausrichtung() throws Exception {
        markiere(edit, "zwei");
        klicke(edit, "Zentriert");
        warte(() -> edit.getStyledText().contains("<p align=\"center\">"));
        klicke(edit, "Rechtsbündig");
        warte(() -> edit.getStyledText().contains("<p align=\"right\">"));
        klicke(edit, "Linksbündig");
        warte(() -> edit.getStyledText().contains("<p align=\"left\">"));
        // The action is built directly and fired at the pane, outside the toolbar; it works
        // synchronously inside edt, so the HTML is checked right away.
        edt(() -> new AlignAction(edit, StyleConstants.ALIGN_CENTER)
                .actionPerformed(new ActionEvent(edit.getPane(), 0, "")));
        assertTrue(html().contains("<p align=\"center\">"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void schriftartUndGroesse() throws Exception {
        // The combo boxes are told apart by their order in the tree: the first lists font
        // families, the second sizes.
        List<JComboBox> combos = alle(edit, JComboBox.class);
        JComboBox<String> schriftart = combos.get(0);
        JComboBox<String> groesse = combos.get(1);
        List<String> familien = new ArrayList<String>();
        for (int i = 0; i < schriftart.getItemCount(); i++) {
            familien.add(schriftart.getItemAt(i));
        }
        // Java's logical font names must not be offered, only the installed families.
        assertFalse(familien.contains("Dialog") || familien.contains("SansSerif")
                || familien.contains("Serif") || familien.contains("Monospaced")
                || familien.contains("DialogInput"));
        String familie = familien.get(familien.size() - 1);
        markiere(edit, "zwei");
        // Choosing a family in the box applies it to the selected word.
        edt(() -> schriftart.setSelectedItem(familie));
        assertEquals(familie, StyleConstants.getFontFamily(zeichen("zwei")));

        // Size entries "1" to "7" stand for these point sizes; for example "5" must make
        // getSelectedSize return 18.
        int[] punkte = {8, 10, 12, 14, 18, 24, 32};
        for (int i = 0; i < 7; i++) {
            String eintrag = "" + (i + 1);
            edt(() -> groesse.setSelectedItem(eintrag));
            assertEquals(punkte[i], edit.getSelectedSize());
        }
        edt(() -> groesse.setSelectedItem("1"));
        assertEquals(8, StyleConstants.getFontSize(zeichen("zwei")));

        // A second, new editor is expected to write its first typed text with Arial as the face.
        ScoutEdit neu = SwingHilfe.editor(".");
        edt(() -> neu.insertText("Anfang"));
        assertTrue(neu.getStyledText().contains("<font face=\"Arial\">Anfang"));
    }

    @Test
    public void textfarbe() throws Exception {
        // The first ColorButton in the tree is taken as the text colour button.
        ColorButton knopf = eins(edit, ColorButton.class);
        markiere(edit, "zwei");
        spaeter(knopf::doClick);
        // The colour dialog is found by its empty title.
        JDialog wahl = SwingHilfe.dialog("");
        edt(() -> eins(wahl, JColorChooser.class).setColor(new Color(0, 0, 255)));
        klicke(wahl, "Farbe übernehmen");
        // Blue (0, 0, 255) is written as #0000ff around the selected word, and the button takes on
        // the chosen colour.
        warte(() -> edit.getStyledText().contains("<font color=\"#0000ff\">zwei</font>"));
        assertEquals(new Color(0, 0, 255), knopf.getButtonColor());

        edt(() -> {
            edit.setText("<html><body><p>eins <font color=\"#ff8000\">orange</font></p></body></html>");
            // Putting the caret inside the orange word must switch the button to that text's
            // colour, #ff8000, that is (255, 128, 0).
            edit.getPane().setCaretPosition(edit.getText().indexOf("orange") + 2);
        });
        assertEquals(new Color(255, 128, 0), knopf.getButtonColor());
    }

    @Test
    public void suchenUndWeitersuchen() throws Exception {
        // "ab" stands at distances 0, 6 and 12 from the first hit, so each Weitersuchen moves the
        // selection 6 further.
        edt(() -> edit.setText("<html><body><p>ab cd ab ef ab</p></body></html>"));
        klicke(edit, "Suchen");
        JDialog suche = dialog("Suche");
        edt(() -> eins(suche, JTextField.class).setText("ab"));
        int erstes = edit.getText().indexOf("ab");
        klicke(suche, "Suchen");
        warte(() -> "ab".equals(edit.getPane().getSelectedText()) && edit.getPane().getSelectionStart() == erstes);
        klicke(suche, "Weitersuchen");
        warte(() -> edit.getPane().getSelectionStart() == erstes + 6);
        klicke(suche, "Weitersuchen");
        warte(() -> edit.getPane().getSelectionStart() == erstes + 12);
        // A fourth search after the last hit reports that the end of the document was reached.
        klicke(suche, "Weitersuchen");
        assertEquals("Ende des Dokumentes erreicht", meldung("Suche beendet"));
        // A term that does not occur is reported in quotes as not found.
        edt(() -> eins(suche, JTextField.class).setText("xy"));
        klicke(suche, "Suchen");
        assertEquals("\"xy\" konnte nicht gefunden werden", meldung("Suche beendet"));
    }

    @Test
    public void symbolEinfuegen() throws Exception {
        // With the caret before "zwei", the chosen symbol is inserted in front of it.
        edt(() -> edit.getPane().setCaretPosition(edit.getText().indexOf("zwei")));
        klicke(edit, "Symbol einfügen");
        klicke(SwingHilfe.fenster(ScoutSymbolChooser.class), "§");
        warte(() -> edit.getText().trim().equals("eins §zwei drei"));
    }

    @Test
    public void schnittstelleFuerAufrufer() throws Exception {
        edt(() -> {
            edit.setText("<html><body><p>Sehr geehrte Frau</p></body></html>");
            edit.getPane().setCaretPosition(edit.getDoc().getLength());
            // insertText writes at the caret, here the end; replaceText then swaps the four
            // characters of "Frau", starting at its index, for "Dame".
            edit.insertText(" Muster");
            int start = edit.getText().indexOf("Frau");
            edit.replaceText("Dame", start, 4);
        });
        assertEquals("Sehr geehrte Dame Muster", text());
        // After whitespace collapsing, the stored paragraph shows a space on each side of its
        // text.
        assertTrue(html().contains("<p> Sehr geehrte Dame Muster </p>"));
    }

    @Test
    public void nachfrageMitNeinAktion() throws Exception {
        int[] ja = new int[1];
        int[] nein = new int[1];
        AskedAction[] aktion = new AskedAction[2];
        edt(() -> {
            for (int i = 0; i < 2; i++) {
                // Both questions get counting yes and no actions; they differ only in their title
                // and in the exit mode, USE_NO for the first and USE_YES for the second.
                aktion[i] = new AskedAction(zaehler(ja), zaehler(nein), null, "Weiter?", "Frage" + i, true,
                        i == 0 ? AskedAction.ON_EXIT_ACTION_USE_NO : AskedAction.ON_EXIT_ACTION_USE_YES);
            }
        });
        spaeter(() -> aktion[0].actionPerformed(null));
        antworte("Frage0", "OK");
        assertEquals(1, ja[0]);
        spaeter(() -> aktion[0].actionPerformed(null));
        antworte("Frage0", "Abbrechen");
        assertEquals(1, nein[0]);
        spaeter(() -> aktion[0].actionPerformed(null));
        JDialog frage = dialog("Frage0");
        // Closing the first question's window must run its no action, so the no count goes from 1
        // to 2.
        spaeter(() -> frage.dispatchEvent(new WindowEvent(frage, WindowEvent.WINDOW_CLOSING)));
        warte(() -> nein[0] == 2);
        spaeter(() -> aktion[1].actionPerformed(null));
        JDialog frage1 = dialog("Frage1");
        // Closing the second question's window must run its yes action instead, leaving the no
        // count at 2.
        spaeter(() -> frage1.dispatchEvent(new WindowEvent(frage1, WindowEvent.WINDOW_CLOSING)));
        warte(() -> ja[0] == 2);
        assertEquals(2, nein[0]);
    }

    /**
     * An action that adds one to the array's first element each time it fires.
     */
    private static AbstractAction zaehler(int[] zahl) {
        return new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                zahl[0]++;
            }
        };
    }
}
