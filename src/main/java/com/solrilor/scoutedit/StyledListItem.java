/*
 * Holds a font family name and makes a fresh plain 18-point Font of that family on each getFont
 * call.
 */
package com.solrilor.scoutedit;

import java.awt.Font;

public class StyledListItem
{
    private String value;
    private Font font;
    /** Creates a new instance of StyledListItem */
    public StyledListItem(String s)
    {
        value = s;
    }
    public Font getFont()
    {
        return new Font(value, Font.PLAIN, 18);
    }
    public String getValue()
    {
        return value;
    }
}
