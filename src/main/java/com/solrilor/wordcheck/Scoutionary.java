/*
 * Shows a dialog for looking up words in a word list loaded from a file and inserting them into
 * the editor. Each key release in the text field refreshes the suggestion list with the words that
 * start with the trimmed input, ignoring case. A single click copies the selected suggestion into
 * the field, and a double click inserts it directly; "Einfügen" inserts whatever the field holds.
 * Inserting and cancelling both only hide the dialog, so the same instance can be shown again with
 * setVisible.
 */
package com.solrilor.wordcheck;

import com.solrilor.scoutedit.ScoutEdit;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/** Klasse implements the schnellsuche per Tastatur
 *
 */
public class Scoutionary extends JDialog implements ActionListener, KeyListener, MouseListener {
    /** Die Liste der bekannten Worte */
    public WordList wordList;

    /** Eingabefeld für das gesuchte Wort */
    private JTextField textField;

    /** "Einfügen" Button */
    private JButton jbtEinfuegen;

    /** "Abrechen" Button */
    private JButton jbtAbbrechen;

    /** bottom panel for the buttons */
    private JPanel jPanel1;

    /** panel for the preselection list */
    private JPanel jPanel2;

    /** text input panel */
    private JPanel jPanel3;

    /** the word list */
    private JList jList;

    /** the vectorlist with all words */
    private Vector vcList;

    /** Pointer to edit */
    private ScoutEdit sEdit;

    /**
    @param wordListFile Liste mit den Worten die das Programm kennt
    @param sParent der Editor, in den eingefügt wird
    @param pParent Parent JFrame des Dialogs
    @param modal true - it´s modal
     */
    public Scoutionary(File wordListFile, ScoutEdit sParent, JFrame pParent, boolean modal) {
        // With modal true, the setVisible(true) at the end of this constructor blocks until the
        // dialog is hidden again, so the caller regains control only after an insert or a cancel.
        super(pParent, modal);

        // sEdit must be set before setLocationRelativeTo and before any listener can fire, because
        // the dialog is positioned over it and text is inserted through it.
        this.sEdit = sParent;
        wordList = new WordList(wordListFile);

        setTitle("Scoutionary Wörterbuch");
        setLocationRelativeTo(sEdit);
        // The components must exist before pack, which sizes the dialog from their preferred
        // sizes.
        initComponents();
        pack();
        setVisible(true);
    }

    /**
     * Recentres over the editor on every show or hide, so a reused dialog reappears next to the
     * editor.
     */
    public void setVisible(boolean opt) {
        setLocationRelativeTo(sEdit);
        super.setVisible(opt);
    }

    /** Init everything */
    private void initComponents() {
        setLayout(new java.awt.BorderLayout());

        textField = new JTextField();
        textField.addActionListener(this);
        textField.addKeyListener(this);
        textField.setActionCommand("eingabe");
        textField.setFont(textField.getFont().deriveFont(Font.BOLD));

        jPanel3 = new JPanel();
        jPanel3.setLayout(new GridLayout(1, 1));
        jPanel3.setBorder(new TitledBorder("Wort Suchen"));
        jPanel3.add(textField);

        add(jPanel3, BorderLayout.NORTH);

        // Starts with every word beginning with "a" in any case, such as "Apfel" and "auch", until
        // the first key release replaces the data.
        vcList = wordList.getStartWithList("a");
        jList = new JList(vcList);
        jList.addMouseListener(this);

        JScrollPane scrollPane = new JScrollPane(jList);

        jPanel2 = new JPanel(new BorderLayout());
        jPanel2.setBorder(new TitledBorder("Vorauswahl"));
        jPanel2.add(scrollPane, BorderLayout.CENTER);
        add(jPanel2, BorderLayout.CENTER);

        jPanel1 = new JPanel();
        jPanel1.setLayout(new FlowLayout());

        jbtEinfuegen = new JButton("Einfügen");
        jbtEinfuegen.setActionCommand("einfügen");
        jbtEinfuegen.addActionListener(this);

        jbtAbbrechen = new JButton("Abbrechen");
        jbtAbbrechen.setActionCommand("abbrechen");
        jbtAbbrechen.addActionListener(this);

        jPanel1.add(jbtAbbrechen);
        jPanel1.add(jbtEinfuegen);
        add(jPanel1, java.awt.BorderLayout.SOUTH);
    }

    public void actionPerformed(ActionEvent evt) {
        // The field may hold typed or edited text, not only a list entry, and it is inserted
        // exactly as shown, untrimmed.
        if (evt.getActionCommand() == "einfügen") {
            sEdit.insertText(textField.getText());
            setVisible(false);
        } else if (evt.getActionCommand() == "abbrechen") {
            setVisible(false);
        }

    }

    public void keyReleased(KeyEvent kvt) {
        // Runs after the key has changed the field, so the lookup sees the new text; an empty
        // field matches every word, because every string starts with "".
        jList.setListData(wordList.getStartWithList(textField.getText().trim()));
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
        // The first click of a double click arrives with count 1 and copies the selection into the
        // field; the second, with count 2, inserts that selection and hides the dialog.
        if (mvt.getClickCount() > 1) {
            sEdit.insertText((String) jList.getSelectedValue());
            setVisible(false);
        } else if (mvt.getClickCount() == 1) {
            textField.setText((String) jList.getSelectedValue());
        }
    }

    public ScoutEdit getEdit() {
        return sEdit;
    }
}
