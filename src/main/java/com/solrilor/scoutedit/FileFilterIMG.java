package com.solrilor.scoutedit;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Chooser filter for pictures that ImageIO reads: folders and gif, jpg, jpeg and png files, in
 * any case.
 */
public class FileFilterIMG extends FileFilter
{
    public boolean accept(File f)
    {
        String name = f.getName().toLowerCase();
        return f.isDirectory() || name.endsWith(".gif") || name.endsWith(".jpg")
            || name.endsWith(".jpeg") || name.endsWith(".png");
    }

    public String getDescription()
    {
        return "Bilder (*.gif, *.jpg, *.jpeg, *.png)";
    }
}
