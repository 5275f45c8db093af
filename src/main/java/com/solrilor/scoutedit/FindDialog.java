/*
 * Modeless search dialog over the ScoutEdit text. Suchen finds the first match from the start of
 * the text, Weitersuchen continues from the end of the last match, and each hit is selected in the
 * editor pane. The index field carries the resume offset between clicks, and typing in the search
 * field disables Weitersuchen until a fresh Suchen succeeds.
 */
package com.solrilor.scoutedit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class FindDialog extends JDialog implements ActionListener, KeyListener
{
    private JTextField textField;
    private JButton jbtSuchen, jbtWeitersuchen;
    private JPanel jPanel1, jPanel2;
    private ScoutEdit sEdit;
    /**
     * Offset in sEdit.getText() where the next Weitersuchen starts, one past the last selected
     * match.
     */
    private int index;
    /** Creates a new instance of FindDialog */
    public FindDialog(ScoutEdit parent)
    {
        sEdit = parent;
        initComponents();
        setTitle("Suche");
        
        
        
        setLocationRelativeTo(sEdit);
        pack();
        setVisible(true);
        // Set after setVisible, which returns at once because the dialog is modeless.
        index = 0;
    }
    
    /**
     * Recenters on the editor each time the dialog is shown or hidden.
     */
    public void setVisible(boolean b)
    {
        setLocationRelativeTo(sEdit);
        super.setVisible(b);
    }
    
    private void initComponents()
    {
        // GridLayout ignores the BorderLayout constraints passed to add below. The field panel
        // fills the first row and the button panel the second, in add order.
        setLayout(new GridLayout(2, 1));
        
        textField = new JTextField();
        textField.addActionListener(this);
        textField.addKeyListener(this);
        textField.setActionCommand("eingabe");
        textField.setFont(textField.getFont().deriveFont(Font.BOLD));
        textField.setFont(textField.getFont().deriveFont(14f));
        
        textField.setMinimumSize(new Dimension(100, 30));
        jPanel1 = new JPanel(new GridLayout());
        jPanel1.setBorder(new TitledBorder("Suchbegriff"));
        jPanel1.add(textField);
        add(jPanel1, BorderLayout.NORTH);
        jPanel2 = new JPanel(new FlowLayout());
        jbtWeitersuchen = new JButton("Weitersuchen");
        jbtWeitersuchen.setActionCommand("weiter");
        jbtWeitersuchen.addActionListener(this);
        // Starts disabled, since there is no match to continue from until Suchen succeeds.
        jbtWeitersuchen.setEnabled(false);
        jbtSuchen = new JButton("Suchen");
        jbtSuchen.setActionCommand("suchen");
        jbtSuchen.addActionListener(this);
        jPanel2.add(jbtWeitersuchen);
        jPanel2.add(jbtSuchen);
        add(jPanel2, BorderLayout.CENTER);
        
    }
    
    private void markText(int start, int length)
    {
        sEdit.getPane().setSelectionStart(start);
        
        sEdit.getPane().setSelectionEnd(start+length);

        // Keeps the selection highlighted even though focus stays in this dialog.
        sEdit.getPane().getCaret().setSelectionVisible(true);
        
        return;
    }
    
    private void msgBox(String text, String title)
    {
        JOptionPane jopPane = new JOptionPane(text, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
        
        // createDialog returns a modal dialog, so the setVisible call below blocks until the
        // message is closed.
        JDialog askMe = jopPane.createDialog(this, title);
        askMe.setLocationRelativeTo(this);
        askMe.pack();
        askMe.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        askMe.setVisible(true);
        
    }
    /**
     * Example with text "abcabc" and term "bc": Suchen hits 1, selects 1 to 3 and sets index 3.
     * Weitersuchen hits 4 and sets index 6. The next Weitersuchen gets -1, shows the end message
     * and disables itself. Enter in the field sends "eingabe", which matches neither branch.
     */
    public void actionPerformed(ActionEvent evt)
    {
        if(evt.getActionCommand() =="suchen")//zuerst den suchtext von anfang an suchen
        {
            int nextPos = sEdit.getText().indexOf(textField.getText(), 0);
            if (nextPos >= 0)
            {
                markText(nextPos, textField.getText().length());
                index = nextPos +textField.getText().length();
                jbtWeitersuchen.setEnabled(true);
            }
            else//Suche abgeschlossen
            {
                msgBox("\""+textField.getText()+"\" konnte nicht gefunden werden", "Suche beendet");
            }
        }
        else if(evt.getActionCommand() == "weiter")//Weitersuchen, dabei aber ab momentaner postition
        {
            int nextPos = sEdit.getText().indexOf(textField.getText(), index);
            if (nextPos > 0)
            {
                markText(nextPos, textField.getText().length());
                index = nextPos + textField.getText().length();
            }
            else
            {
                msgBox("Ende des Dokumentes erreicht", "Suche beendet");
                jbtWeitersuchen.setEnabled(false);
            }
        }
    }
    
    public void keyReleased(KeyEvent kvt)
    {}
    
    public void keyPressed(KeyEvent kvt)
    {}
    
    public void keyTyped(KeyEvent kvt)//wenn irgendeine Taste getippt wurde, den Weitersuchenbutton disablen, da sich der Suchtext geändert haben könnte
    {
        jbtWeitersuchen.setEnabled(false);
    }
}
