package com.solrilor.scoutedit;

import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

/**
 * The HTML editor kit of ScoutEdit: creates, reads and writes its HTMLDocument.
 */
public class MyHTMLEditorKit extends HTMLEditorKit
{
    /**
     * Files are read with the platform charset, so a charset named in a meta tag is ignored;
     * otherwise the parser refuses every file that names one.
     */
    public Document createDefaultDocument()
    {
        Document doc = super.createDefaultDocument();
        doc.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
        return doc;
    }
}
