/*
 * Applies a stored paragraph alignment by passing it to a new Swing StyledEditorKit alignment
 * action each time this action fires.
 */
package com.solrilor.scoutedit.actions;

import com.solrilor.scoutedit.ScoutEdit;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.StyledEditorKit;

public class AlignAction extends AbstractAction {
	
	// ------------------------------------------------------
	
	int align;
	ScoutEdit parentEdit;
	
	// ------------------------------------------------------
	
	public AlignAction(ScoutEdit parent, int alignment) {
		parentEdit =parent;
		align = alignment;
		
	}
	
	// ------------------------------------------------------
	
	public void actionPerformed(ActionEvent e) {
		
		// The name, e.g. "alignment1" for align 1, only labels the action; align sets the
		// alignment.
		StyledEditorKit.AlignmentAction actn = new StyledEditorKit.AlignmentAction("alignment"+Integer.toString(align)  ,align);
		
		actn.actionPerformed(e);
	}

}
