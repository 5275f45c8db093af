/*
 * Renders the same line items and totals as BeispielAngebot1, but places every section in a row of
 * one outer bordered table. The outer table uses border 1 with rules="rows", so the lines between
 * the header, items, net, VAT and gross rows come from the table instead of horizontal rules.
 * generate() reads the positions, sums, currency and font size from the Rechnung superclass on
 * each call and returns the HTML string.
 */
package com.solrilor.scoutedit.templates;

import java.util.ListIterator;

public class BeispielAngebot2 extends Rechnung {

	/**
	 * Hands the template name and font size straight to Rechnung.
	 */
	public BeispielAngebot2(String templateName, int fontSize) {
		super(templateName, fontSize);
	}

	@Override
	public String generate() {
			// The header row holds its own inner table whose nine column widths, 6, 13, 43, five
			// times 6 and 7 percent, match the item rows so the titles line up; this part ends by
			// opening the second outer row and the items table.
			String text =  
			"<font face=\"Arial,Helvetica,Geneva,Swiss,SunSans-Regular\">" +
			"<table width=\"100%\"  cellspacing=\"2\" cellpadding=\"0\" border=\"1\" rules=\"rows\" >" +
				"<tr >" + 
				"\t<td >" +
				"<table width=\"100%\"border=\"0\" cellspacing=\"2\" cellpadding=\"0\" >" +
					"<tr>" + 
					"<td width=\"6%\"><div align=\"center\"><font size=\""+getFontSize()+"\" face=\"Arial\">Position</font></div></td>" +
					"<td width=\"13%\"><font size=\""+getFontSize()+"\" face=\"Arial\">Art-Nr</font></td>"+
					"<td width=\"43%\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
					"Bezeichnung</font></td>" +
					"<td width=\"6%\"><div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
					"Menge</font></div>" +
					"</td><td width=\"6%\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
					"Einheit</font></td><td width=\"6%\"><div align=\"right\">" +
					"<font size=\""+getFontSize()+"\" face=\"Arial\">" +
					"E-Netto</font></div>" +
					"</td><td width=\"6%\"><div align=\"center\">" +
					"<font size=\""+getFontSize()+"\" face=\"Arial\">" +
					"MwSt</font></div></td>" +
					"<td width=\"6%\"><div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
					"E-Brutto</font></div></td><td width=\"7%\">" +
					"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
					"Gesamt</font></div></td></tr></table></td></tr>" +
					"<tr><td>" +
					"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">";
				
			ListIterator<RechnungsPosition> li;
			// One inner row per position, in list order; with no positions the items table stays
			// empty while the outer row and the totals remain.
			for(li = getPositionen().listIterator();li.hasNext();){
				// for all
				RechnungsPosition rePo = li.next();
				// Values go straight into the cells, except the description, which passes through
				// replaceLineFeet. Every font tag takes getFontSize(), so a size of 2 yields
				// size="2" throughout.
				text = text + 
				"<tr>" +
				"<td width=\"6%\" valign=\"top\">" +
				"<div align=\"center\"><font size=\""+getFontSize()+"\" face=\"Arial\">"+
				rePo.getLfdNr() + "</font></div></td>" +
				"<td width=\"13%\" valign=\"top\">" +
				"<div align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
				rePo.getArtikelnummer()+ "</font>" +
				"</div></td>" +
				"<td width=\"43%\" valign=\"top\">" +
				"<div align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
				replaceLineFeet(rePo.getBezeichnung()) + "</font></div>" +
				"</td>" +
				"<td width=\"6%\" valign=\"top\">" +
				"<div align=\"right\" ><font size=\""+getFontSize()+"\"  face=\"Arial\">" +
				rePo.getMenge() + "</font></div></td>" +
				"<td width=\"6%\" valign=\"top\">" +
				"<div align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
				rePo.getEinheit() + "</font></div></td>" +
				"<td width=\"6%\" valign=\"top\">" +
				"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
				rePo.getENetto() + "</font></div></td>" + 
				"<td width=\"6%\" valign=\"top\">" +
				"<div align=\"center\"><font size=\""+getFontSize()+"\" face=\"Arial\">" + 
				rePo.getMwSt() + "</font></div></td>" +
				"<td width=\"6%\" valign=\"top\">" +
				"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
				rePo.getEBrutto() + "</font></div></td>" +
				"<td width=\"7%\" valign=\"top\">" +
				"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">"  +
				rePo.getGesamt() + "</font></div></td></tr>";
			}
					
			// Closes the items table and its outer row, then adds three outer rows for the net,
			// VAT and gross totals, each amount followed by a space and getWaehrung(); the gross
			// label and amount are both bold. The last part closes the outer table and the opening
			// font tag.
			text = text + "</table></td></tr>" +
					
			"<tr><td >" +
			"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\" height=\"40\">" +
				"<tr><td valign=\"bottom\" width=\"10%\">" +
				"<div align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
				"Gesamt Netto</font></div>" +
				"</td><td align=\"right\" valign=\"bottom\" width=\"7%\">" +
				"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" + 
				getNettoSumme() + " " + getWaehrung() + "</font></div>" +
				"</td></tr></table></td></tr>" +
				
			"<tr><td >" +
			"<table width=\"100%\" " +
			"border=\"0\" cellspacing=\"2\" cellpadding=\"0\"><tr>" +
			"<td width=\"10%\"><div align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			"MwSt. gesamt</font></div></td><td width=\"7%\">" +
			"<div align=\"right\">" +
			"<font size=\""+getFontSize()+"\" face=\"Arial\">" +
			getMwStGesamt() + " " + getWaehrung() + "</font></div></td></tr>" +
			"</table></td></tr>" +
					
			"<tr><td >" +
			"<table width=\"100%\" border=\"0\" " +
			"cellspacing=\"2\" cellpadding=\"0\"><tr><td width=\"10%\">" +
			"<div align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\"><b>" +
			"Gesammt Brutto</b>" + "</font></div></td><td width=\"7%\"><div align=\"right\">" +
			"<b><font size=\""+getFontSize()+"\" face=\"Arial\">" + getBruttoSumme() + " " + getWaehrung() + "</font></b>" +
			"</div></td></tr></table></td></tr></table></font>";


		// Nothing is cached; each call rebuilds the whole string.
		return text;
	}
}
