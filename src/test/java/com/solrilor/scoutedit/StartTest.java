/*
 * Starts the application through com.Main.main and checks the window it shows. The frames are
 * polled until one is showing and holds a ScoutEdit; then, on the event thread, the test expects
 * two toolbars, a PrintableTextPane inside a scroll pane that is showing with a nonzero width, and
 * exit on close. The test disposes the frame itself at the end.
 */
package com.solrilor.scoutedit;

import static com.solrilor.scoutedit.SwingHilfe.alle;
import static com.solrilor.scoutedit.SwingHilfe.eins;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Main;

import gnox.printing.PrintableTextPane;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

import org.junit.jupiter.api.Test;

public class StartTest {

    @Test
    public void mainZeigtEditorMitZweiWerkzeugleistenUndTextfeld() throws Exception {
        Main.main(new String[0]);
        JFrame[] f = new JFrame[1];
        // main hands back no reference to its window, so the frame is found among all frames while
        // polling.
        SwingHilfe.warte(() -> {
            for (Frame w : Frame.getFrames()) {
                if (w.isShowing() && !alle((JFrame) w, ScoutEdit.class).isEmpty()) {
                    f[0] = (JFrame) w;
                }
            }
            return f[0] != null;
        });
        SwingHilfe.edt(() -> {
            ScoutEdit edit = eins(f[0], ScoutEdit.class);
            assertEquals(2, alle(edit, JToolBar.class).size());
            PrintableTextPane pane = eins(eins(edit, JScrollPane.class), PrintableTextPane.class);
            assertTrue(pane.isShowing() && pane.getWidth() > 0);
            assertEquals(JFrame.EXIT_ON_CLOSE, f[0].getDefaultCloseOperation());
            // The frame is disposed here, as this test has no after-each hook to close windows.
            f[0].dispose();
        });
    }
}
