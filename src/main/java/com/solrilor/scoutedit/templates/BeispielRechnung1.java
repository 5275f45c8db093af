/*
 * Renders an invoice as an HTML fragment: a header table, one shared table with a row per
 * position, then summary tables for the net total, two VAT rates with their amounts, the total VAT
 * and the gross total. generate reads positions, totals, rates, currency and font size through
 * getters inherited from Rechnung, which must be filled before the call. Nothing is computed here
 * beyond string assembly.
 */
package com.solrilor.scoutedit.templates;

import java.util.ListIterator;

public class BeispielRechnung1 extends Rechnung{

	
	
	/**
	 * Passes both arguments to Rechnung; all printed data comes from inherited getters.
	 */
	public BeispielRechnung1(String templateName, int fontSize)
	{
		super(templateName, fontSize);

		
	}

	
	@Override
	public String generate()
	{
		// The header is a table of its own, and this string ends by opening the table that the
		// loop fills with rows and the footer closes; that opening tag and its closing tag must
		// stay in these two places or the markup nests wrongly.
		String text 
		="<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
		"<tr><td width=\"6%\"><div align=\"center\"><font  face=\"Arial\" size=\""
		+getFontSize()+"\">Position</font></div></td>"+
		"<td width=\"13%\"><font  face=\"Arial\" size=\""+getFontSize()+"\">Art-Nr"+
		"</font></td><td width=\"43%\">" +
		"<font  face=\"Arial\" size=\""
		+getFontSize()+"\">Bezeichnung</font></td>"+
		"<td width=\"6%\"><div align=\"right\"><font  face=\"Arial\" size=\""
		+getFontSize()+"\">Menge</font></div>" +
		"</td><td width=\"6%\"><font  face=\"Arial\" size=\""+getFontSize()
		+"\">"+"Einheit</font></td><td width=\"6%\">"+
		"<div align=\"right\"><font  face=\"Arial\" size=\""
		+getFontSize()+"\">" +"E-Netto</font></div></td><td width=\"6%\">"+
		"<div align=\"center\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+
		"MwSt</font></div></td><td width=\"6%\">"+
		"<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+
		"E-Brutto</font></div></td><td width=\"7%\">"+
		"<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+
		"Gesamt</font></div></td></tr></table><hr noshade>"+
		"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">";
 
	    // Rows go into the single table opened above and share its column layout; with no
	    // positions that table stays empty but is still closed by the footer.
	    for (ListIterator<RechnungsPosition> li =  getPositionen().listIterator();li.hasNext();) {
			RechnungsPosition rePo =  li.next();
			// Position number, article number and quantity use a fixed font size of 2 while the
			// other cells follow getFontSize(), so changing the font size leaves those three
			// unchanged.
			text += "<tr><td width=\"6%\" valign=\"top\"><div align=\"center\"><font  face=\"Arial\" size=\"2\">"+rePo.getLfdNr()+
			"</font></div></td><td width=\"13%\" valign=\"top\"><div align=\"left\">" +
			"<font  face=\"Arial\" size=\"2\">" +rePo.getArtikelnummer()+"</font>"+
			"</div></td><td width=\"43%\" valign=\"top\"><div align=\"left\">" +"<font  face=\"Arial\" size=\""
			+getFontSize()+"\">"+
			replaceLineFeet(rePo.getBezeichnung())+"</font></div>" +
			"</td><td width=\"6%\" valign=\"top\"><div align=\"right\" >" +"<font  face=\"Arial\" size=\"2\">"+
			rePo.getMenge()+"</font></div></td><td width=\"6%\" valign=\"top\"><div "+
			"align=\"left\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+rePo.getEinheit()+"</font></div></td><td width=\"6%\" valign=\"top\"><div " +
			"align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+rePo.getENetto()+"</font></div></td><td width=\"6%\" valign=\"top\"><div " +
			"align=\"center\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+rePo.getMwSt()+"</font></div></td><td width=\"6%\" valign=\"top\"><div " +
			"align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+rePo.getEBrutto()+"</font></div></td><td width=\"7%\" valign=\"top\"><div "+
			"align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+rePo.getGesamt()+"</font></div></td></tr>";    
	    }
		
	    // Closes the position table first. The net total is printed without currency, while each
	    // VAT line puts the currency in parentheses in its own cell; rate values 19 and 7 give
	    // lines reading MwSt. 19% and MwSt. 7%. Only the two rates from getMwStSatz1 and
	    // getMwStSatz2 get a line, then the total VAT from getMwStGesamt. The gross label is bold,
	    // its amount is not.
	    text += "</table><table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\" height=\"40\">"+
		"<tr><td valign=\"bottom\" width=\"10%\"><div align=\"left\"><font  face=\"Arial\" size=\""
		+getFontSize()+"\">"+"Gesamt Netto</font></div></td>"+
		"<td align=\"right\" valign=\"bottom\" width=\"7%\"><div align"+
		"=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+getNettoSumme()+"</font></div></td></tr></table><hr noshade>"+
		"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
		"<tr><td width=\"20%\"><div align=\"left\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+
		"MwSt. "+getMwStSatz1()+"%</font></div></td><td width=\"20%\">("+getWaehrung()+")</td>"+
		"<td width=\"60%\"><div align=\"right\"><font  face=\"Arial\" size=\""+
		getFontSize()+"\">"+getMwSt1()+"</font></div></td></tr></table>"+
		"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
		"<tr><td width=\"20%\"><div align=\"left\"><font  face=\"Arial\""+"size=\"" +getFontSize()+"\">"+
		"MwSt. "+getMwStSatz2()+"%</font></div>"+
		"</td><td width=\"20%\">("+getWaehrung()+")</td><td width=\"60%\"><div align=\"right\"><font face=\"Arial\""+"size=\"" +getFontSize()+"\">"+
		getMwSt2()+"</font></div></td></tr></table>"+
		"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
		"<tr><td width=\"20%\"><div align=\"left\"><font  face=\"Arial\" size=\""+getFontSize()+
		"\">"+"MwSt. gesamt</font></div></td><td width=\"20%\">("+getWaehrung()+")</td><td width=\"60%\">"+
		"<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+getMwStGesamt()+"</font></div></td></tr></table>"+
		"<hr noshade size=\"4\"><table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
		"<tr><td width=\"20%\"><div align=\"left\"><b><font  face=\"Arial\" size=\""+
		getFontSize()
		+"\">Gesamt Brutto</font></b></div>"+
		"</td><td width=\"80%\"><div align=\"right\"><font  face=\"Arial\" size=\"" +
		getFontSize()+"\">"+(getBruttoSumme())+"</font></div></td></tr></table>";
		
		return text;
	}
	
	
}
