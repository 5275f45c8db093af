/*
 * Drives the dictionary and the spell check dialogs of ScoutEdit from a test. Each test sends a
 * command string to the editor's actionPerformed, finds the dialog it opened by its title, and
 * then clicks buttons, list entries or key events. It waits on conditions through the SwingHilfe
 * helpers. Before each test the dictionary file is copied into a fresh temporary directory and the
 * editor is opened on that directory, so a word the test learns lands in the copy. After each test
 * all windows are closed.
 */
package com.solrilor.wordcheck;

import static com.solrilor.scoutedit.SwingHilfe.dialog;
import static com.solrilor.scoutedit.SwingHilfe.edt;
import static com.solrilor.scoutedit.SwingHilfe.eins;
import static com.solrilor.scoutedit.SwingHilfe.klicke;
import static com.solrilor.scoutedit.SwingHilfe.spaeter;
import static com.solrilor.scoutedit.SwingHilfe.warte;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilor.scoutedit.ScoutEdit;
import com.solrilor.scoutedit.SwingHilfe;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Dictionary and spell check through ScoutEdit's spelling menu, on a copy of de_neu.dic. */
public class WoerterbuchTest {

    @TempDir
    Path tmp;

    private ScoutEdit edit;

    @BeforeEach
    public void oeffnen() throws Exception {
        // The second test reads this copy back to see the learned word, and the file in the
        // working directory stays untouched.
        Files.copy(Paths.get("de_neu.dic"), tmp.resolve("de_neu.dic"));
        edit = SwingHilfe.editor(tmp.toString());
    }

    @AfterEach
    public void schliessen() throws Exception {
        SwingHilfe.alleSchliessen();
    }

    private void menue(String befehl) {
        // The string is the command that actionPerformed dispatches on, as with "jmiWord" and
        // "jmiCheck" below.
        spaeter(() -> edit.actionPerformed(new ActionEvent(edit, 0, befehl)));
    }

    /**
     * Copies the model's entries in list order, so they can be counted, indexed and searched.
     */
    private static List<Object> eintraege(JList<?> liste) {
        List<Object> out = new ArrayList<Object>();
        ListModel<?> model = liste.getModel();
        for (int i = 0; i < model.getSize(); i++) {
            out.add(model.getElementAt(i));
        }
        return out;
    }

    /**
     * Selects the entry first and then dispatches MOUSE_CLICKED with the given count. As the test
     * below expects, one click only copies the entry into the field, while two clicks insert it
     * and close the dialog.
     */
    private static void klickeEintrag(JList<?> liste, int index, int klicks) throws Exception {
        edt(() -> {
            liste.setSelectedIndex(index);
            liste.dispatchEvent(new MouseEvent(liste, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, klicks, false));
        });
    }

    @Test
    public void woerterbuchFiltertUndFuegtEin() throws Exception {
        edt(() -> edit.setText("<html><body><p>Sehr</p></body></html>"));
        // The caret sits at the end of the document, so the inserted word is appended directly,
        // which gives "SehrRechnung" with no space.
        edt(() -> edit.getPane().setCaretPosition(edit.getDoc().getLength()));
        menue("jmiWord");
        JDialog d = dialog("Scoutionary Wörterbuch");
        JList<?> liste = eins(d, JList.class);
        JTextField feld = eins(d, JTextField.class);
        // With no filter typed, the list must hold exactly the dictionary lines that start with
        // "a" or "A". The check for more than 20 keeps this comparison from passing on a
        // near-empty list.
        long mitA = Files.readAllLines(tmp.resolve("de_neu.dic")).stream()
                .filter(w -> w.toLowerCase().startsWith("a")).count();
        assertTrue(mitA > 20);
        assertEquals(mitA, eintraege(liste).size());

        edt(() -> {
            feld.setText("rechn");
            // Setting the text alone is followed by a dispatched KEY_RELEASED, which is the event
            // that refilters the list here.
            feld.dispatchEvent(new KeyEvent(feld, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_N, 'n'));
        });
        List<Object> treffer = eintraege(liste);
        // The prefix "rechn" matches regardless of case, so every hit must start with "Rechnung",
        // with that word itself first.
        assertEquals("Rechnung", treffer.get(0));
        assertTrue(treffer.stream().allMatch(w -> w.toString().startsWith("Rechnung")));
        klickeEintrag(liste, 0, 1);
        assertEquals("Rechnung", feld.getText());
        klicke(d, "Einfügen");
        // Inserting closes the dialog later, so the test waits instead of checking at once.
        warte(() -> !d.isShowing() && edit.getText().trim().equals("SehrRechnung"));

        menue("jmiWord");
        // The same dialog object d is shown again, which is why the earlier references to the list
        // and field still work.
        warte(d::isShowing);
        klickeEintrag(liste, 1, 2);
        warte(() -> !d.isShowing() && edit.getText().trim().equals("SehrRechnung" + treffer.get(1)));
        menue("jmiWord");
        warte(d::isShowing);
        klicke(d, "Abbrechen");
        warte(() -> !d.isShowing());
    }

    @Test
    public void rechtschreibpruefung() throws Exception {
        // The text holds an unknown word twice, a misspelling inside parentheses, a number with a
        // comma and a new word. The expected stops are only "Qwx", "Breif" and "Neuwort", so
        // "12,50", "Das" and "und" must pass.
        edt(() -> edit.setText("<html><body><p>Qwx ist ein Qwx, (Breif). Das und 12,50 und Neuwort.</p></body></html>"));
        menue("jmiCheck");
        JDialog d = dialog("Rechtschreibprüfung");
        JTextField feld = eins(d, JTextField.class);
        assertEquals("Qwx", feld.getText());
        // Ignoring also skips the second "Qwx", since the next word shown is "Breif".
        klicke(d, "Ignorieren");
        warte(() -> feld.getText().equals("Breif"));
        assertTrue(eintraege(eins(d, JList.class)).contains("Brief"));
        edt(() -> feld.setText("Brief"));
        // Ändern writes the field's text into the document in place, keeping the parentheses and
        // the full stop around it.
        klicke(d, "Ändern");
        warte(() -> feld.getText().equals("Neuwort"));
        assertEquals("Qwx ist ein Qwx, (Brief). Das und 12,50 und Neuwort.", edit.getText().trim());
        // Learning the last unknown word ends the check with a message box and appends the word to
        // the dictionary copy.
        klicke(d, "Wort lernen");
        JDialog ende = dialog("Ende der Prüfung");
        assertEquals("Die Rechtschreibprüfung ist abgeschlossen.", eins(ende, JOptionPane.class).getMessage());
        klicke(ende, "OK");
        warte(() -> !ende.isShowing());
        assertTrue(Files.readAllLines(tmp.resolve("de_neu.dic")).contains("Neuwort"));

        edt(() -> {
            edit.getPane().setCaretPosition(edit.getDoc().getLength());
            edit.insertText(" Fehlwort");
        });
        // The check restarts and must stop first at "Fehlwort". So the learned "Neuwort" is no
        // longer flagged, and the ignored "Qwx" is still skipped.
        menue("jmiCheck");
        warte(() -> d.isShowing() && feld.getText().equals("Fehlwort"));
        klicke(d, "Abbrechen");
        warte(() -> !d.isShowing());
    }
}
