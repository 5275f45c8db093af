/*
 * Wraps a single text in a div with left, center or right alignment. Bold, italic and underline
 * tags are optional, and an Arial font tag sets the size. Line feeds and tabs in the text become
 * line breaks. The shorter constructors fill in size 3, no styling and left alignment, and all of
 * them set the fields through init.
 */
package com.solrilor.scoutedit.templates;

public class TextFeld implements ScoutEditTemplate{

	/**
	 * Alignment codes; getTemplateText treats any other value as left.
	 */
	public static final int LEFT_ALIGN = 0;
	public static final int CENTER_ALIGN = 1;
	public static final int RIGHT_ALIGN = 2;
	private String templateName;
	private String text;
	private int size;
	private boolean bold;
	private boolean italic;
	private boolean underlined;
	private int align;
	
	public TextFeld(String templateName, String text, int size, boolean bold, boolean italic, boolean underlined, int align){
		init(templateName, text, size, bold, italic, underlined, align);
	}
	
	public TextFeld(String templateName, String text, int size){
		init(templateName, text, size, false, false, false, LEFT_ALIGN);
	}
	
	public TextFeld(String templateName, String text){
		init(templateName, text, 3, false, false, false, LEFT_ALIGN);
	}
	
	private void init(String templateName, String text, int size, boolean bold, boolean italic, boolean underlined, int align){
		setTemplateName(templateName);
		setText(text);
		setSize(size);
		setBold(bold);
		setItalic(italic);
		setUnderlined(underlined);
		setAlign(align);
	}
	
	@Override
	public String getTemplateText() {
		// add collects the opening tags and append the closing ones, and each closing tag is put
		// in front so the tags close in reverse order. With bold and italic set, the result is
		// <div align="left"><b><i><font ...>text</font></i></b></div>.
		String add = "<div align=";
		String append = "</div>";
		if(getAlign() == LEFT_ALIGN){
			add = add + "\"left\">";
		} else
		if(getAlign() == CENTER_ALIGN){
			add = add + "\"center\">";
		} else
		if(getAlign() == RIGHT_ALIGN){
			add = add + "\"right\">";
		} else{
			add = add + "\"left\">";
		}
		if(isBold()){
			add = add + "<b>";
			append = "</b>" + append;
		}
		if(isItalic()){
			add = add + "<i>";
			append = "</i>" + append;
		}
		if(isUnderlined()){
			add = add + "<u>";
			append = "</u>" + append;
		}
		add = add + "<font face=\"Arial\" size=" + getSize() + ">";
		append = "</font>" + append;
		// A null text throws NullPointerException inside replaceLineFeet.
		return  add + replaceLineFeet(getText()) + append; 
	}

	@Override
	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	
	/**
	 * Pairs of line feed and tab become one break; single line feeds or tabs become one break
	 * each.
	 */
	public String replaceLineFeet(String expression){
  		return expression.replaceAll("\n\t","<br>")
  						.replaceAll("\t\n", "<br>")
  						.replaceAll("\n", "<br>")
  						.replaceAll("\t", "<br>");
  	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public boolean isUnderlined() {
		return underlined;
	}

	public void setUnderlined(boolean underlined) {
		this.underlined = underlined;
	}

	public int getAlign() {
		return align;
	}

	public void setAlign(int align) {
		this.align = align;
	}

}
