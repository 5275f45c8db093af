package com.solrilor.scoutedit.actions;

import com.solrilor.scoutedit.ScoutEdit;

import java.awt.event.ActionEvent;

import javax.swing.text.StyledEditorKit;

public class FontAktion extends StyledEditorKit.FontFamilyAction {

	// ---------------------------------------------------
	private ScoutEdit parentEdit;
	
	// ---------------------------------------------------
	public FontAktion(ScoutEdit parent, String superName) {
		// The name and family given to the superclass are never read, because actionPerformed
		// below builds its own action.
		super("", "");
		
		parentEdit = parent;
	}
	
	// ---------------------------------------------------
	/**
	 * We  do some Stuff we normaly don't like to do:<br>
	 * Extend a JDK-Class => and re-implement a so called
	 * TriggerAction
	 * 
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		// The family is read from the parent on every trigger, so a later font choice applies
		// without rebuilding this action.
		StyledEditorKit.FontFamilyAction fontAction = 
			new StyledEditorKit.FontFamilyAction("fontFamilyAction",parentEdit.getSelectedFont());

		System.out.println("FontAction:" + parentEdit.getSelectedFont());
		fontAction.actionPerformed(ae);

	}

}
