/*
 * Renders a priced position list as one HTML fragment: a header table, one table per position, and
 * three summary tables for the net total, the total VAT and the gross total. generate reads
 * positions, totals, currency and font size through getters inherited from Rechnung, so these must
 * be filled in before it is called. It only assembles strings and returns a new one on each call.
 */
package com.solrilor.scoutedit.templates;

import java.util.ListIterator;

public class BeispielAngebot3 extends Rechnung{

	
	
	/**
	 * Hands both arguments to Rechnung unchanged; this class keeps no state of its own, so
	 * everything generate prints comes from the inherited getters.
	 */
	public BeispielAngebot3(String templateName, int fontSize)
	{
		super(templateName, fontSize);

		
	}

	
	@Override
	public String generate()
	{
		// The nine header widths sum to 99 percent (6+13+43+6+6+6+6+6+7), and each position table
		// below repeats exactly these widths, because columns of separate tables only line up when
		// their percentages match; change one and change the other.
		String text = "<hr noshade size=\"3\"><table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
		"<tr><td width=\"6%\"><div align=\"center\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +"Position</font></div></td>"+
		 "<td width=\"13%\">" +"<font size=\""+getFontSize()+"\" face=\"Arial\">Art-Nr</font></td>"+
		 "<td width=\"43%\"><font size=\""+getFontSize()+"\" face=\"Arial\">"
		 +"Bezeichnung</font></td><td width=\"6%\"><div align=\"right\">" +"<font size=\""+getFontSize()+"\" face=\"Arial\">Menge</font></div>"+
		 "</td><td width=\"6%\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+"Einheit</font></td>"+"<td width=\"6%\"><div align=\"right\">"+
		 "<font size=\""+getFontSize()+"\" face=\"Arial\">E-Netto</font></div>" +"</td><td width=\"6%\"><div align=\"center\">"+
		 "<font size=\""+getFontSize()+"\" face=\"Arial\">MwSt</font></div></td>"+"<td width=\"6%\"><div align=\"right\"><font size=\""
		 +getFontSize()+"\" face=\"Arial\">E-Brutto</font></div></td><td width=\"7%\">" +"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+
		 "Gesamt</font></div></td></tr></table><hr>";

		
		
	    // Each position becomes its own full-width table followed by a rule. With an empty
	    // position list the loop does nothing and the header is followed directly by the totals.
	    for (ListIterator<RechnungsPosition> li =  getPositionen().listIterator();li.hasNext();) {
					RechnungsPosition rePo =  li.next();
					// Cells follow header order and only the description goes through
					// replaceLineFeet; every cell is top-aligned so short values stay level with
					// the first line of a taller description.
					text += "<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
					"<tr><td width=\"6%\" valign=\"top\"><div align=\"center\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+rePo.getLfdNr()+
					"</font></div></td><td width=\"13%\" valign=\"top\"><div align=\"left\">" +
					"<font size=\""+getFontSize()+"\" face=\"Arial\">" +rePo.getArtikelnummer()+"</font>"+
					"</div></td><td width=\"43%\" valign=\"top\"><div align=\"left\">" +"<font size=\""+getFontSize()+"\" face=\"Arial\">"+
					replaceLineFeet(rePo.getBezeichnung())+"</font></div>" +
					"</td><td width=\"6%\" valign=\"top\"><div align=\"right\" >" +"<font size=\""+getFontSize()+"\" face=\"Arial\">"+
					rePo.getMenge()+"</font></div></td><td width=\"6%\" valign=\"top\"><div "+
					"align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+rePo.getEinheit()+"</font></div></td><td width=\"6%\" valign=\"top\"><div " +
					"align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+rePo.getENetto()+"</font></div></td><td width=\"6%\" valign=\"top\"><div " +
					"align=\"center\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+rePo.getMwSt()+"</font></div></td><td width=\"6%\" valign=\"top\"><div " +
					"align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+rePo.getEBrutto()+"</font></div></td><td width=\"7%\" valign=\"top\"><div "+
					"align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+rePo.getGesamt()+"</font></div></td></tr></table><hr>"; 
	    }
	    // The totals are read as given, not summed from the positions here; each amount gets a
	    // space and the currency, so a net total printing as 100.00 with currency EUR shows as
	    // 100.00 EUR. Only the gross line is bold.
	    text += "<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\" height=\"40\">"+
		"<tr><td valign=\"bottom\" width=\"10%\"><div align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\">Gesamt Netto</font></div>"+
		"</td><td align=\"right\" valign=\"bottom\" width=\"7%\"><div align=\"right\">"+
		"<font size=\""+getFontSize()+"\" face=\"Arial\">"+getNettoSumme()+" "+getWaehrung()+"</font></div></td></tr></table><hr noshade size=\"2\">"+
		"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
		"<tr><td width=\"10%\"><div align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\">MwSt. gesamt</font></div></td>"+
		"<td width=\"7%\"><div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+getMwStGesamt()+" "+getWaehrung()+"</font></div></td></tr></table><hr noshade size=\"2\">"+
		"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
		"<tr><td width=\"10%\"><div align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\"><b>Gesamt Brutto</b></font></div></td>"+
		"<td width=\"7%\"><div align=\"right\"><b><font size=\""+
		getFontSize()+"\" face=\"Arial\">"+getBruttoSumme()+" "+getWaehrung()+"</font></b></div></td></tr></table><hr noshade size=\"3\">";

		return text;
	}
	
	
	

}
