/*
 * Renders the line items and totals held by the Rechnung superclass as one HTML string for an HTML
 * editor. generate() builds a header table of column titles, then one table row per position from
 * getPositionen(), then three small tables for the net total, the VAT total and the gross total,
 * each amount followed by getWaehrung(). Every cell wraps its text in a font tag whose size is the
 * getFontSize() value.
 */
package com.solrilor.scoutedit.templates;

import java.util.ListIterator;

/**
 * This is just some HTML that, when formated in a HTML-Editor would represent
 * the given LineItem data.
 * 
 * Copy this file and write your own formating. If it is generic, please
 * <PRE>
 * 				SEND US YOUR RESULT
 * </PRE>
 * so we can make it standard! 
 *
 */

public class BeispielAngebot1 extends Rechnung{

	/**
	 * Passes the template name and font size unchanged to Rechnung.
	 */
	public BeispielAngebot1(String templateName, int fontSize) {
		super(templateName, fontSize);
	}

	/**
	 * Header cells and item cells use the same widths, 6, 13, 43, five times 6 and 7 percent,
	 * summing to 99, so the titles stand above their values; a horizontal rule separates the
	 * header from the items.
	 */
	@Override
	public String generate() {

		// The opening font tag sets the font family for everything and is closed only at the very
		// end of the string.
		String text =
		"<font face=\"Arial,Helvetica,Geneva,Swiss,SunSans-Regular\">" +
		"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">" +
			"<tr>"+ 
			"<td width=\"6%\"><div align=\"center\"><font size=\""+getFontSize()+"\" face=\"Arial\">Position</font></div></td>" +
			"<td width=\"13%\"><font size=\""+getFontSize()+"\">Art-Nr"+ "</font></td>" +
			"<td width=\"43%\">" +
			"<font size=\""+getFontSize()+"\" face=\"Arial\">Bezeichnung</font></td>" +
			"<td width=\"6%\"><div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">Menge</font></div>" +
			"</td><td width=\"6%\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			"Einheit</font></td><td width=\"6%\">" +
			"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			"E-Netto</font></div></td><td width=\"6%\">" +
			"<div align=\"center\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			"MwSt</font></div></td><td width=\"6%\">" +
			"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			"E-Brutto</font></div></td><td width=\"7%\">" +
			"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			"Gesamt</font></div></td></tr></table><hr noshade>" +
			"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">";
			
		ListIterator<RechnungsPosition> li;
		// Rows follow the list order; an empty list adds no rows, but the items table is still
		// opened and closed and the totals are still printed.
		for(li = getPositionen().listIterator();li.hasNext();){
			// for all
			RechnungsPosition rePo = li.next();
			// Each value is concatenated directly into its cell; only the description goes through
			// replaceLineFeet first. If getFontSize() returns 3, every cell reads <font size="3"
			// face="Arial">.
			text = text +
			"<tr>" +
			"<td width=\"6%\" valign=\"top\">" +
			"<div align=\"center\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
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
			"<div align=\"right\" ><font size=\""+getFontSize()+"\" face=\"Arial\">" +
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
			"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			rePo.getGesamt() + "</font></div></td></tr>";
		} // end for
					
		// Totals come in three one-row tables: net, VAT, and gross with a bold label. If
		// getNettoSumme() gives 100.00 and getWaehrung() gives EUR, the cell shows "100.00 EUR". A
		// thicker rule, size 4, sets the gross total apart.
		text = text + 
		"</table>" +
		"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\" height=\"40\">" +
			"<tr><td valign=\"bottom\" width=\"10%\">" +
			"<div align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			"Gesamt Netto</font></div></td>" +
			"<td align=\"right\" valign=\"bottom\" width=\"7%\">" +
			"<div align" + "=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			getNettoSumme() + " " + getWaehrung() + "</font></div></td></tr></table><hr noshade>" +
		"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">" +
			"<tr><td width=\"10%\">" +
			"<div align=\"left\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			"MwSt. gesamt</font></div><td width=\"7%\">" +
			"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			getMwStGesamt() + " " + getWaehrung() + "</font></div></td></tr></table><hr noshade size=\"4\">" +
		"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">" +
			"<tr><td width=\"10%\">" +
			"<div align=\"left\"><b><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			"Gesamt Brutto</font></b></div></td><td width=\"7%\">" +
			"<div align=\"right\"><font size=\""+getFontSize()+"\" face=\"Arial\">" +
			getBruttoSumme() + " " + getWaehrung() + "</font></div></td></tr></table></font>";


		// The string is rebuilt on every call, so changes to the positions or sums show up on the
		// next generate().
		return text;
	}
	
		
}
