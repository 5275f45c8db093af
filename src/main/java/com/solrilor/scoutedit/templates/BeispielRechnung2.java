/*
 * Renders an invoice as an HTML fragment in which one outer table frames every part: each of its
 * single-cell rows holds a nested table for the header, the positions, the net total, the VAT
 * lines or the gross total. generate reads positions, totals, VAT rates, currency and font size
 * through getters inherited from Rechnung, so they must be set before it runs. It returns a new
 * string each time.
 */
package com.solrilor.scoutedit.templates;

import java.util.ListIterator;

public class BeispielRechnung2 extends Rechnung{
	

	
	
	/**
	 * Passes both arguments to Rechnung; this class holds no state of its own.
	 */
	public BeispielRechnung2(String templateName, int fontSize)
	{
		super(templateName, fontSize);

		
	}

	
	@Override
	public String generate()
	{
		// The outer table has border 1 with rules="rows", so browsers draw lines between its rows,
		// which take the place of the hr elements used by the other layouts. This string opens the
		// outer table, writes the header row, then opens the second outer row with the nested
		// table that the loop fills.
		String text 
		="<table width=\"100%\"  cellspacing=\"2\" cellpadding=\"0\" border=\"1\" rules=\"rows\" >"+
		"<tr >\t<td ><table width=\"100%\""+"border=\"0\" cellspacing=\"2\" cellpadding=\"0\" ><tr>"+
		"<td width=\"6%\"><div align=\"center\"><font  face=\"Arial\" size=\""
		+getFontSize()+"\">Position</font></div></td>"+
		"<td width=\"13%\">" +"<font  face=\"Arial\" size=\""+getFontSize()+"\">Art-Nr</font></td>"+
		"<td width=\"43%\"><font  face=\"Arial\" size=\""
		+getFontSize()+"\">" +"Bezeichnung</font></td>"+
		"<td width=\"6%\"><div align=\"right\">"+
		"<font  face=\"Arial\" size=\""+getFontSize()+"\">Menge</font></div>"+
		"</td><td width=\"6%\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+
		"Einheit</font></td>"+"<td width=\"6%\"><div align=\"right\">"+
		"<font  face=\"Arial\" size=\""+getFontSize()+"\">"+
		"E-Netto</font></div>" +"</td><td width=\"6%\"><div align=\"center\">"+
		"<font  face=\"Arial\" size=\""+getFontSize()+"\">MwSt</font></div></td>"+
		"<td width=\"6%\"><div align=\"right\"><font  face=\"Arial\" size=\""
		+getFontSize()+"\">E-Brutto</font></div></td>"+
		"<td width=\"7%\">" +"<div align=\"right\"><font  face=\"Arial\" size=\""
		+getFontSize()+"\">"+
		"Gesamt</font></div></td></tr></table></td></tr><tr><td>"+
		"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">";

		
		
	    // Every position is a row of that nested table; its closing tags and those of its outer
	    // row are the first text appended after the loop, so an empty list still leaves balanced
	    // markup.
	    for (ListIterator<RechnungsPosition> li =  getPositionen().listIterator();li.hasNext();) {
					RechnungsPosition rePo =  li.next();
					
					// Number, article number and quantity use a fixed font size of 2 and ignore
					// getFontSize(), unlike the other cells.
					text +=
					"<tr><td width=\"6%\" valign=\"top\"><div align=\"center\"><font  face=\"Arial\" size=\"2\">"+rePo.getLfdNr()+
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
	    
	    // Appends three more outer rows: the net total without currency, one cell holding three
	    // tables for the two VAT rates and the total VAT with the currency in parentheses, and the
	    // bold gross total; the final tags close the last row and the outer table.
	    text +=
		"</table></td></tr><tr><td ><table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\" height=\"40\">"+
		"<tr><td valign=\"bottom\" width=\"10%\"><div align=\"left\"><font  face=\"Arial\" size=\""
		+getFontSize()+"\">Gesamt Netto</font></div>"+
		"</td><td align=\"right\" valign=\"bottom\" width=\"7%\"><div align=\"right\">"+
		"<font  face=\"Arial\" size=\""+getFontSize()+"\">"+
		getNettoSumme()+"</font></div>" +"</td></tr></table></td></tr><tr><td ><table width=\"100%\" "+
		"border=\"0\" cellspacing=\"2\" cellpadding=\"0\"><tr>"+
		"<td width=\"20%\"><div align=\"left\"><font  face=\"Arial\" size=\""+
		getFontSize()+"\">"+
		"MwSt. "+getMwStSatz1()+"%</font></div></td><td width=\"20%\">("+getWaehrung()+")</td>"+
		"<td width=\"60%\">" +
		"<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+
		getMwSt1()+"</font></div></td></tr></table><table "+
		"width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"+
		"<tr><td width=\"20%\"><div align=\"left\"><font  face=\"Arial\" size=\""
		+getFontSize()+"\">"+
		"MwSt. "+getMwStSatz2()+"%</font></div></td><td width=\"20%\">("+getWaehrung()+")</td>"+
		"<td width=\"60%\">" +"<div align=\"right\"><font  face=\"Arial\" size=\""
		+getFontSize()+"\">"+
		getMwSt2()+"</font></div></td></tr>" +"</table><table width=\"100%\" border=\"0\" cellspacing=\"2\""+
		" cellpadding=\"0\"><tr><td width=\"20%\"><div align=\"left\">" +"<font  face=\"Arial\" size=\"" +getFontSize()+
		"\">"+
		"MwSt. gesamt</font></div>"+	"</td><td width=\"20%\">("+getWaehrung()+")</td><td width=\"60%\"><div align=\"right\">"+
		"<font  face=\"Arial\" size=\""+getFontSize()+"\">"+getMwStGesamt()+
		"</font></div></td></tr>"+
		"</table></td></tr><tr><td ><table width=\"100%\" border=\"0\" "+
		"cellspacing=\"2\" cellpadding=\"0\"><tr><td width=\"10%\">"+
		"<div align=\"left\"><font  face=\"Arial\" size=\""+getFontSize()+"\"><b>"+
		"Gesammt Brutto</b>" +"</font></div></td><td width=\"7%\"><div align=\"right\">" +"<b><font  face=\"Arial\" size=\""+getFontSize()+
		"\">"+
		getBruttoSumme()+"</font></b>"+
		"</div></td></tr></table></td></tr></table>";
		
		return text;
	}
	
	
}
