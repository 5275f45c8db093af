// Stand-in for the gnox library (gnox.printing), which no registry serves: only what ScoutEdit calls.
package gnox.printing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The page view: the text pane, as wide as the page, scrollable in this panel. It also shows the
 * print preview and prints.
 */
public class PrintableTextPaneContainerPanel extends JPanel {

    private PrintableTextPane textPane;

    public PrintableTextPaneContainerPanel() {
        super(new BorderLayout());
    }

    public void setTextPane(PrintableTextPane textPane) {
        this.textPane = textPane;
        removeAll();
        add(new JScrollPane(textPane), BorderLayout.CENTER);
        revalidate();
    }

    public PrintableTextPane getTextPane() {
        return textPane;
    }

    /**
     * The text pane takes the format's imageable width, and at least its imageable height, laid
     * out before this returns, so that the caller reads the new width.
     */
    public void setPageFormat(PageFormat format) {
        textPane.seite = format;
        textPane.invalidate();
        validate();
    }

    /**
     * A modal preview of every page as it will print; "Drucken" prints them to the service.
     */
    public void previewDialog(JFrame owner, PrintService service) {
        PageFormat pageFormat = textPane.seite;
        JDialog dialog = new JDialog(owner, "Druckvorschau", true);
        JPanel seiten = new JPanel();
        seiten.setLayout(new BoxLayout(seiten, BoxLayout.Y_AXIS));
        seiten.setBackground(Color.GRAY);
        for (int i = 0; ; i++) {
            BufferedImage bild = new BufferedImage((int) pageFormat.getWidth(),
                    (int) pageFormat.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics g = bild.getGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, bild.getWidth(), bild.getHeight());
            int seite = textPane.print(g, pageFormat, i);
            g.dispose();
            if (seite == Printable.NO_SUCH_PAGE) {
                break;
            }
            seiten.add(new JLabel(new ImageIcon(bild)));
            seiten.add(Box.createVerticalStrut(10));
        }
        JButton drucken = new JButton("Drucken");
        drucken.addActionListener(e -> {
            try {
                PrinterJob job = PrinterJob.getPrinterJob();
                job.setPrintService(service);
                job.setPrintable(textPane, pageFormat);
                job.print();
                dialog.dispose();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(dialog, "Das Dokument konnte nicht gedruckt werden.\n"
                        + ex.getMessage(), "Fehler beim Drucken", JOptionPane.ERROR_MESSAGE);
            }
        });
        JButton schliessen = new JButton("Schließen");
        schliessen.addActionListener(e -> dialog.dispose());
        JPanel knoepfe = new JPanel(new FlowLayout());
        knoepfe.add(schliessen);
        knoepfe.add(drucken);
        JScrollPane scrollPane = new JScrollPane(seiten);
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        dialog.add(scrollPane, BorderLayout.CENTER);
        dialog.add(knoepfe, BorderLayout.SOUTH);
        dialog.setSize(seiten.getPreferredSize().width + 40, 700);
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
    }
}
