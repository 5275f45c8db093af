/*
 * Builds a Swing rich-text editor panel for HTML documents. Two toolbars of editing, formatting,
 * printing, spell-check, search, symbol and image commands sit above a printable page view. The
 * constructor first builds the text pane, its HTML document, kit, undo manager and print
 * container, then the toolbars, whose buttons and popup items mostly route through one
 * actionPerformed dispatcher keyed by command strings. The htmlDoc, htmlKit and editorPane fields
 * are shared by the insert, replace, load and template methods, so loadFile swaps htmlDoc and
 * registers the undo manager on the new document. Resizes and page setup recompute side margins so
 * the page stays centred, and caret moves mirror the text colour at the caret into the colour
 * button.
 */
package com.solrilor.scoutedit;

import com.solrilor.scoutedit.actions.AskedAction;
import com.solrilor.scoutedit.actions.FontAktion;
import com.solrilor.scoutedit.actions.OpenSaveAction;
import com.solrilor.scoutedit.actions.SizeAction;
import com.solrilor.scoutedit.templates.ScoutEditTemplate;
import com.solrilor.wordcheck.Scoutionary;
import com.solrilor.wordcheck.WordCheck;

import gnox.gui.GuiToolkit;
import gnox.printing.ClassicalFootSection;
import gnox.printing.PrintableTextPane;
import gnox.printing.PrintableTextPaneContainerPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.undo.UndoManager;

/**
 * The panel listens to itself: action events from toolbar buttons and popup items, its own resize
 * events, caret moves and key presses in the editor pane, and loss of clipboard ownership after
 * paste text is rewritten.
 */
public class ScoutEdit extends JPanel implements ActionListener,
                ComponentListener,
                CaretListener,KeyListener, ClipboardOwner {

    private JToolBar toolBar1;

   private JToolBar toolBar2;

    private PrintableTextPane printPane;

    private JComboBox jcbFontName;

    private JComboBox jcbFontSize;

    /**
     * Listens to the edits of one document only, so it must be added again whenever the pane gets
     * a new document, as loadFile does.
     */
    private UndoManager undoMngr;

    /**
     * Creates the documents, reads files into them and inserts HTML fragments; its input
     * attributes give inserted and pasted text the style at the caret.
     */
    private MyHTMLEditorKit htmlKit;

    /**
     * Document that insertText, replaceText and insertImage write into; loadFile replaces it
     * together with the pane's document.
     */
    private HTMLDocument htmlDoc;



    /**
     * The dictionary and spell-check windows are built on first use and reused on later clicks.
     */
    private Scoutionary scoutionary;

    private WordCheck wordCheck;
    private ScoutSymbolChooser symChooser;
    private FindDialog findDialog;
 /**
  * One printer job serves both page setup and print preview, so the format chosen in setup reaches
  * the preview through pepcp.
  */
 private PrinterJob job;
  /**
   * Lays out editorPane as a printable page and holds the page format that the preview uses.
   */
  private PrintableTextPaneContainerPanel pepcp;
    private PrintableTextPane editorPane;
    private JFrame parentFrame;
    private JPopupMenu jpumPrint;
    private JPopupMenu jpumRechtSchreib;
    private JPanel pagePanel;
    /**
     * The separators sit in the WEST and EAST border slots as side margins, and their width keeps
     * the page centred.
     */
    private JSeparator pageSepL;
    private JSeparator pageSepR;
    private PageFormat pageFormat;
    private JScrollPane scrollPane;
    /**
     * After the constructor runs, this always ends with the platform file separator.
     */
    private String baseDir;
    private ColorChoose colorChoose;
    /**
     * Shows the colour at the caret; caretUpdate sets it, and ColorChoose is built with it.
     */
    private ColorButton colorButton;
    /**
     * Templates in insertion order; both add methods refuse names that the list already holds.
     */
    private Vector<ScoutEditTemplate> vcTemplate;
    /**
     * Image size dialog, built on the first image choice and refilled for later ones.
     */
    private PicSizeDialog picSize;
    
    public ScoutEdit( JFrame parentFrame, String baseDir) {
        setLayout(new BorderLayout());

        // The dictionary path is built as baseDir + "de_neu.dic", so the directory needs a
        // trailing separator. "/scout" becomes "/scout/". A null baseDir throws here.
        if(!baseDir.endsWith(File.separator)){
          this.baseDir=baseDir + File.separator;
        }else{
          this.baseDir=baseDir;
        }
        this.parentFrame = parentFrame;
        // initTextArea has to run before initToolBar, because the toolbar code passes the default
        // page format to pepcp, which is created here.
        initTextArea();
        initToolBar();
        vcTemplate= new Vector<ScoutEditTemplate>();
        addComponentListener(this);
        // Selects Arial in the font list when the system offers that family; if Arial is not an
        // item, the selection stays as it was.
        jcbFontName.setSelectedItem("Arial");
        // Default document font
        editorPane.setFont(new Font("Arial", Font.PLAIN, 12));
        StyledEditorKit.FontFamilyAction sffa = new StyledEditorKit.FontFamilyAction("font-family-Arial","Arial" );
        // The editor pane is given as the event source so the styled-text action applies the
        // family to that pane. With the pane as source the action command names the family.
        sffa.actionPerformed(new ActionEvent(editorPane,0,"Arial"));
    }

    private void initToolBar() {
        // Buttons go onto toolBar1 or toolBar2 as they are built, and at the end both bars are
        // stacked at the top of the panel.
        toolBar1 = new JToolBar();
        toolBar2 = new JToolBar();

	    JButton jbtNew = new JButton();

        // Clearing the text is wrapped in AskedAction together with a warning about unsaved
        // changes; setText("") empties the current document and keeps the undo manager attached.
        jbtNew.setAction(new AskedAction(
                new AbstractAction() {
                   public void actionPerformed(ActionEvent e) {
                       editorPane.setText("");
                    }
                }, (JFrame) this.getParent(),
                "Sie sind dabei ein neues Dokument anzulegen.\n" +
                "Alle ungespeicherten Änderungen gehen dabei verloren!\n"+
                "Möchten Sie fortfahren?","Neues Dokument anlegen.",true));
        jbtNew.setIcon(new ImageIcon(getClass().getResource("images/new.GIF")));
        jbtNew.setToolTipText("Neu");
        toolBar1.add(jbtNew);

        JButton jbtOpen = new JButton();

        // The open button wraps OpenSaveAction built with false in AskedAction, while the save
        // button below uses OpenSaveAction built with true without that wrapper.
        jbtOpen.setAction(new AskedAction(
                new OpenSaveAction(this, false), (JFrame) this.getParent(),
                "Sie sind dabei ein anderes Dokument zu öffnen.\n" +
                "Alle ungespeicherten Änderungen gehen dabei verloren!\n"+
                "Möchten Sie fortfahren?","Datei öffnen",true));

        jbtOpen.setIcon(new ImageIcon(
                getClass().getResource("images/open.gif")));
        jbtOpen.setText("");
        jbtOpen.setToolTipText("Öffnen");
        
        toolBar1.add(jbtOpen);

        JButton jbtSave = new JButton();

        jbtSave.setAction(new OpenSaveAction(this, true));
        jbtSave.setIcon(new ImageIcon(
                getClass().getResource("images/save.gif")));
        jbtSave.setText("");
        jbtSave.setToolTipText("Speichern");

        toolBar1.add(jbtSave);
        toolBar1.addSeparator(new Dimension(10, 10));

                JButton jbtPrint= new JButton();
        jbtPrint.setIcon(new ImageIcon(getClass().getResource("images/print.gif")));
        // The print button only opens a popup; printing and page setup run from the popup items
        // "drucken" and "seite" through actionPerformed.
        jbtPrint.setActionCommand("showPrintPop");
        jbtPrint.addActionListener(this);
        jbtPrint.setText("");
        jbtPrint.setToolTipText("Druckmenü");

        toolBar1.add(jbtPrint);
        
      jpumPrint = new JPopupMenu();
        // The default page of the platform printer job is the starting format for the preview
        // container and for later page setup.
        job = PrinterJob.getPrinterJob();
        
        pageFormat = job.defaultPage();
        pepcp.setPageFormat(pageFormat);

    JMenuItem jmiPrint=jpumPrint.add(
            new JMenuItem("Drucken",new ImageIcon(getClass().getResource("images/print.gif"))));
        jmiPrint.setActionCommand("drucken");
        jmiPrint.addActionListener(this);
       JMenuItem jmiPage= jpumPrint.add(
            new JMenuItem("Seite einrichten",new ImageIcon(getClass().getResource("images/page.gif"))));
        jmiPage.setActionCommand("seite");
        jmiPage.addActionListener(this);

            toolBar1.addSeparator(new Dimension(10, 10));

        JButton jbtAusschneiden = new JButton();

        // Cut and copy act on the text component that last had focus, since the toolbar button is
        // the event source and is not a text component.
        jbtAusschneiden.setAction(new DefaultEditorKit.CutAction());
        jbtAusschneiden.setIcon(new ImageIcon(getClass().getResource("images/cut.gif")));
        jbtAusschneiden.setText("");
        jbtAusschneiden.setToolTipText("Ausschneiden");
        toolBar1.add(jbtAusschneiden);

        JButton jbtKopieren = new JButton();

        jbtKopieren.setAction(new DefaultEditorKit.CopyAction());
        jbtKopieren.setIcon(new ImageIcon(getClass().getResource("images/copy.gif")));
        jbtKopieren.setText("");
        jbtKopieren.setToolTipText("Kopieren");
        toolBar1.add(jbtKopieren);



        JButton jbtPaste = new JButton();

        // Paste goes through actionPerformed rather than DefaultEditorKit.PasteAction, so only the
        // clipboard's string text is inserted, using the input attributes at the caret.
        jbtPaste.addActionListener(this);
        jbtPaste.setActionCommand("paste");
        jbtPaste.setIcon(new ImageIcon(getClass().getResource("images/paste.gif")));
        jbtPaste.setText("");
        jbtPaste.setToolTipText("Einfügen");
        toolBar1.add(jbtPaste);

        toolBar1.addSeparator(new Dimension(10, 10));

        JButton jbtFett = new JButton();

        // Bold, italic and underline toggle their attribute on the selection, or on the input
        // attributes when nothing is selected.
        jbtFett.setAction(new StyledEditorKit.BoldAction());
        jbtFett.setIcon(new ImageIcon(getClass().getResource("images/bold.gif")));
        jbtFett.setText("");
        jbtFett.setToolTipText("Fett");
        toolBar1.add(jbtFett);

        JButton jbtItalic = new JButton();

        jbtItalic.setAction(new StyledEditorKit.ItalicAction());
        jbtItalic.setIcon(new ImageIcon(getClass().getResource("images/italic.gif")));
        jbtItalic.setText("");
        jbtItalic.setToolTipText("Kursiv");

        toolBar1.add(jbtItalic);

        JButton jbtUnderline = new JButton();

        jbtUnderline.setAction(new StyledEditorKit.UnderlineAction());
        jbtUnderline.setIcon(
            new ImageIcon(getClass().getResource("images/underline.gif")));
        jbtUnderline.setText("");
        jbtUnderline.setToolTipText("Unterschtrichen");

        toolBar1.add(jbtUnderline);

        toolBar1.addSeparator(new Dimension(10, 10));

        JButton jbtUndo = new JButton();

         jbtUndo.setAction(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    // canUndo guards the call, because UndoManager.undo throws CannotUndoException
                    // when there is nothing to undo; redo below is guarded the same way.
                    if (undoMngr.canUndo()) {
                        undoMngr.undo();
                    }
                }
            });

        jbtUndo.setIcon(new ImageIcon(getClass().getResource("images/undo.gif")));
        jbtUndo.setToolTipText("Rückgängig");

        toolBar1.add(jbtUndo);

        JButton jbtRedo = new JButton();

         jbtRedo.setAction(new AbstractAction() {
             public void actionPerformed(ActionEvent e) {
                    if (undoMngr.canRedo()) {
                        undoMngr.redo();
                    }
                }
            });

        jbtRedo.setIcon(new ImageIcon(getClass().getResource("images/redo.gif")));
        jbtRedo.setToolTipText("Wiederholen");

        toolBar1.add(jbtRedo);

        toolBar1.addSeparator(new Dimension(10, 10));

        jcbFontName = new JComboBox();

        jcbFontName.setAction(new FontAktion(this, "super"));
        // Equal minimum and maximum widths fix the font list at 155 pixels, so a long family name
        // cannot stretch the toolbar.
        jcbFontName.setMinimumSize(new Dimension(155, 30));
        jcbFontName.setMaximumSize(new Dimension(155, 30));

        // The list gets the installed family names sorted alphabetically, leaving out the families
        // that GuiToolkit.isLogicalFontFamily reports as logical.
        String[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment()
                                            .getAvailableFontFamilyNames();
         System.out.println(fonts.length );

        Arrays.sort(fonts);
        for (int i = 0; i < fonts.length; i++) {
            if (!GuiToolkit.isLogicalFontFamily(fonts[i])) {
                jcbFontName.addItem(fonts[i]);
            }
        }

        toolBar2.add(new JLabel("Schriftart:"));
        toolBar2.addSeparator(new Dimension(10, 10));
        toolBar2.add(jcbFontName);

        toolBar2.addSeparator(new Dimension(10, 30));

       jcbFontSize = new JComboBox();

        jcbFontSize.setAction(new SizeAction(this));

               jcbFontSize.setMinimumSize(new Dimension(85, 30));
        jcbFontSize.setMaximumSize(new Dimension(85, 30));

        // Sizes are the HTML steps 1 to 7, and getSelectedSize turns them into point sizes, so the
        // default "4" means 14 points.
        jcbFontSize.addItem("1");
        jcbFontSize.addItem("2");
        jcbFontSize.addItem("3");
        jcbFontSize.addItem("4");
        jcbFontSize.addItem("5");
        jcbFontSize.addItem("6");
        jcbFontSize.addItem("7");
        jcbFontSize.setSelectedItem("4");
        toolBar2.add(new JLabel("Schriftgröße:"));
        toolBar2.addSeparator(new Dimension(10, 10));
        toolBar2.add(jcbFontSize);

    toolBar2.addSeparator(new Dimension(10, 30));

    // Clicking the colour button opens ColorChoose, or shows it again, through the "color"
    // command.
    colorButton = new ColorButton();
    colorButton.addActionListener(this);
    colorButton.setActionCommand("color");
    colorButton.setPreferredSize(new Dimension(30,30));
    colorButton.setText("     ");
    toolBar2.add(colorButton);

    toolBar2.addSeparator(new Dimension(10, 30));

    JButton jbtLinksAlign = new JButton();

    // Left and centre alignment use AlignmentAction directly and set the paragraph alignment of
    // the text pane that last had focus.
    jbtLinksAlign.setAction(new
        StyledEditorKit.AlignmentAction("align_left",StyleConstants.ALIGN_LEFT));
        jbtLinksAlign.setIcon(new ImageIcon(getClass().getResource("images/leftalign.gif")));
        jbtLinksAlign.setText("");
        jbtLinksAlign.setToolTipText("Linksbündig");
        toolBar1.add(jbtLinksAlign);

        JButton jbtCenterAlign = new JButton();

        jbtCenterAlign.setAction(new
         StyledEditorKit.AlignmentAction("align_center",StyleConstants.ALIGN_CENTER));
        jbtCenterAlign.setIcon(new ImageIcon(getClass().getResource("images/centeralign.gif")));
        jbtCenterAlign.setText("");
        jbtCenterAlign.setToolTipText("Zentriert");

        toolBar1.add(jbtCenterAlign);

        JButton jbtRechtsAlign = new JButton();

        // Right alignment builds a new AlignmentAction on each click and hands it the button's
        // event, which has the same effect as setting the action on the button.
        jbtRechtsAlign.setAction(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    StyledEditorKit.AlignmentAction alignAction= new
        StyledEditorKit.AlignmentAction("align_right",StyleConstants.ALIGN_RIGHT);
        alignAction.actionPerformed(e);
                }
            });

        jbtRechtsAlign.setIcon(new ImageIcon(getClass().getResource("images/rightalign.gif")));
        jbtRechtsAlign.setText("");
        jbtRechtsAlign.setToolTipText("Rechtsbündig");

        toolBar1.add(jbtRechtsAlign);
        toolBar1.addSeparator(new Dimension(10, 30));
                
        JButton jbtWbuch = new JButton();

        // Like the print button, this opens a popup; its two items send "jmiCheck" and "jmiWord"
        // to actionPerformed.
        jbtWbuch.setActionCommand("showSchreibPop");
        jbtWbuch.addActionListener(this);
        jbtWbuch.setIcon(new ImageIcon(getClass().getResource("images/wbuch.gif")));
        jbtWbuch.setText("");
        jbtWbuch.setToolTipText("Rechtschreibprüfung/Wörterbuch");
        toolBar1.add(jbtWbuch);
        
        JButton jbtImage = new JButton();
        // Image insertion starts with the file chooser in selectImage, which then hands the file
        // and its pixel size to PicSizeDialog.
        jbtImage.setAction(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    selectImage();
                }
            });
        jbtImage.setText("Grafik einfügen");
        jbtImage.setToolTipText("Bild einfügen");
        toolBar2.add(jbtImage);


        jpumRechtSchreib = new JPopupMenu();

        JMenuItem jmiCheck= new JMenuItem("Rechtschreibprüfung",new ImageIcon(getClass().getResource("images/rechtschreib.gif")));
         jmiCheck.setActionCommand("jmiCheck");
        jmiCheck.addActionListener(this);
        jpumRechtSchreib.add(jmiCheck);
        JMenuItem jmiWord= new JMenuItem("Wörterbuch",new ImageIcon(getClass().getResource("images/wbuch.gif")));
               jpumRechtSchreib.add(jmiWord);
        jmiWord.setActionCommand("jmiWord");
        jmiWord.addActionListener(this);
        
        
        toolBar1.addSeparator(new Dimension(10, 30));
 JButton jbtSuch = new JButton();
        jbtSuch.setActionCommand("such");
        jbtSuch.addActionListener(this);
        jbtSuch.setIcon(new ImageIcon(getClass().getResource("images/search.gif")));
        jbtSuch.setText("");
        jbtSuch.setToolTipText("Suchen");
        toolBar1.add(jbtSuch);
                
            
                
        
        toolBar2.addSeparator(new Dimension(10, 30));
            JButton jbtSym = new JButton();
        jbtSym.setActionCommand("symbol");
        jbtSym.addActionListener(this);
        jbtSym.setText("Symbol einfügen");
        jbtSym.setToolTipText("Symbol einfügen");
        toolBar2.add(jbtSym);
        
        // The two-row grid gives each toolbar a full-width row of equal height.
        JPanel jpTmp=new JPanel(new GridLayout(2,1));
        jpTmp.add(toolBar1);
        jpTmp.add(toolBar2);
        add(jpTmp,BorderLayout.NORTH);
    }

    private void initTextArea() {
        pagePanel = new JPanel(new FlowLayout());
        pageSepL = new JSeparator();
       pageSepR = new JSeparator();
        
            editorPane = new PrintableTextPane();

        htmlKit = new MyHTMLEditorKit();
        // The document comes from the kit, so it is the HTMLDocument type this kit produces, which
        // the cast relies on.
        htmlDoc = (HTMLDocument) htmlKit.createDefaultDocument();
        editorPane.setBounds(20, 120, editorPane.getSize().width,
            editorPane.getSize().height);
        editorPane.setDocument(htmlDoc);
        editorPane.setEditorKit(htmlKit);
         // setEditorKit installs a new default document from the kit, so htmlDoc has to be set
         // again afterwards for the pane and the field to share one document.
         editorPane.setDocument(htmlDoc);
        editorPane.addCaretListener(this);
        editorPane.addKeyListener(this);
       System.out.println(htmlDoc.getDocumentProperties().keys());
    pepcp=new
        PrintableTextPaneContainerPanel();
    
    pepcp.setBorder(new EtchedBorder());

    pepcp.setTextPane(editorPane);

    // The print container uses a page foot section with its dividing line turned off.
    ClassicalFootSection cfs=new ClassicalFootSection();
    cfs.setLineEnabled(false);
    pepcp.getTextPane().setFootSection(cfs);

    undoMngr = new UndoManager();

       // The undo manager is registered on the document the pane holds at this point, which is
       // htmlDoc.
       editorPane.getDocument().addUndoableEditListener(undoMngr);
       pagePanel.add(pepcp);
int diffWidth=0;
   // At construction both widths are still 0, so diffWidth is 0 and both margins start at zero
   // size until componentResized sets them.
   diffWidth=this.getWidth()-editorPane.getWidth();

    // Each margin gets (diffWidth-30)/2. Panel 830 wide and pane 600 gives diffWidth 230 and
    // margins of 100. At 29 the formula gives 0 by integer division, while 28 would give -1, so
    // the threshold keeps the widths from going negative.
    if(diffWidth < 29){
        pageSepL.setPreferredSize(new Dimension(0,0));
        pageSepR.setPreferredSize(new Dimension(0,0));
    }else{
        pageSepL.setPreferredSize(new Dimension((diffWidth-30)/2,editorPane.getHeight()));
        pageSepR.setPreferredSize(new Dimension((diffWidth-30)/2,editorPane.getHeight()));

    }
        // The page container fills the centre, with the two margin separators on either side.
        add(pepcp,BorderLayout.CENTER);
        add(pageSepL,BorderLayout.WEST);
        add(pageSepR,BorderLayout.EAST);

    editorPane.setFont(Font.getFont("Arial"));
    }
    /**
     * Refreshes the text area by re-setting its content
     */
    public void updatePane(){
        // Setting the text to its own HTML makes the kit parse the markup again, so the view is
        // rebuilt from the current content; insertImage and loadFile rely on this.
        editorPane.updateUI();
     editorPane.setText(editorPane.getText());
     System.out.println("updatePane");
    }
    
    
    private void selectImage(){
        int picBreite=0;
        int picHoehe=0;
       // The start directory comes from the "homepath" environment variable; when that is unset,
       // the chooser opens in its default directory.
       JFileChooser fileChooser = new JFileChooser(System.getenv("homepath"));
      fileChooser.setFileFilter(new FileFilterIMG());
      fileChooser.setDialogTitle("Öffnen");
      fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
      int retVal = fileChooser.showOpenDialog(this);

      if (retVal == JFileChooser.APPROVE_OPTION) {
          String file;
          file = fileChooser.getSelectedFile().getAbsolutePath();
          System.out.println("FILE: " + file);
          try {
              // ImageIO.read returns null for a file it cannot decode, in which case width and
              // height stay 0 and the size dialog still opens.
              BufferedImage logo = ImageIO
                      .read(new File(file));
              if (logo != null) {
                  picBreite = logo.getWidth();
                  picHoehe = logo.getHeight();
              }
                  // The instanceof test doubles as a null check: the first choice builds the
                  // dialog, and later choices reuse it with the new size, file and aspect ratio.
                  if(picSize instanceof PicSizeDialog){
                      picSize.setOriginalhoehe(picHoehe);
                      picSize.setOriginalbreite(picBreite);
                      picSize.setFile(file);
                      picSize.setVerhaeltnis();

                      picSize.setVisible(true);
                  }else{
                      picSize=new PicSizeDialog(picBreite,picHoehe,this,file);
                      picSize.setVisible(true);
                  }
          } catch (Exception ex) {
          }
      }
    }
    
    
    public void insertImage(String breite, String hoehe,String pfad){

        try{


            // Width and height are written into the tag as given, and the path becomes a file URI
            // so the document can load the picture. With popDepth and pushDepth 0, the IMG goes in
            // at the caret inside the current paragraph.
            htmlKit.insertHTML(htmlDoc, editorPane.getCaret().getDot(),

                "<IMG height=\""+hoehe+"\" width=\""+breite+"\" SRC=\""+new File(pfad).toURI()+"\">",

                0,0,HTML.Tag.IMG);
            // Reparsing through updatePane makes the pane lay out the new image.
            updatePane();
        }
        catch(Exception ex){
        }

    }
    
    public void loadFile(File file) {
        // InputStreamReader is given no charset, so the file is decoded with the platform default
        // charset.
        try (Reader fr = new InputStreamReader(new FileInputStream(file))) {

            // A fresh document is read into, so the old content is replaced rather than merged.
            htmlDoc = (HTMLDocument) htmlKit.createDefaultDocument();
            htmlKit.read(fr, htmlDoc, 0);
            editorPane.setDocument(htmlDoc);
            // The undo manager's listener sits on the old document, so it is added to the new one;
            // the old document's history stays in the manager.
            editorPane.getDocument().addUndoableEditListener(undoMngr);
            updatePane();

        } catch (Exception ex) {
            // On any read failure, a modal error dialog shows the exception message and the
            // current document stays in the pane.
            JDialog ErrMsg = new JOptionPane("Fehler beim öffnen der Datei\n" +
                    ex.getMessage(), JOptionPane.ERROR_MESSAGE).createDialog(this,
                    "Fehler");

            ErrMsg.setVisible(true);
        }
    }

    public void insertText(String text) {
        try {
            // Text goes in at the caret with the kit's input attributes, so it takes the style the
            // user would type with.
            htmlDoc.insertString(editorPane.getCaret().getDot(), text,
                                 htmlKit.getInputAttributes());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

  public void replaceText(String text,int start,int len) {
        try {
            // Replaces len characters from start; with a selection from 5 to 9, the call gets
            // start 5 and len 4. A len of 0 is a plain insert.
            htmlDoc.replace(start, len,text,htmlKit.getInputAttributes());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
 /**
     * Method setDoc write HTMLDocument
     *
     * @param newDoc HTMLDocument
     */
    public void setDoc(HTMLDocument newDoc) {
        // Only the field changes: insertText and replaceText then write into newDoc, while the
        // pane keeps the document it already shows.
        htmlDoc = newDoc;

    }

    /**
     * Method setTextAreaText.
     */
    public void setText(String text) {
        editorPane.setText(text);
    }

    /**
     * Method getUndoManager returns UndoManager
     *
     * @return UndoManager
     */
    public UndoManager getUndoMngr() {
        return undoMngr;
    }

    /**
     * Method getText running the document and generate the code without format.
     *
     * @return String Pure TEXT
     */
    public String getText() {
        try {
            // Returns the characters from 0 to the document length without markup or attributes; a
            // BadLocationException gives the string "error".
            return editorPane.getStyledDocument().
                               getText(0,
                                       editorPane.getStyledDocument().
                                       getLength());
        } catch (Exception ex) {
            return "error";
        }
    }

        /**
     * Method getStyledText generate the HTML document and return.
     *
     * @return String HTML Code as String
     */
    public String getStyledText() {
    // Returns the whole document as HTML markup, as the kit writes it.
    return editorPane.getText();
    }


 /**
     * Method getDoc return the HTMLDocument
     *
     * @return HTMLDocument
     */
    public HTMLDocument getDoc() {
        return htmlDoc;
    }

    /**
     * Method getKit return HTMLEditorKit
     *
     * @return HTMLEditorKit
     */
    public MyHTMLEditorKit getKit() {
        return htmlKit;
    }

    /**
     * Method getPane return JTextPane
     *
     * @return JTextPane
     */
    public JTextPane getPane() {
        return editorPane;
    }
      /**
     * Method getSelectedFont.
     *
     * @return String selected Font
     */
    public String getSelectedFont() {
        return jcbFontName.getSelectedItem().toString();
    }

    /**
     * Method getSelectedSize.
     *
     * @return int selected Fontsize
     */
    public int getSelectedSize() {
        // Maps the HTML size step to points, for example "5" to 18. Any value outside "1" to "7"
        // also gives 32.
        String choice = jcbFontSize.getSelectedItem().toString();

        if (choice.equals("1")) {
            return 8;
        } else if (choice.equals("2")) {
            return 10;
        } else if (choice.equals("3")) {
            return 12;
        } else if (choice.equals("4")) {
            return 14;
        } else if (choice.equals("5")) {
            return 18;
        } else if (choice.equals("6")) {
            return 24;
        } else if (choice.equals("7")) {
            return 32;
        }

        return 32;
    }

 public void setPageFormat(PageFormat format){
     // Keeps the container and the field in step, so the next page setup starts from this format.
     pepcp.setPageFormat(format);
     pageFormat = format;
 }


    public void actionPerformed(ActionEvent evt) {
    // Commands are matched by command string. The item labelled "Wörterbuch" sends "jmiWord" and
    // the spell-check item sends "jmiCheck".
    if (evt.getActionCommand().equals("jmiWord")){
            // The first request builds the dictionary window from baseDir + "de_neu.dic", and
            // later requests show the same window again.
            if(scoutionary instanceof Scoutionary ){
              scoutionary.setVisible(true);
            }else{
         scoutionary = new Scoutionary(new File(baseDir + "de_neu.dic"), this,
                             parentFrame, false);
            System.out.println( baseDir + "de_neu.dic");
            }
        }
        
    if (evt.getActionCommand().equals("jmiCheck")){
            // The first request builds WordCheck, which starts checking; later requests call
            // recheck on the same object.
            if(wordCheck instanceof WordCheck ){
              wordCheck.recheck();
            }else{
         wordCheck = new WordCheck(this, new File(baseDir + "de_neu.dic"),
                             parentFrame);
            }        
        }
    
    if (evt.getActionCommand().equals("symbol")){
        // On repeat clicks, the symbol, search and colour windows are hidden and shown again,
        // which brings the existing window back instead of building a new one.
        if(symChooser instanceof ScoutSymbolChooser ){
              symChooser.setVisible(false);
              symChooser.setVisible(true);
        }else{
        symChooser = new ScoutSymbolChooser(this);
        }
        return;
    }
    if (evt.getActionCommand().equals("such")){
        if(findDialog instanceof FindDialog ){
              findDialog.setVisible(false);
              findDialog.setVisible(true);
        }else{
        findDialog = new FindDialog(this);
        }
        return;
    }
    if(evt.getActionCommand().equals("showPrintPop")){
        // The popup opens at x 0 and y equal to the button height, just below the button that was
        // clicked.
        jpumPrint.show((Component)evt.getSource(),0,((Component)evt.getSource()).getHeight()); 
        return ;
    }
    if(evt.getActionCommand().equals("showSchreibPop")){
        jpumRechtSchreib.show((Component)evt.getSource(),0,((Component)evt.getSource()).getHeight()); 
        return ;
    }
   if(evt.getActionCommand().equals("drucken")){
        System.out.println("PAGE: höjhä: "+pageFormat.getHeight()+" braidäh: "+pageFormat.getWidth());

        // The preview uses the job's print service and the page format already given to pepcp.
        pepcp.previewDialog(parentFrame,job.getPrintService());
        System.out.println("PRINTJOB: "+job.defaultPage().getImageableHeight());
        System.out.println("PRINTPane: "+pepcp.getTextPane().getHeight());
        return ;
    }
    
    if(evt.getActionCommand().equals("seite")){
        // pageDialog returns the given format unchanged when the user cancels, so a cancel keeps
        // the current page.
        pageFormat=job.pageDialog(pageFormat);
        pepcp.setPageFormat(pageFormat);
int diffWidth=0;
    this.editorPane.repaint();
    editorPane.updateUI();
    pepcp.repaint();
    pepcp.updateUI();
    // The same margin rule as in initTextArea is applied to the new page width.
    diffWidth=this.getWidth()-editorPane.getWidth();

    if(diffWidth < 29){
        pageSepL.setPreferredSize(new Dimension(0,0));
        pageSepR.setPreferredSize(new Dimension(0,0));
    }else{
        pageSepL.setPreferredSize(new Dimension((diffWidth-30)/2,editorPane.getHeight()));
        pageSepR.setPreferredSize(new Dimension((diffWidth-30)/2,editorPane.getHeight()));

    }
     pageSepL.repaint();
        pageSepL.updateUI();
         pageSepR.repaint();
        pageSepR.updateUI();
    pepcp.repaint();
    pepcp.updateUI();
        // Calling componentResized with a synthetic event applies the new page size without
        // waiting for a real resize.
        componentResized(new ComponentEvent(this,0)); 
        return ;
    }
    if(evt.getActionCommand().equals("color")){
        if(colorChoose instanceof ColorChoose ){
              colorChoose.setVisible(false);
              colorChoose.setVisible(true);
        }else{
        colorChoose = new ColorChoose(colorButton);
        }
        return;
    }
    
    if(evt.getActionCommand().equals("paste")){
        // A selection is replaced by the clipboard text. With no selection, the text goes in at
        // the caret. With no text on the clipboard, nothing changes.
        String clipText = getUnicodeClipBoard();
        if(clipText == null){
            return;
        }
        if(editorPane.getSelectedText() instanceof String){
            // The length of the selected text is the number of characters replaced from the
            // selection start.
            replaceText(clipText,editorPane.getSelectionStart(),editorPane.getSelectedText().length());
        }else{
            insertText(clipText);
        }
        return;
    }
    }

    public void componentHidden(ComponentEvent e) { }

    public void componentMoved(ComponentEvent e) {  }

    public void componentResized(ComponentEvent e) {
     int diffWidth=0;
    // Recomputes the side margins from the width left over beside the pane. For example, a panel
    // 1000 wide with a pane of 794 gives diffWidth 206 and margins of 88 each; below 29 they are
    // zero.
    diffWidth=this.getWidth()-editorPane.getWidth();
    System.out.println(diffWidth);
    if(diffWidth < 29){
        pageSepL.setPreferredSize(new Dimension(0,0));
        pageSepR.setPreferredSize(new Dimension(0,0));
    }else{
        pageSepL.setPreferredSize(new Dimension((diffWidth-30)/2,editorPane.getHeight()));
        pageSepR.setPreferredSize(new Dimension((diffWidth-30)/2,editorPane.getHeight()));

    }

     pageSepL.repaint();
        pageSepL.updateUI();
         pageSepR.repaint();
        pageSepR.updateUI();
    pepcp.repaint();
    pepcp.updateUI();

     // Refreshing the whole panel makes the layout use the new preferred sizes of the margins.
     this.updateUI();

    }

    public void componentShown(ComponentEvent e) {
     }

    public void caretUpdate(CaretEvent e) {
    // Checked only when the caret is past position 0; the character attributes at the caret are
    // searched for a CSS colour.
    if(e.getDot()>0){
        AttributeSet attSet=editorPane.getCharacterAttributes();
        Enumeration en=attSet.getAttributeNames();
            while(en.hasMoreElements()){
                    Object obj=en.nextElement();
                    if(obj instanceof CSS.Attribute && obj.toString()=="color" ){
                    String attVal=attSet.getAttribute(obj).toString();
                    // Only hex values are read, which are split into pairs: "#1A2B3C" gives red
                    // 26, green 43 and blue 60 for the button. Other colour forms leave the button
                    // unchanged.
                    if(attVal.startsWith("#")){
                        String R=attVal.substring(1, 3);
                        String G=attVal.substring(3, 5);
                        String B=attVal.substring(5, 7);
                        Color col=new Color(Integer.parseInt(R,16),Integer.parseInt(G,16),Integer.parseInt(B,16));
                        colorButton.setButtonColor(col);
                        System.out.println("GENCOL:"+col);
                        colorButton.updateUI();
                    }
                    }
            }
    }
    }

    /**
     * Takes the first flavor whose presentable name is "Unicode String", or flavor 0 if none has
     * that name. The text is then written back to the system clipboard as a plain StringSelection,
     * so a later paste sees only that string. Returns null when the flavor is unsupported, its
     * content is no string or reading fails.
     */
    private  String getUnicodeClipBoard() {
		try {
			Toolkit tk = Toolkit.getDefaultToolkit();
			Clipboard sysClip = tk.getSystemClipboard();
			// A null requestor is allowed when asking the system clipboard for its contents.
			Transferable transData = sysClip.getContents(null);
			DataFlavor[] dataFlav = transData.getTransferDataFlavors();
			int fav=0;
			for(int i=0; i<dataFlav.length; i++){
				if(fav==0 && "Unicode String".equals(dataFlav[i].getHumanPresentableName())){
					fav =  i;
				}
			}
			DataFlavor flavor = dataFlav[fav];
			Object content = transData.getTransferData(flavor);
			StringSelection cont = new StringSelection((String)content);
			sysClip.setContents(cont,this);
			return (String)content;
		} catch (UnsupportedFlavorException e) {
		} catch (IOException | ClassCastException e) {
		}
		return null;
	}

    public void keyPressed(KeyEvent e) {
    // Matches Ctrl+V with no other modifier. Key listeners run before the pane's key bindings, so
    // the clipboard is rewritten as plain text before the built-in paste reads it.
    if(e.getKeyCode()==KeyEvent.VK_V && e.getModifiers()==InputEvent.CTRL_MASK){
        // The return value is ignored here; the call is made only to replace the clipboard
        // contents with plain text.
        getUnicodeClipBoard();
    }
    }

    public void keyReleased(KeyEvent e) {
     }

    public void keyTyped(KeyEvent e) { }

    public boolean addTemplate(ScoutEditTemplate template){
        // The scan stops at the first clash. Objects.equals makes two null names count as equal,
        // so adding a second "A" returns false and leaves the list unchanged.
        Iterator<ScoutEditTemplate> it= vcTemplate.iterator();
        boolean nameExists=false;
        while(it.hasNext() && !nameExists){
           if(Objects.equals(it.next().getTemplateName(),template.getTemplateName())){
               nameExists=true;
           }
        }
        if(nameExists){
            return false;
        }else{
            vcTemplate.add(template);
        }
        return true;
    }

    public  boolean addTemplate (Vector<ScoutEditTemplate> templates){
            // All or nothing: any held template whose name matches one in the argument rejects the
            // whole vector. Names within the argument are not compared with each other.
            boolean vectorCheck=true;
            Iterator<ScoutEditTemplate> it1=vcTemplate.iterator();
            Iterator<ScoutEditTemplate> it2=templates.iterator();
            while(it1.hasNext()){
                ScoutEditTemplate set=it1.next();
                it2=templates.iterator();
                while(it2.hasNext()){
                    ScoutEditTemplate set2=it2.next();
                    if(Objects.equals(set.getTemplateName(),set2.getTemplateName())){
                        vectorCheck=false;
                    }
                }
            }
            if(!vectorCheck){
                return false;
            }
          
        vcTemplate.addAll(templates);
        return true;
    }

    public void removeTemplate(String name){
    // Removes every template with that name through the iterator, which avoids a
    // ConcurrentModificationException; with no match, nothing changes.
    Iterator<ScoutEditTemplate> it= vcTemplate.iterator();
        while(it.hasNext()){
            if(Objects.equals(it.next().getTemplateName(),name)){
                it.remove();
            }
        }
    }

    public void replaceTemplate(String name,ScoutEditTemplate newTemplate){
         // Each match is replaced in its own position; with no match, newTemplate is not added.
         ListIterator<ScoutEditTemplate> it= vcTemplate.listIterator();
        while(it.hasNext()){
            if(Objects.equals(it.next().getTemplateName(),name)){
                it.set(newTemplate);
            }
        }
    }
    
    public Vector<ScoutEditTemplate> getAllTemplates(){
     // Returns the live vector, so changes made by the caller act on this panel's templates.
     return vcTemplate;
    }
    
    public void setAllTemplates(Vector<ScoutEditTemplate>templates){
     // Adopts the caller's vector itself, so later changes on either side are shared.
     this.vcTemplate=templates;
    }
    
    public void removeAllTemplates(){
        // A new vector is used, so a vector obtained earlier from getAllTemplates keeps its items.
        vcTemplate=new Vector<ScoutEditTemplate>();
    }
    
    public void printAllTemplates(){
         // Joins all template texts in list order inside one Arial font element placed before the
         // closing body tag; an empty list inserts an empty element.
         String templateOUT="";
         Iterator<ScoutEditTemplate> it= vcTemplate.iterator();
        while(it.hasNext()){
            templateOUT+=it.next().getTemplateText();
        }
        // Without "</body>", lastIndexOf gives -1 and substring throws; the exception is printed
        // and the text stays as it was.
        try{
             // Replaces the trailing "</body>\n</html>" of the document text
             this.editorPane.setText(this.editorPane.getText().substring(0,this.editorPane.getText().lastIndexOf("</body>"))+"<font face=\"Arial\">"+templateOUT+"</font></body>\n</html>");
        }catch (Exception ex){
            ex.printStackTrace();
        }
      return ;
    }

    /**
     * Every template that matches appends its text once, through the same cut before "</body>" as
     * printAllTemplates.
     */
    public void printTemplate(String name){
          Iterator<ScoutEditTemplate> it= vcTemplate.iterator();
          ScoutEditTemplate tmp;
        while(it.hasNext()){
             tmp=it.next();
             if(Objects.equals(tmp.getTemplateName(),name)){
             // Each setText reads the current text again, so a second match is appended after the
             // first. Without "</body>" the substring call throws, and nothing here catches it.
             this.editorPane.setText(this.editorPane.getText().substring(0,this.editorPane.getText().lastIndexOf("</body>"))+"<font face=\"Arial\">"+tmp.getTemplateText()+"</font></body>\n</html>");
             }
        }
    }
    
    /**
     * Required by ClipboardOwner, because getUnicodeClipBoard passes this panel when it sets the
     * clipboard contents; losing ownership does nothing.
     */
    public void lostOwnership(Clipboard clip, Transferable cont){
    
    }
    
    }
