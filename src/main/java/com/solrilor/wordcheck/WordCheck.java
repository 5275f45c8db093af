/*
 * Walks through the editor's text token by token and opens a modal dialog at each word the word
 * list rejects, offering suggestions. Runs of whitespace are kept as tokens, so end and offset
 * track where the current word sits in the text. A chosen replacement is written into the editor
 * at that span, and the whole check then restarts through recheck on the edited text. Words can be
 * replaced, ignored for this dialog, or learned into the word list, which is written to its file
 * only when a check runs to the end.
 */
package com.solrilor.wordcheck;

import com.solrilor.scoutedit.ScoutEdit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class WordCheck extends JDialog implements ActionListener, KeyListener, MouseListener {
    /**
     * Splits the editor text as it was at the last makeTokens call; later edits are seen only
     * after recheck.
     */
    private StringTokenizer token;
    private JTextField textField;
    private JButton jbtAendern;
    private JButton jbtAbbrechen;
    private JButton jbtIgno;
    private JButton jbtLern;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JList jList;
    private Vector vcList;
    private ScoutEdit sEdit;
    private WordList wordList;
    /**
     * Holds the words ignored during this dialog's lifetime; it is created without a file, so
     * nothing in it is saved.
     */
    private WordList ignoList;
    /**
     * The current word after its trailing punctuation and enclosing pairs have been stripped.
     */
    private String tok;
    /**
     * Sum of the lengths of all tokens consumed so far, delimiters included, so it is the text
     * position just past the current token.
     */
    private int end;
    /**
     * Counts the characters removeSymbols cut from the end of the current token; cut leading
     * characters need no count, because end minus the word length minus offset already lands after
     * them.
     */
    private int offset;

    /**
     * @param sParent der Editor, dessen Text geprüft wird
     * @param wordListFile Liste mit den Worten die das Programm kennt
     * @param pParent Parent JFrame des Dialogs
     */
    public WordCheck(ScoutEdit sParent, File wordListFile, JFrame pParent) {
        // Modal, so the constructor blocks while the dialog is shown for the first flagged word.
        super(pParent, true);

        this.sEdit = sParent;
        // Needs sEdit to be set first, since the tokens come from its current text.
        makeTokens();

        // A null file fails the instanceof test and gives an empty list with no file, so every
        // non-numeric word longer than one character is flagged and nothing is saved.
        if (wordListFile instanceof File) {
            wordList = new WordList(wordListFile);
        } else {
            wordList = new WordList();
            System.out.println("WORDCHECK: Konnte Wörterbuch nicht laden");
        }

        ignoList = new WordList();

        setTitle("Rechtschreibprüfung");

        end = 0;
        offset = 0;

        System.out.print("WORDCHECK: InitComponents.....");

        // Must run before checkNext, whose handleCheck fills textField and jList.
        initComponents();

        System.out.println("...DONE");

        pack();
        System.out.println("WORDCHECK: Start check");
        // If no word is flagged, the completion message appears at once and the check dialog is
        // never shown.
        checkNext();
    }

    private void makeTokens() {
        token = new StringTokenizer(sEdit.getText(), " \t\n\r\f", true);
    }

    /**
     * Starts over from the first token of the editor's current text, so positions are recomputed
     * after a replacement; ignored and learned words now pass the list lookups, so the scan moves
     * past them.
     */
    public void recheck() {
        jList.removeAll();
        textField.setText("");
        makeTokens();
        end = 0;
        offset = 0;
        checkNext();
    }

    public void setVisible(boolean opt) {
        setLocationRelativeTo(sEdit);
        super.setVisible(opt);
    }

    /** Sucht das nächste fehlerhafte Wort; ohne weiteren Fehler wird die Prüfung beendet */
    private void checkNext() {

        System.out.println("WORDCHECK: checkNext");

        boolean schreibFehler = false;
        tok = "";

        if (token.hasMoreTokens()) {
            // Stops at the first flagged word, leaving the tokenizer, end and offset describing it
            // for the buttons.
            while (!schreibFehler && token.hasMoreTokens()) {
                tok = token.nextToken();

                // Single-character tokens, whitespace included, and ignored words are never
                // checked, but end counts their whole length.
                if ((tok.length() > 1) && (ignoList.inList(tok) == WordList.NOT_IN_LIST)) {
                    end += tok.length();
                    // Reset for each checked token, because offset only describes the current
                    // word.
                    offset = 0;

                    try {
                        // Tokens that parse as a float after a decimal comma is turned into a
                        // point, such as "3,5" read as 3.5, count as numbers and are not checked.
                        Float.valueOf(tok.replace(',', '.'));
                    } catch (Exception e) {
                        boolean ohneSonderzeichen = false;

                        // One call strips at most one trailing mark and one enclosing pair, so
                        // calls repeat until one strips nothing; for example, "(Haus)." becomes
                        // "Haus" with offset 2 in the first call, and the second call returns
                        // true.
                        while (!ohneSonderzeichen) {
                            ohneSonderzeichen = removeSymbols();
                        }

                        // Ignored words are kept without their punctuation, so they are
                        // looked up again once it is stripped.
                        schreibFehler = (ignoList.inList(tok) == WordList.NOT_IN_LIST) && handleCheck();
                    }
                } else {
                    end += tok.length();
                }
            }
        }

        // Reached without a flagged word only after the last token, so the word list, learned
        // words included, is saved when a check completes and not when it is cancelled.
        if (!(token.hasMoreTokens()) && !schreibFehler) {
            setVisible(false);
            wordList.saveList();

            JOptionPane jopPane = new JOptionPane("Die Rechtschreibprüfung ist abgeschlossen.",
                    JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
            JDialog askMe = jopPane.createDialog(this, "Ende der Prüfung");
            askMe.setLocationRelativeTo(this);
            askMe.pack();
            askMe.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

            askMe.setVisible(true);
        }

        System.out.println("WORDCHECK: checknext DONE");
    }

    /**
     * Returns false if anything was stripped. A trailing . , ; ! ? or : loses one character; then,
     * if at least two characters remain and the word is wrapped in matching quotes or brackets,
     * both ends are removed. Each strip adds one to offset, because each removes exactly one
     * trailing character.
     */
    private boolean removeSymbols() {
        boolean retVal = true;

        if (tok.endsWith(".") || tok.endsWith(",") || tok.endsWith(";") || tok.endsWith("!") || tok.endsWith("?") ||
                tok.endsWith(":")) {
            tok = tok.substring(0, tok.length() - 1);

            offset++;
            retVal = false;
        }

        if ((tok.length() > 1) && ((tok.endsWith("\"") && tok.startsWith("\"")) || (tok.endsWith("'") && tok.startsWith("'")) ||
                (tok.endsWith("}") && tok.startsWith("{")) || (tok.endsWith("]") && tok.startsWith("[")) ||
                (tok.endsWith(">") && tok.startsWith("<")) || (tok.endsWith(")") && tok.startsWith("(")))) {
            tok = tok.substring(1, tok.length() - 1);

            retVal = false;
            offset++;
        }

        return retVal;
    }

    /**
     * Puts the word in the field and picks suggestions by the lookup result: unknown words get
     * getLooksLike matches, and inner case errors or a lowercase start where the list has a
     * capital get the words starting with the same letters in any case. Exact matches, and a
     * capitalised start of a lowercase list word such as "Gehen" for "gehen", are accepted and
     * return false.
     */
    private boolean handleCheck() {
        int inListErg = wordList.inList(tok);
        textField.setText(tok);

        if (inListErg == WordList.NOT_IN_LIST) {
            jList.setListData(wordList.getLooksLike(tok));
            setVisible(true);

            return true;
        } else if (inListErg == WordList.CASE_INNER_MISTAKE) {
            jList.setListData(wordList.getStartWithList(tok));
            setVisible(true);

            return true;
        } else if (inListErg == WordList.CASE_START_MISTAKE_LOW) {
            jList.setListData(wordList.getStartWithList(tok));
            setVisible(true);

            return true;
        } else {
            return false;
        }
    }

    /** Init everything */
    private void initComponents() {
        setLayout(new java.awt.BorderLayout());

        textField = new JTextField();
        textField.addActionListener(this);
        textField.addKeyListener(this);
        textField.setActionCommand("eingabe");
        textField.setFont(textField.getFont().deriveFont(Font.BOLD));
        textField.setFont(textField.getFont().deriveFont(14f));
        textField.setMinimumSize(new Dimension(100, 30));

        jPanel3 = new JPanel();
        jPanel3.setLayout(new GridLayout(1, 1));

        TitledBorder tBorder = new TitledBorder("Fehler:");
        tBorder.setTitleColor(new Color(200, 20, 20));
        jPanel3.setBorder(tBorder);
        jPanel3.add(textField);

        add(jPanel3, BorderLayout.NORTH);

        jList = new JList();
        jList.addMouseListener(this);

        JScrollPane scrollPane = new JScrollPane(jList);

        jPanel2 = new JPanel(new BorderLayout());
        jPanel2.setBorder(new TitledBorder("Vorauswahl"));
        jPanel2.add(scrollPane, BorderLayout.CENTER);
        add(jPanel2, BorderLayout.CENTER);

        jPanel1 = new JPanel();
        jPanel1.setLayout(new AbsoluteLayout());
        // The fixed size fits the four absolutely placed buttons below: 130 wide at x 5 in a
        // 140-wide panel, with rows 37 apart.
        jPanel1.setPreferredSize(new Dimension(140, 220));
        jPanel1.setMinimumSize(new Dimension(140, 220));
        jPanel1.setAlignmentX(0.0f);

        jbtAendern = new JButton("Ändern");
        jbtAendern.setActionCommand("ändern");
        jbtAendern.addActionListener(this);
        // The icons are looked up relative to the editor's class, so the images folder must sit in
        // that class's package on the classpath.
        jbtAendern.setIcon(new ImageIcon(sEdit.getClass().getResource("images/edit.gif")));
        jbtAendern.setHorizontalAlignment(SwingConstants.LEFT);

        jbtIgno = new JButton("Ignorieren");
        jbtIgno.setActionCommand("igno");
        jbtIgno.addActionListener(this);
        jbtIgno.setIcon(new ImageIcon(sEdit.getClass().getResource("images/igno.gif")));
        jbtIgno.setHorizontalAlignment(SwingConstants.LEFT);

        jbtLern = new JButton("Wort lernen");
        jbtLern.setActionCommand("lern");
        jbtLern.addActionListener(this);
        jbtLern.setIcon(new ImageIcon(sEdit.getClass().getResource("images/add.gif")));
        jbtLern.setHorizontalAlignment(SwingConstants.LEFT);

        jbtAbbrechen = new JButton("Abbrechen");
        jbtAbbrechen.setActionCommand("abbrechen");
        jbtAbbrechen.addActionListener(this);
        jbtAbbrechen.setIcon(new ImageIcon(sEdit.getClass().getResource("images/stop.gif")));
        jbtAbbrechen.setHorizontalAlignment(SwingConstants.LEFT);

        jPanel1.add(jbtAendern, new AbsoluteConstraints(5, 22, 130, 28));
        jPanel1.add(jbtIgno, new AbsoluteConstraints(5, 59, 130, 28));
        jPanel1.add(jbtLern, new AbsoluteConstraints(5, 96, 130, 28));
        jPanel1.add(jbtAbbrechen, new AbsoluteConstraints(5, 133, 130, 28));
        add(jPanel1, java.awt.BorderLayout.EAST);
    }

    private int getStart(String text) {
        char[] charstr = text.toCharArray();
        int starts;

        for (starts = 0; (starts < charstr.length) && (charstr[starts] == ' '); starts++) {
            ;
        }

        return starts;
    }

    public void keyPressed(KeyEvent kvt) {
    }

    public void keyTyped(KeyEvent kvt) {
    }

    public void mouseExited(MouseEvent mvt) {
    }

    public void mouseEntered(MouseEvent mvt) {
    }

    public void mouseReleased(MouseEvent mvt) {
    }

    public void mousePressed(MouseEvent mvt) {
    }

    public void mouseClicked(MouseEvent mvt) {
        if (mvt.getClickCount() > 1) {
            // The first click of the double click has already copied the selection into the field,
            // so the selected word replaces the flagged one exactly as with "Ändern".
            sEdit.replaceText(textField.getText(), (end - tok.length()) - offset, tok.length());
            recheck();
        } else if (mvt.getClickCount() == 1) {
            textField.setText((String) jList.getSelectedValue());
        }
    }

    public void actionPerformed(ActionEvent evt) {
        if (evt.getActionCommand() == "ändern") {
            // Replaces only the stripped word and keeps its punctuation: for "Hallo Welt.", end is
            // 11 after "Welt.", tok is "Welt" and offset is 1, so the start is 11-4-1=6 and 4
            // characters are replaced. For "(Welt)", the same sum lands after the bracket.
            sEdit.replaceText(textField.getText(), (end - tok.length()) - offset, tok.length());
            recheck();
        } else if (evt.getActionCommand() == "abbrechen") {
            setVisible(false);
        } else if (evt.getActionCommand() == "igno") {
            // Adds the stripped word, which the second lookup in checkNext finds, so this
            // occurrence and later ones pass until this dialog is discarded.
            ignoList.addWord(tok);
            recheck();
        } else if (evt.getActionCommand() == "lern") {
            // Learns the field text, which may differ from the flagged word; it reaches the file
            // only when a later check completes.
            wordList.addWord(textField.getText());
            recheck();
        }
    }

    public void keyReleased(KeyEvent kvt) {
        // Uses the same prefix lookup as the Scoutionary dialog, so alternatives can be browsed
        // while the correction is edited.
        jList.setListData(wordList.getStartWithList(textField.getText().trim()));
    }
}
