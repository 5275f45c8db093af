// Stand-in for the gnox library (gnox.printing), which no registry serves: only what ScoutEdit calls.
package gnox.printing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.EditorKit;
import javax.swing.text.View;
import javax.swing.text.html.ImageView;

/**
 * The editor's text pane. In the page view it is as wide as the page and at least as high;
 * printed, it lays the document out at the page's imageable width and prints it page by page,
 * each page with the foot section.
 */
public class PrintableTextPane extends JTextPane implements Printable {

    private ClassicalFootSection footSection = new ClassicalFootSection();

    /** The page of the page view, set by PrintableTextPaneContainerPanel. */
    PageFormat seite;

    /** The document laid out for printing and the offsets at which its pages begin. */
    private JTextPane satz;
    private List<Integer> seitenAnfang;

    public void setFootSection(ClassicalFootSection footSection) {
        this.footSection = footSection;
    }

    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        if (seite != null) {
            d.width = (int) seite.getImageableWidth();
            d.height = Math.max(d.height, (int) seite.getImageableHeight());
        }
        return d;
    }

    public boolean getScrollableTracksViewportWidth() {
        return seite == null && super.getScrollableTracksViewportWidth();
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) {
        if (pageIndex == 0 || satz == null) {
            umbrechen(pf);
        }
        if (pageIndex >= seitenAnfang.size()) {
            return NO_SUCH_PAGE;
        }
        int breite = (int) pf.getImageableWidth();
        int anfang = seitenAnfang.get(pageIndex);
        int ende = pageIndex + 1 < seitenAnfang.size() ? seitenAnfang.get(pageIndex + 1) : satz.getHeight();
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(pf.getImageableX(), pf.getImageableY());
        g2.setColor(Color.BLACK);
        footSection.print(g2, 0, (int) pf.getImageableHeight() - ClassicalFootSection.HOEHE, breite,
                pageIndex + 1, seitenAnfang.size());
        g2.clipRect(0, 0, breite, ende - anfang);
        g2.translate(0, -anfang);
        satz.print(g2);
        g2.dispose();
        return PAGE_EXISTS;
    }

    /**
     * Lays a copy of the document out at the imageable width and breaks it into pages of the
     * imageable height less the foot section, moving a break that would cut a line to the line's
     * top.
     */
    private void umbrechen(PageFormat pf) {
        satz = new JTextPane();
        satz.setEditorKit((EditorKit) getEditorKit().clone());
        satz.setText(getText());
        satz.setSize((int) pf.getImageableWidth(), Short.MAX_VALUE);
        satz.setSize(satz.getWidth(), satz.getPreferredSize().height);
        bilderLaden(satz.getUI().getRootView(satz));
        int koerper = (int) pf.getImageableHeight() - ClassicalFootSection.HOEHE;
        seitenAnfang = new ArrayList<Integer>();
        for (int anfang = 0; anfang < satz.getHeight(); ) {
            seitenAnfang.add(anfang);
            int ende = anfang + koerper;
            try {
                Rectangle zeile = satz.modelToView2D(satz.viewToModel2D(new Point(0, ende))).getBounds();
                if (zeile.y > anfang && zeile.y < ende && zeile.y + zeile.height > ende) {
                    ende = zeile.y;
                }
            } catch (BadLocationException e) {
            }
            anfang = ende;
        }
    }

    /** Waits until every picture of the laid out copy is loaded, so that it is printed too. */
    private static void bilderLaden(View view) {
        if (view instanceof ImageView && ((ImageView) view).getImage() != null) {
            new ImageIcon(((ImageView) view).getImage());
        }
        for (int i = 0; i < view.getViewCount(); i++) {
            bilderLaden(view.getView(i));
        }
    }
}
