package com.solrilor.scoutedit;

import javax.swing.text.html.HTMLEditorKit;

/**
 * The HTML editor kit of ScoutEdit: creates, reads and writes its HTMLDocument.
 */
public class MyHTMLEditorKit extends HTMLEditorKit
{
}
