/*
 * Renders two text blocks side by side as the two cells of one HTML table row. Each block is
 * wrapped in an Arial font tag of the stored size, and its line feeds and tabs are turned into
 * line breaks. Both constructors set every field through init. getTemplateText reads the fields
 * when it is called, so setter calls made later change the next output.
 */
package com.solrilor.scoutedit.templates;

public class Footer2x1 implements ScoutEditTemplate{
	private String templateName;
	private int fontSize;
	private String block1;
	private String block2;
	
	
	/**
	 * Uses font size 3 when none is given.
	 */
	public Footer2x1(String templateName,String block1, String block2){
		init(templateName, 3, block1, block2);	
	}

	public Footer2x1(String templateName,int fontSize, String block1, String block2){
		init(templateName, fontSize, block1, block2);
		
		
	}
	
	private void init(String templateName, int fontSize, String block1, String block2){
		setTemplateName(templateName);
		setFontSize(fontSize);
		setBlock1(block1);
		setBlock2(block2);
		
	}
	
	@Override
	public String getTemplateName() {
		
		return templateName;
	}

	@Override
	public String getTemplateText() {
		// Both blocks go through replaceLineFeet, so a null block throws NullPointerException
		// here.
		String text = "<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"0\">"
+ "<tr>"
+ "<td valign=\"top\">"
  +  "<font  face=\"Arial\" size=\""+getFontSize()+"\">"+replaceLineFeet(getBlock1())+ "</font></td>"
+  "<td valign=\"top\">"
 +  "<font  face=\"Arial\" size=\""+getFontSize()+"\">"+replaceLineFeet(getBlock2())+"</font></td>"
+ "</tr>"
+ "</table>";
		
	return text;
	}

	/**
	 * The two-character pairs are replaced first so that each pair yields a single break: "a\n\tb"
	 * becomes "a<br>b", while "a\n\nb" still becomes "a<br><br>b".
	 */
	public String replaceLineFeet(String expression){
  		return expression.replaceAll("\n\t","<br>")
  						.replaceAll("\t\n", "<br>")
  						.replaceAll("\n", "<br>")
  						.replaceAll("\t", "<br>");
  	}
	
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	
	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	
	public String getBlock1() {
		return block1;
	}

	public void setBlock1(String block1) {
		this.block1 = block1;
	}

	
	public String getBlock2() {
		return block2;
	}

	public void setBlock2(String block2) {
		this.block2 = block2;
	}

}
