/*
 * Every template returns its HTML fragment and a name for itself.
 */
package com.solrilor.scoutedit.templates;

public interface ScoutEditTemplate{

	
	public String getTemplateText();
	
	public String getTemplateName();
	
}
