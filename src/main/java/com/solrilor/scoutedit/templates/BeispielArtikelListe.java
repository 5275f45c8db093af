/*
 * Renders an article list without prices or totals as an HTML fragment: a five-column header
 * table, one table per position with number, article number, description, quantity and unit, and a
 * closing heavy rule. generate reads the positions and font size through getters inherited from
 * Rechnung.
 */
package com.solrilor.scoutedit.templates;

import java.util.ListIterator;

public class BeispielArtikelListe extends Rechnung{

	
	
	public BeispielArtikelListe(String templateName, int fontSize)
	{
		super(templateName, fontSize);

		
	}

	
	@Override
	public  String generate()
	{
		// The five widths sum to 74 percent (6+13+43+6+6) and match the per-position tables, so
		// their columns line up; the two rules above frame the header.
		String text = "<hr noshade size=\"3\"><hr><table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
		"<tr><td width=\"6%\"><div align=\"center\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +"Position</font></div></td>"+
		 "<td width=\"13%\">" +"<font size=\""+getFontSize()+"\" face=\"Arial\">Art-Nr</font></td>"+
		 "<td width=\"43%\"><font size=\""+getFontSize()+"\" face=\"Arial\">"
		 +"Bezeichnung</font></td><td width=\"6%\"><div align=\"right\">" +"<font size=\""+getFontSize()+"\" face=\"Arial\">Menge</font></div>"+
		 "</td><td width=\"6%\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+"Einheit</font></td></tr></table><hr>";


	    // Each position is a separate table plus a rule; an empty list yields only the header and
	    // the closing rule.
	    for (ListIterator<RechnungsPosition> li =  getPositionen().listIterator();li.hasNext();) {
			RechnungsPosition rePo =  li.next();
			text += "<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
			"<tr><td width=\"6%\" valign=\"top\"><div align=\"center\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+rePo.getLfdNr()+
			"</font></div></td><td width=\"13%\" valign=\"top\"><div align=\"left\">" +
			"<font size=\""+getFontSize()+"\" face=\"Arial\">" +rePo.getArtikelnummer()+"</font>"+
			"</div></td><td width=\"43%\" valign=\"top\"><div align=\"left\">" +"<font size=\""+getFontSize()+"\" face=\"Arial\">"+
			replaceLineFeet(rePo.getBezeichnung())+"</font></div>" +
			"</td><td width=\"6%\" valign=\"top\"><div align=\"right\" >" +"<font size=\""+getFontSize()+"\"face=\"Arial\">"+
			rePo.getMenge()+"</font></div></td><td width=\"6%\" valign=\"top\"><div "+
			"align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+rePo.getEinheit()+"</font></div></td></tr></table><hr>"; 

	}	    
	    text += "<hr noshade size=\"3\">";
		return text;
	}
	
	
}
