/*
 * Dialog for choosing how large an image is inserted into the ScoutEdit editor: original size, a
 * percentage, or exact pixels. It keeps the image's original width, height and their ratio. When
 * the aspect-ratio box is ticked, pressing Enter in one size field fills the other from that ratio
 * or copies the percentage. OK passes width and height strings with the file path to
 * ScoutEdit.insertImage and hides the dialog; Cancel and closing the window only hide it.
 */
package com.solrilor.scoutedit;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class PicSizeDialog extends javax.swing.JDialog
{
    /**
     * Original image dimensions in pixels; together with verhaeltnis they drive the pixel-mode
     * size linking.
     */
    private int originalhoehe = 0;
    private int originalbreite= 0;
    /**
     * Width divided by height, set in the constructor and by setVerhaeltnis; the two dimension
     * setters leave it unchanged.
     */
    private float verhaeltnis = 0f;
    private String file = "";
    private ScoutEdit eParent;
    
    /**
     * Does not show the dialog; the caller makes it visible. breite and hoehe are the image's
     * pixel size, and file is handed unchanged to insertImage on OK.
     */
    public PicSizeDialog(int breite, int hoehe, ScoutEdit parent, String file)
    {
        super();
        setFile(file);
        setOriginalhoehe(hoehe);
        setOriginalbreite(breite);
        // The cast applies to breite, so this is float division: 800 by 600 gives about 1.3333. A
        // height of 0 yields Infinity or NaN rather than an exception.
        verhaeltnis = (float) breite/hoehe;
        
        eParent = parent;
        System.out.println("verhältnis: "+verhaeltnis);
        initComponents();
        
        
    }
    
    /**
     * Getter for property originalhoehe.
     * @return Value of property originalhoehe.
     */
    public int getOriginalhoehe()
    {
        return originalhoehe;
    }
    /**
     * Call this after changing the dimensions through their setters, since they do not recompute
     * the ratio.
     */
    public void setVerhaeltnis()
    {
        verhaeltnis = (float) originalbreite/originalhoehe;
        
    }
    /**
     * Setter for property originalhoehe.
     * @param originalhoehe New value of property originalhoehe.
     */
    public void setOriginalhoehe(int originalhoehe)
    {
        this.originalhoehe = originalhoehe;
    }
    
    /**
     * Getter for property originalbreite.
     * @return Value of property originalbreite.
     */
    public int getOriginalbreite()
    {
        return originalbreite;
    }
    
    /**
     * Setter for property originalbreite.
     * @param originalbreite New value of property originalbreite.
     */
    public void setOriginalbreite(int originalbreite)
    {
        this.originalbreite = originalbreite;
    }
    
    /**
     * Getter for property file.
     * @return Value of property file.
     */
    public String getFile()
    {
        return file;
    }
    
    /**
     * Setter for property file.
     * @param file New value of property file.
     */
    public void setFile(String file)
    {
        this.file = file;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        buttonGroup1 = new ButtonGroup();
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jtfHoehe = new JTextField();
        jtfBreite = new JTextField();
        jlEinheitBreite = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jlEinheitHoehe = new JLabel();
        jrbPixel = new JRadioButton();
        jrbProzentual = new JRadioButton();
        jrbOriginal = new JRadioButton();
        jcbSeitenVerhaeltnis = new JCheckBox();
        jbtOK = new JButton();
        jbtAbbrechen = new JButton();
        jSeparator1 = new JSeparator();
        
        // AbsoluteLayout places each component at the fixed x, y, width and height of its
        // AbsoluteConstraints; -1 keeps that dimension at the preferred size.
        getContentPane().setLayout(new AbsoluteLayout());
        
        // Hidden rather than disposed on close, so the same instance can be shown again with its
        // entries kept.
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel1.setText("Größe für das einzufügende Bild festlegen:");
        getContentPane().add(jLabel1, new AbsoluteConstraints(20, 10, -1, -1));
        
        jPanel1.setLayout(new AbsoluteLayout());
        
        jPanel1.setBorder(new TitledBorder("Bildoptionen:"));
        jtfHoehe.setFont(new Font("Dialog", Font.PLAIN, 12));
        jtfHoehe.setHorizontalAlignment(JTextField.RIGHT);
        // Both fields start at 100 with a % unit label, matching percentage mode even though
        // Originalgröße is the initial choice.
        jtfHoehe.setText("100");
        // keyPressed is used so that Enter in either field triggers the linked update in the key
        // handlers.
        jtfHoehe.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt)
            {
                jtfHoeheKeyPressed(evt);
            }
        });
        
        jPanel1.add(jtfHoehe, new AbsoluteConstraints(60, 60, 60, -1));
        
        jtfBreite.setFont(new Font("Dialog", Font.PLAIN, 12));
        jtfBreite.setHorizontalAlignment(JTextField.RIGHT);
        jtfBreite.setText("100");
        jtfBreite.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt)
            {
                jtfBreiteKeyPressed(evt);
            }
        });
        
        jPanel1.add(jtfBreite, new AbsoluteConstraints(60, 30, 60, -1));
        
        jlEinheitBreite.setFont(new Font("Dialog", Font.PLAIN, 12));
        jlEinheitBreite.setText("%");
        jPanel1.add(jlEinheitBreite, new AbsoluteConstraints(120, 30, 40, -1));
        
        jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel2.setText("Breite:");
        jPanel1.add(jLabel2, new AbsoluteConstraints(20, 30, -1, -1));
        
        jLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel3.setText("Höhe:");
        jPanel1.add(jLabel3, new AbsoluteConstraints(20, 60, -1, -1));
        
        jlEinheitHoehe.setFont(new Font("Dialog", Font.PLAIN, 12));
        jlEinheitHoehe.setText("%");
        jPanel1.add(jlEinheitHoehe, new AbsoluteConstraints(120, 60, 40, -1));
        
        // The three radio buttons share buttonGroup1, so one size mode is selected at a time, and
        // jbtOKActionPerformed branches on it.
        buttonGroup1.add(jrbPixel);
        jrbPixel.setText("Pixelgenau");
        jrbPixel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                jrbPixelActionPerformed(evt);
            }
        });
        jrbPixel.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt)
            {
                jrbPixelStateChanged(evt);
            }
        });
        
        jPanel1.add(jrbPixel, new AbsoluteConstraints(150, 60, -1, -1));
        
        buttonGroup1.add(jrbProzentual);
        jrbProzentual.setText("Prozentual");
        jrbProzentual.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                jrbProzentualActionPerformed(evt);
            }
        });
        jrbProzentual.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt)
            {
                jrbProzentualStateChanged(evt);
            }
        });
        
        jPanel1.add(jrbProzentual, new AbsoluteConstraints(150, 40, -1, -1));
        
        buttonGroup1.add(jrbOriginal);
        // Starts in original mode, where the typed sizes and unit labels are ignored on OK.
        jrbOriginal.setSelected(true);
        jrbOriginal.setText("Originalgröße");
        jrbOriginal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                jrbOriginalActionPerformed(evt);
            }
        });
        jrbOriginal.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt)
            {
                jrbOriginalStateChanged(evt);
            }
        });
        
        jPanel1.add(jrbOriginal, new AbsoluteConstraints(150, 20, -1, -1));
        
        // Aspect-ratio linking is on by default; its state is read only in the two key handlers.
        jcbSeitenVerhaeltnis.setSelected(true);
        jcbSeitenVerhaeltnis.setText("Seitenverhältnis beibehalten");
        jcbSeitenVerhaeltnis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                jcbSeitenVerhaeltnisActionPerformed(evt);
            }
        });
        
        jPanel1.add(jcbSeitenVerhaeltnis, new AbsoluteConstraints(20, 100, -1, -1));
        
        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 40, 250, 140));
        
        jbtOK.setText("OK");
        jbtOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                jbtOKActionPerformed(evt);
            }
        });
        
        getContentPane().add(jbtOK, new AbsoluteConstraints(170, 190, 90, -1));
        
        jbtAbbrechen.setText("Abbrechen");
        jbtAbbrechen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                jbtAbbrechenActionPerformed(evt);
            }
        });
        
        getContentPane().add(jbtAbbrechen, new AbsoluteConstraints(50, 190, 110, -1));
        
        // Painted in the button background color so it does not show. Placed at 260,210 with size
        // 10, it extends the packed content past the lower right edge of the buttons.
        jSeparator1.setBackground(UIManager.getDefaults().getColor("Button.background"));
        jSeparator1.setForeground(UIManager.getDefaults().getColor("Button.background"));
        getContentPane().add(jSeparator1, new AbsoluteConstraints(260, 210, 10, 10));
        
        pack();
    }
    
    /**
     * Builds the size strings for each mode. Original mode sends 100% twice, percentage mode sends
     * values such as 50% and 75%, and pixel mode sends bare numbers such as 640 and 480. Parsing
     * normalizes input, so 050 becomes 50. Integer.parseInt rejects blanks, spaces or decimals.
     * That exception, or any from insertImage, is swallowed, and the dialog stays open without
     * inserting.
     */
    private void jbtOKActionPerformed(ActionEvent evt)
    {
        try{
            if (jrbOriginal.isSelected())
                eParent.insertImage("100%", "100%", file);
            else if (jrbProzentual.isSelected())
                eParent.insertImage(Integer.parseInt(jtfBreite.getText())+"%", Integer.parseInt(jtfHoehe.getText())+"%", file);
            else if (jrbPixel.isSelected())
                eParent.insertImage(Integer.parseInt(jtfBreite.getText())+"", Integer.parseInt(jtfHoehe.getText())+"", file);
            
            setVisible(false);
            
        }catch(Exception e){}
    }
    
    /**
     * Only Enter with the ratio box ticked reacts. In pixel mode, a width of 400 with ratio 1.3333
     * gives a height of 400/1.3333, rounded to 300; an unparsable width leaves the height as is.
     * In percentage mode the width text is copied unchanged. The else belongs to the inner check,
     * so original mode does nothing.
     */
    private void jtfBreiteKeyPressed(KeyEvent evt)
    {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER && jcbSeitenVerhaeltnis.isSelected())
            if(jrbPixel.isSelected())
            {
                try{
                    jtfHoehe.setText(""+Math.round(Integer.parseInt(jtfBreite.getText())/verhaeltnis));
                }catch(Exception e){}
            }
            else if(jrbProzentual.isSelected())
            jtfHoehe.setText(jtfBreite.getText());
    }
    
    /**
     * Mirror of jtfBreiteKeyPressed: a height of 300 times 1.3333 rounds to a width of 400.
     * Math.round on a float returns an int, so no decimals appear.
     */
    private void jtfHoeheKeyPressed(KeyEvent evt)
    {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER && jcbSeitenVerhaeltnis.isSelected())
            if(jrbPixel.isSelected())
            {
                try{
                    jtfBreite.setText(""+Math.round( Integer.parseInt(jtfHoehe.getText())*verhaeltnis));
                }catch(Exception e){}
            }
            else if(jrbProzentual.isSelected())
                jtfBreite.setText(jtfHoehe.getText());
    }
    
    private void jrbOriginalActionPerformed(ActionEvent evt)
    {
    }
    
    private void jcbSeitenVerhaeltnisActionPerformed(ActionEvent evt)
    {
    }
    
    /**
     * Only the unit labels change; the field values stay, so a number typed in one unit is reused
     * as the other.
     */
    private void jrbProzentualActionPerformed(ActionEvent evt)
    {
        jlEinheitHoehe.setText("%");
        jlEinheitBreite.setText("%");
    }
    
    private void jrbPixelActionPerformed(ActionEvent evt)
    {
        jlEinheitHoehe.setText("px");
        jlEinheitBreite.setText("px");
        
    }
    
    private void jrbPixelStateChanged(ChangeEvent evt)
    {
    }
    
    private void jrbProzentualStateChanged(ChangeEvent evt)
    {
    }
    
    private void jrbOriginalStateChanged(ChangeEvent evt)
    {
    }
    
    /**
     * Hides without inserting; entries and mode stay for the next showing.
     */
    private void jbtAbbrechenActionPerformed(ActionEvent evt)
    {
        setVisible(false);
    }
    
    
    /**
     * Components built by initComponents; the text fields and radio buttons are read again by the
     * OK and key handlers.
     */
    private ButtonGroup buttonGroup1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JSeparator jSeparator1;
    private JButton jbtAbbrechen;
    private JButton jbtOK;
    private JCheckBox jcbSeitenVerhaeltnis;
    private JLabel jlEinheitBreite;
    private JLabel jlEinheitHoehe;
    private JRadioButton jrbOriginal;
    private JRadioButton jrbProzentual;
    private JTextField jtfBreite;
    private JTextField jtfHoehe;
    private JRadioButton jrbPixel;
    
}
