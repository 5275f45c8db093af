/*
 * Holds one invoice line: running number, article number, description, quantity, unit, unit net
 * price, VAT, unit gross price and line total. Every field except the running number is a string,
 * stored exactly as given. The class does no arithmetic, so the caller must keep net, VAT, gross
 * and total consistent with one another. Invoice templates read these values through the getters
 * and insert them into HTML unchanged.
 */
package com.solrilor.scoutedit.templates;

public class RechnungsPosition{
	private int lfdNr;
	private String artikelnummer;
	private String bezeichnung;
	private String menge;
	private String einheit;
	private String eNetto;
	private String mwSt;
	private String eBrutto;
	private String gesamt;
	
	/**
	 * Leaves every string null and the running number 0. When rendered, null fields print as
	 * "null", except the description, whose null throws NullPointerException.
	 */
	public RechnungsPosition(){
		
	}
	
	/**
	 * The first argument is stored as the running number, and the other arguments follow the order
	 * of the fields.
	 */
	public RechnungsPosition(int rechnungsPosition, String artikelnummer,
			String bezeichnung, String menge, String einheit, String eNetto,
			String mwSt, String eBrutto, String gesamt) {
				setLfdNr(rechnungsPosition);
				setArtikelnummer(artikelnummer);
				setBezeichnung(bezeichnung);
				setMenge(menge);
				setEinheit(einheit);
				setENetto(eNetto);
				setMwSt(mwSt);
				setEBrutto(eBrutto);
				setGesamt(gesamt);
	}


	public int getLfdNr() {
		return lfdNr;
	}


	public void setLfdNr(int lfdNr) {
		this.lfdNr = lfdNr;
	}


	public String getArtikelnummer() {
		return artikelnummer;
	}


	public void setArtikelnummer(String artikelnummer) {
		this.artikelnummer = artikelnummer;
	}


	public String getBezeichnung() {
		return bezeichnung;
	}


	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}


	public String getMenge() {
		return menge;
	}


	public void setMenge(String menge) {
		this.menge = menge;
	}


	public String getEinheit() {
		return einheit;
	}


	public void setEinheit(String einheit) {
		this.einheit = einheit;
	}


	public String getENetto() {
		return eNetto;
	}


	public void setENetto(String eNetto) {
		this.eNetto = eNetto;
	}


	public String getMwSt() {
		return mwSt;
	}


	public void setMwSt(String mwSt) {
		this.mwSt = mwSt;
	}


	public String getEBrutto() {
		return eBrutto;
	}


	public void setEBrutto(String eBrutto) {
		this.eBrutto = eBrutto;
	}


	public String getGesamt() {
		return gesamt;
	}


	public void setGesamt(String gesamt) {
		this.gesamt = gesamt;
	}
	
	
}
