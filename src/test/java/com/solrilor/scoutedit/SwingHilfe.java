package com.solrilor.scoutedit;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Test helpers: build the editor as com.Main does, find components, and answer dialogs from the
 * test thread while the event thread shows them.
 */
public class SwingHilfe {

    /** A ScoutEdit in a shown frame, as com.Main builds it, with the given folder for the word list. */
    public static ScoutEdit editor(String baseDir) throws Exception {
        ScoutEdit[] edit = new ScoutEdit[1];
        SwingUtilities.invokeAndWait(() -> {
            JFrame f = new JFrame();
            edit[0] = new ScoutEdit(f, baseDir);
            f.add(edit[0]);
            f.pack();
            f.setVisible(true);
        });
        warte(() -> edit[0].isShowing());
        edt(() -> edit[0].getPane().requestFocusInWindow());
        warte(() -> edit[0].getPane().isFocusOwner());
        return edit[0];
    }

    /** Closes every window, so that the next test starts without the dialogs of this one. */
    public static void alleSchliessen() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /** Selects the first occurrence of the word in the editor. */
    public static void markiere(ScoutEdit edit, String wort) throws Exception {
        edt(() -> {
            int start = edit.getText().indexOf(wort);
            edit.getPane().select(start, start + wort.length());
        });
    }

    public static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Runs r later on the event thread, for steps that open a modal dialog. */
    public static void spaeter(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    public static void warte(BooleanSupplier bedingung) throws Exception {
        for (int i = 0; i < 200; i++) {
            boolean[] ok = new boolean[1];
            SwingUtilities.invokeAndWait(() -> ok[0] = bedingung.getAsBoolean());
            if (ok[0]) {
                return;
            }
            Thread.sleep(50);
        }
        fail("Bedingung nicht erreicht");
    }

    /** Waits for the shown dialog with this title. */
    public static JDialog dialog(String titel) throws Exception {
        return (JDialog) fenster(w -> w instanceof JDialog && titel.equals(((Dialog) w).getTitle()));
    }

    /** Waits for the shown window of this type. */
    public static <T extends Window> T fenster(Class<T> typ) throws Exception {
        return typ.cast(fenster(typ::isInstance));
    }

    private static Window fenster(Predicate<Window> passt) throws Exception {
        Window[] f = new Window[1];
        warte(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && passt.test(w)) {
                    f[0] = w;
                }
            }
            return f[0] != null;
        });
        return f[0];
    }

    /** Clicks the button with this text or tooltip, later on the event thread. */
    public static void klicke(Container c, String name) {
        AbstractButton b = knopf(c, name);
        spaeter(b::doClick);
    }

    public static AbstractButton knopf(Container c, String name) {
        for (AbstractButton b : alle(c, AbstractButton.class)) {
            if (name.equals(b.getText()) || name.equals(b.getToolTipText())) {
                return b;
            }
        }
        throw new AssertionError("Kein Knopf " + name);
    }

    public static <T> T eins(Container c, Class<T> typ) {
        return alle(c, typ).get(0);
    }

    public static <T> List<T> alle(Container c, Class<T> typ) {
        List<T> liste = new ArrayList<T>();
        for (Component k : c.getComponents()) {
            if (typ.isInstance(k)) {
                liste.add(typ.cast(k));
            }
            if (k instanceof Container) {
                liste.addAll(alle((Container) k, typ));
            }
        }
        return liste;
    }
}
