package com.solrilor.scoutedit;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Chooser filter for HTML documents: folders and files ending in .html or .htm, in any case.
 */
public class FileFilterHTML extends FileFilter
{
    public boolean accept(File f)
    {
        String name = f.getName().toLowerCase();
        return f.isDirectory() || name.endsWith(".html") || name.endsWith(".htm");
    }

    public String getDescription()
    {
        return "HTML-Dokumente (*.html, *.htm)";
    }
}
