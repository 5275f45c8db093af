/*
 * Builds an HTML invoice body from the state held in Rechnung. It writes a header row of column
 * titles, then one single-row table for each item in the position list, then the net total, two
 * VAT lines, total VAT and gross total. Most cells put their value inside an Arial font tag sized
 * by the inherited font size. The item cells for running number, article number and quantity are
 * fixed at size 2 instead. Values are inserted as stored strings, so sums and tax amounts must
 * already be computed and formatted through the Rechnung setters before generate is called.
 */
package com.solrilor.scoutedit.templates;

import java.util.ListIterator;

/**
 * Adds only the layout in generate; name, font size, items and totals are all stored by Rechnung.
 */
public class BeispielRechnung3 extends Rechnung{


	
	
	/**
	 * Rechnung's init also creates the empty position list, so items can be added right after
	 * construction.
	 */
	public BeispielRechnung3(String templateName, int fontSize){
		super(templateName, fontSize);
		
		
	}
	
	@Override
	public String generate() {
		// The header is its own table, and its column widths (6, 13, 43, 6, 6, 6, 6, 6, 7 percent,
		// 99 in all) are repeated in each item table so the columns line up across the separate
		// tables.
		String text = "<hr noshade size=\"3\">"
			+"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"
			  +  "<tr>"
			    +"<td width=\"6%\">"
			   	+ "<div align=\"center\"><font  face=\"Arial\" size=\""+getFontSize()+"\">Position</font></div>"
			    +"</td>"
			    +"<td width=\"13%\">"
			     +"<font  face=\"Arial\" size=\""+getFontSize()+"\">Art-Nr</font>"
			   	+"</td>"
			   +"<td width=\"43%\">"
			   + "<font  face=\"Arial\" size=\""+getFontSize()+"\">Bezeichnung</font>"
			    +"</td>"
			    +"<td width=\"6%\">"
			    + "<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">Menge</font></div>"
			    +"</td>"
			    +"<td width=\"6%\">"
			     +"<font  face=\"Arial\" size=\""+getFontSize()+"\">Einheit</font>"
			    +"</td>"
			    +"<td width=\"6%\">"
				+ "<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">E-Netto</font></div>"
			   +"</td>"
			   +"<td width=\"6%\">"
			   	+"<div align=\"center\"><font  face=\"Arial\" size=\""+getFontSize()+"\">MwSt</font></div>"
			   +"</td>"
			   +"<td width=\"6%\">"
			    +"<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">E-Brutto</font></div>"
			    +"</td>"
			    +"<td width=\"7%\">"
			   	+"<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">Gesamt</font></div>"
			   	+"</td>"
			  +"</tr>"
			+ "</table>"
			+"<hr>";
			
		// Items are rendered in list order, and the running number is printed as stored rather
		// than used for sorting; an empty list yields just the header and the totals block.
		ListIterator<RechnungsPosition> li = getPositionen().listIterator();
		while(li.hasNext()){
			RechnungsPosition rePo = li.next();
			// Only the description goes through replaceLineFeet, so it alone may span several
			// lines. A null description throws NullPointerException there, while other null fields
			// are printed as the text "null" by string concatenation.
			text = text 
			+ "<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"
			+  "<tr>"
			+  "<td width=\"6%\" valign=\"top\">"
			+ "<div align=\"center\"><font  face=\"Arial\" size=\"2\">"+rePo.getLfdNr()+"</font></div>"
			+ "</td>"
			+ "<td width=\"13%\" valign=\"top\">"
			+ "<div align=\"left\"><font  face=\"Arial\" size=\"2\">"+rePo.getArtikelnummer()+"</font>"
			+ "</div>"
			+ "</td>"
			+ "<td width=\"43%\" valign=\"top\">"
			+ "<div align=\"left\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+replaceLineFeet(rePo.getBezeichnung())+"</font></div>"
			+ "</td>"
			+  "<td width=\"6%\" valign=\"top\">"
			+ "<div align=\"right\" ><font  face=\"Arial\" size=\"2\">"+rePo.getMenge()+"</font></div>"
			+ "</td>"
			+ "<td width=\"6%\" valign=\"top\">"
			+ "<div align=\"left\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+rePo.getEinheit()+"</font></div>"
			+ "</td>"
			+ "<td width=\"6%\" valign=\"top\">"
			+ "<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+rePo.getENetto()+"</font></div>"
			+ "</td>"
			+  "<td width=\"6%\" valign=\"top\">"
			+ "<div align=\"center\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+rePo.getMwSt()+"</font></div>"
			+ "</td>"
			+ "<td width=\"6%\" valign=\"top\">"
			+ "<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+rePo.getEBrutto()+"</font></div>"
			+ "</td>"
			+  "<td width=\"7%\" valign=\"top\">"
			+ "<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+rePo.getGesamt()+"</font></div>"
			+  "</td>"
			+ "</tr>"
			+"</table>" 
			+"<hr>";
		}
	
			
		// The net total label and value sit at the bottom of a table 40 pixels high. The currency
		// appears in parentheses on each of the three VAT lines but not on the net or gross lines,
		// and any value never set prints as "null".
		text = text +"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\" height=\"40\">"
		  +"<tr>"
		    +"<td valign=\"bottom\" width=\"10%\">"
		    + "<div align=\"left\"><font  face=\"Arial\" size=\""+getFontSize()+"\">Gesamt Netto</font></div>" 
		   + "</td>"
		    +"<td align=\"right\" valign=\"bottom\" width=\"7%\">"
		    + "<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+getNettoSumme()+"</font></div>"
		   + "</td>"
		  +"</tr>"
		+ "</table>"
		+"<hr noshade size=\"2\">"
			
		+"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"
	    +  "<tr>"
	      +  "<td width=\"20%\">"
	       + "<div align=\"left\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"
	       + "MwSt. "+getMwStSatz1()+"%</font></div>"
		    +"</td>"
		    +"<td width=\"20%\">("+getWaehrung()+")</td>"
		    +"<td width=\"60%\">"
		    + "<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+getMwSt1()+"</font></div>"
		  +"</td>"
		  +"</tr>"
		+"</table>"
		+"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"
		  +"<tr>"
		    +"<td width=\"20%\">"
		   + "<div align=\"left\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"
		   + "MwSt. "+getMwStSatz2()+"%</font></div>"
		    +"</td>"
		    +"<td width=\"20%\">("+getWaehrung()+")</td>"
		    +"<td width=\"60%\">"
		    +"<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+getMwSt2()+"</font></div>"
		    +"</td>"
		 + "</tr>"
		+"</table>"
		+"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"
		  +"<tr>"
		    +"<td width=\"20%\">"
		    +"<div align=\"left\"><font  face=\"Arial\" size=\""+getFontSize()+"\">MwSt. gesamt</font></div>"
		    +"</td>"
		    +"<td width=\"20%\">("+getWaehrung()+")</td>"
		    +"<td width=\"60%\">"
		   + "<div align=\"right\"><font  face=\"Arial\" size=\""+getFontSize()+"\">"+getMwStGesamt()+"</font></div>" 
		   + "</td>"
		  + "</tr>"
		+"</table>"
		+"<hr noshade size=\"2\">"
		+"<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"
		  +"<tr>"
		    +"<td width=\"20%\">"
		   + "<div align=\"left\"><font  face=\"Arial\" size=\""+getFontSize()+"\"><b>Gesamt Brutto</b></font></div>" 
		   + "</td>"
		    +"<td width=\"80%\">"
		    + "<div align=\"right\"><b><font  face=\"Arial\" size=\""+getFontSize()+"\">"+getBruttoSumme()+"</font></b></div>"
		   + "</td>"
		 + "</tr>"
		+"</table>"
		+"<hr noshade size=\"3\">";
			
		// Nothing is cached, so each call rebuilds the whole string from the current fields and
		// items.
		return text;
	}

}
