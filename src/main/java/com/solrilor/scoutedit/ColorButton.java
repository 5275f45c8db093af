/*
 * A button that paints a filled swatch of a stored color over its normal look; setButtonColor
 * changes the swatch and repaints it.
 */
package com.solrilor.scoutedit;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;

public class ColorButton extends JButton
{
    private Color buttonColor = Color.BLACK;
    
    /** Creates a new instance of ColorButton */
    public ColorButton() 
    {
        System.out.println("COnstrcal");
    }
    
    public void setButtonColor(Color c)
    {
        System.out.println("getCOl: "+c);
        buttonColor = c;
        repaint();
    }
    
    public void paint(Graphics g)
    {
        super.paint(g);
        Color tmp = g.getColor();
        g.setColor(buttonColor);
        // The swatch is inset 5 pixels on every side, so a 60x24 button shows a 50x14 block.
        g.fillRect(5, 5,getWidth()-10,getHeight()-10);
        g.setColor(tmp);
        
        
    }
    public Color getButtonColor()
    {
        return buttonColor;
    }
    
}
