/*
 * Serves as the abstract base for invoice templates. It holds the template name, a font size, the
 * item list and preformatted strings for currency, VAT rates, VAT amounts and totals. Subclasses
 * implement generate, and getTemplateText simply delegates to it, so output always reflects the
 * values current at call time. init creates a fresh empty list, so add, remove and get work right
 * after construction. getPositionen hands out the live list, and setPositionen replaces it.
 */
package com.solrilor.scoutedit.templates;

import java.util.ArrayList;

/**
 * The class is package-private and abstract, so concrete invoices must subclass it inside this
 * package.
 */
abstract class Rechnung implements ScoutEditTemplate{
	private String templateName;
	private ArrayList<RechnungsPosition> positionen;
	private String waehrung;
	private String mwSt1;
	private String mwSt2;
	private String mwStSatz1;
	private String mwStSatz2;
	private String mwStGesamt;
	private String nettoSumme;
	private String bruttoSumme;
	private int fontSize;
	

	

	public Rechnung(String templateName, int fontSize){
		init(templateName, fontSize);
	}
	
	/**
	 * Uses font size 2 when none is given.
	 */
	public Rechnung(String templatename){
		init(templatename, 2);
	}
	
	private void init(String templateName, int fontSize){
		setTemplateName(templateName);
		setFontSize(fontSize);
		setPositionen(new ArrayList<RechnungsPosition>());		
	}
	
	@Override
	public String getTemplateName() {
		
		return templateName;
	}
	
	/**
	 * Each subclass builds the full HTML from the getters here.
	 */
	abstract String generate();
	
@Override
	public String getTemplateText() {
		
		return generate();
	}
	
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	
	/**
	 * Appends at the end of the list, and prints the item and the whole list to standard output on
	 * every call.
	 */
	public void addPosition(RechnungsPosition position){
		System.out.println("added:"+position);
		getPositionen().add(position);
		System.out.println("prop"+getPositionen());
	}
	
	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to size-1; later items shift down by
	 * one.
	 */
	public RechnungsPosition removePosition(int index){
		return getPositionen().remove(index);
	}
	
	public RechnungsPosition getPosition(int index) throws IndexOutOfBoundsException{
		return getPositionen().get(index);
	}
	
	public String getWaehrung() {
		return waehrung;
	}

	public void setWaehrung(String waehrung) {
		this.waehrung = waehrung;
	}
	
	public String getNettoSumme() {
		return nettoSumme;
	}

	public void setNettoSumme(String nettoSumme) {
		this.nettoSumme = nettoSumme;
	}

	
	public String getBruttoSumme() {
		return bruttoSumme;
	}

	public void setBruttoSumme(String bruttoSumme) {
		this.bruttoSumme = bruttoSumme;
	}

	
	public String getMwSt1() {
		return mwSt1;
	}

	public void setMwSt1(String mwSt1) {
		this.mwSt1 = mwSt1;
	}

	
	public String getMwSt2() {
		return mwSt2;
	}

	public void setMwSt2(String mwSt2) {
		this.mwSt2 = mwSt2;
	}

	
	public String getMwStGesamt() {
		return mwStGesamt;
	}

	public void setMwStGesamt(String mwStGesamt) {
		this.mwStGesamt = mwStGesamt;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	
	public int getSize(){
		return getPositionen().size();
	}
	
	/**
	 * Uses the same rule as the footers: "\n\t" and "\t\n" become one break each, and remaining
	 * line feeds and tabs become one break apiece.
	 */
	public String replaceLineFeet(String expression){
		return expression.replaceAll("\n\t","<br>")
						.replaceAll("\t\n", "<br>")
						.replaceAll("\n", "<br>")
						.replaceAll("\t", "<br>");
	}

	public ArrayList<RechnungsPosition> getPositionen() {
		return positionen;
	}

	/**
	 * The list is stored by reference, so later changes by the caller show in the rendered items;
	 * passing null makes add, get and getSize throw NullPointerException.
	 */
	public void setPositionen(ArrayList<RechnungsPosition> positionen) {
		this.positionen = positionen;
	}

	public String getMwStSatz1() {
		return mwStSatz1;
	}

	public void setMwStSatz1(String mwStSatz1) {
		this.mwStSatz1 = mwStSatz1;
	}

	public String getMwStSatz2() {
		return mwStSatz2;
	}

	public void setMwStSatz2(String mwStSatz2) {
		this.mwStSatz2 = mwStSatz2;
	}
	


}
