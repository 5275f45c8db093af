/*
 * Modeless palette of one-character buttons. Clicking one inserts that character into the
 * ScoutEdit text through insertText, and the dialog stays open for further picks.
 */
package com.solrilor.scoutedit;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class ScoutSymbolChooser extends JDialog implements ActionListener
{
    private ScoutEdit sEdit;
    private JLabel showMe;
    
    /** Creates a new instance of ScoutSymbolChooser */
    public ScoutSymbolChooser(ScoutEdit parent)
    {
        sEdit = parent;
        initComponents();
        pack();
        setVisible(true);
        
    }
    
    private void initComponents()
    {
        Font buttonFont = new Font("Monospaced", Font.PLAIN, 12);
        // The three loops add 98, 52 and 173 buttons, 323 in all. With 19 rows fixed, GridLayout
        // computes (323 + 18) / 19 = 17 columns, so the 15 is not used.
        setLayout(new GridLayout(19, 15));
        JButton tmpButton;
        for (int i = 0xa2;i<0x104;i++)
        {
            tmpButton = new JButton(Character.toString((char)i));
            tmpButton.addActionListener(this);
            // The action command is the character itself, which actionPerformed passes straight to
            // insertText.
            tmpButton.setActionCommand(Character.toString((char)i));
            tmpButton.setFont(buttonFont);
            add(tmpButton);
        }
        for (int i = 0x3a3;i<0x3d7;i++)
        {
            tmpButton = new JButton(Character.toString((char)i));
            tmpButton.addActionListener(this);
            tmpButton.setActionCommand(Character.toString((char)i));
            tmpButton.setFont(buttonFont);
            add(tmpButton);
        }
        for (int i = 0x2213;i<0x22C0;i++)
        {
            tmpButton = new JButton(Character.toString((char)i));
            tmpButton.addActionListener(this);
            tmpButton.setActionCommand(Character.toString((char)i));
            tmpButton.setFont(buttonFont);
            add(tmpButton);
        }
        
    }
    public void actionPerformed(ActionEvent e)
    {
        // Empty commands are skipped, so nothing is inserted for a button without a character.
        if (!e.getActionCommand().equals(""))
            sEdit.insertText(e.getActionCommand());
    }
}
