/*
 * Produces an empty, borderless one-cell table whose height is the stored pixel size, giving
 * vertical space between other templates.
 */
package com.solrilor.scoutedit.templates;

public class Spacer implements ScoutEditTemplate{
	private String templateName;
	private int size;
	
	public Spacer(String templateName, int SizeInPixel){
		this.templateName = templateName;
		setSize(SizeInPixel);
	}
	
	@Override
	public String getTemplateName() {
		return templateName;
	}

	@Override
	public String getTemplateText() {
		// The height is read at call time, so a later setSize affects the next rendering; the
		// attribute values are written without quotes.
		return "<table border=0 height="+size+" ><tr><td></td></tr></table>";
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

}
