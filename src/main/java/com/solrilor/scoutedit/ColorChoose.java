/*
 * Modeless dialog for picking a text color for a ColorButton. It opens on construction, preset to
 * the button's color. OK recolors the button and applies the color as foreground through the
 * editor kit.
 */
package com.solrilor.scoutedit;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.text.StyledEditorKit;

public class ColorChoose extends JDialog implements ActionListener
{
    private ColorButton absender;
    
    private JColorChooser jColorChooser1;
    private JPanel jPanel1;    
    /** Creates a new instance of ColorChoose */
    public ColorChoose(ColorButton absendeButton) 
    {
        
        absender = absendeButton;
        
        initComponents ();
        initCustomComponents();
        setVisible(true);
        
    }
    
    /**
     * This also runs on hide, so the chooser is reset to the button's color after every show or
     * hide, which discards an unconfirmed pick.
     */
    public void setVisible(boolean b)
    {
        super.setVisible(b);
        jColorChooser1.setColor(absender.getButtonColor());
        
    }
    
    private void initComponents()
    {
        jColorChooser1 = new JColorChooser();
        jPanel1 = new JPanel();
        // Closing through the window frame disposes the dialog, while both buttons only hide it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().add(jColorChooser1, BorderLayout.CENTER);
        
        getContentPane().add(jPanel1, BorderLayout.SOUTH);
        pack();
    }
    
    private void initCustomComponents()
    {
        JButton jbtAbbrechen = new JButton();
        jbtAbbrechen.addActionListener(this);
        jbtAbbrechen.setText("Abbrechen");
        jbtAbbrechen.setActionCommand("abbrechen");
        JButton jbtOK = new JButton();
        jbtOK.addActionListener(this);
        jbtOK.setText("Farbe übernehmen");
        jbtOK.setActionCommand("ok");
        jPanel1.add(jbtAbbrechen);
        jPanel1.add(jbtOK);
    }
    
    public void actionPerformed(ActionEvent evt)
    {
        if(evt.getActionCommand()=="ok")
        {
            // StyledEditorKit resolves the target editor from the event source or the focused text
            // component, then sets the foreground for its selection and input attributes.
            StyledEditorKit.ForegroundAction act = new StyledEditorKit.ForegroundAction("color", jColorChooser1.getColor());
            absender.setButtonColor(jColorChooser1.getColor());
            act.actionPerformed(evt);
            setVisible(false);
        }
        else if(evt.getActionCommand() == "abbrechen")
        {
            setVisible(false);            
        }
    }
    
}
