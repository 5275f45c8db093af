/*
 * Renders the text as an HTML heading whose level is the stored size, inside an Arial font tag.
 * The text is inserted unchanged, so unlike the other templates its line feeds are not turned into
 * breaks. Size 3 is used when none is given.
 */
package com.solrilor.scoutedit.templates;

public class Titel  implements ScoutEditTemplate{
	private String templateName;
	private int size;
	private String text;
	
	/**
	 * The size is not checked, and it goes straight into the tag name: 2 gives <h2>...</h2>.
	 */
	public Titel(String templateName, String text, int size_1to6){
		init(text, size_1to6, templateName);
	}
	
	public Titel(String templateName, String text){
		init(text, 3, templateName);
	}
	
	
	/**
	 * Takes text, size, then name, which is a different order from the constructors. Because it is
	 * public, it can also be called later to reset all three fields.
	 */
	public void init(String text, int size, String templateName){

		setText(text);
		setSize(size);
		setTemplateName(templateName);
	}

	@Override
	public String getTemplateName() {
		
		return templateName;
	}

	@Override
	public String getTemplateText() {
		
		return "<h"+getSize()+"><font face=\"Arial\" >"+getText()+"</font></h"+getSize()+">" ;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
