package com.solrilor.scoutedit.actions;

import com.solrilor.scoutedit.ScoutEdit;

import java.awt.event.ActionEvent;

import javax.swing.text.StyledEditorKit;

/**
 * Wrapper for FontSize-Action <br>
 * Perform font size Action on selected Text
 * 
 */
public class SizeAction extends StyledEditorKit.FontSizeAction {

	// ------------------------------------------------
	ScoutEdit parentEdit;

	// ------------------------------------------------
	public SizeAction(ScoutEdit parent) {
		// something to make it work
		super("font_Size", 0); 
		
		parentEdit = parent;
		
	}

	// ------------------------------------------------
	
	@Override
	public void actionPerformed(ActionEvent e) {

		// The size is read from the parent on each trigger. The 0 given to the superclass
		// constructor is never used by this override.
		StyledEditorKit.FontSizeAction ac = new StyledEditorKit.FontSizeAction("font-size", parentEdit.getSelectedSize());

		ac.actionPerformed(e);
		
	}
	
	

}
