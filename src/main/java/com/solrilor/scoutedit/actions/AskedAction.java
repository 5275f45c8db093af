package com.solrilor.scoutedit.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Wrapper for an action.
 * Display a Messagebox, that ask's the user to 
 * perform the action or cancel
 * 
 *
 */

public class AskedAction extends AbstractAction{
	
	private JDialog askMe; // a box, which will hold the question
	private Action actYes;
	private Action actNo;
	private JOptionPane jopPane;
	
	/** 
	 * If answer is not done, with the cross (x) in the upper right corner 
	 * 0 = do nothing
	 * 1 = perform action declined 
	 * 2 = perform actin accepted => as agree */
	private int onExitUseAction;

	public static final int ON_EXIT_ACTION_USE_NO = 1;
	public static final int ON_EXIT_ACTION_USE_YES = 2;
	public static final int ON_EXIT_ACTION_USE_NOTHING = 0; // init-Value
	
	// ----------------------------------------------------------------------
	/**
	 *  Create a dialog, to let the user decide if the action should be performed
	 */
	public AskedAction(Action yesAction, JFrame owner, 
			String text, String title, boolean modal) {
		
		initLayout(owner, text, title, modal);
		
		actYes = yesAction;
		// actNo stays null here. The paths below call actNo only when onExitUseAction is non-zero,
		// so this constructor never reaches it.
		onExitUseAction = ON_EXIT_ACTION_USE_NOTHING;
	}	
	
	// ----------------------------------------------------------------------
	/** Make a dialog, to let the user decide if action should be preformed
	 * 
	 * @param yesAction action to perform, if dialog answer is "yes"
	 * @param noAction additional action, which should be performed
	 *       if dialog answer is "no" (or no answer)
	 * @param owner
	 * @param text
	 * @param title
	 * @param modal
	 * @param onExitAction 
	 */
	public AskedAction(Action yesAction, Action noAction, JFrame owner, 
			String text, String title, boolean modal, int onExitAction) {
		
		initLayout(owner, text, title, modal);
		
		actYes = yesAction;
		actNo = noAction;
		onExitUseAction = onExitAction;
	}

	// -------------------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent e) {
		// first: show the box
		askMe.setVisible(true);

		// - get the answer (maybe see Javadoc of show() or in JOptionPane):
		// 	Returns the value the user has selected. 
		// show() will always return null if the JOptionPane is neither a one 
		// or two button option pane and only an explicit call to setValue will 
		// set its value to something other than null.
		// This will return JOptionPane.CLOSED_OPTION if the user closed the 
		// window without selecting a button (for example, by clicking the X in the upper corner). 
		// Otherwise this will return one of the option buttons declared in JOptionPane (YES_OPTION, CANCEL_OPTION...).
		// 
		Object answer = jopPane.getValue();
		// The dialog from createDialog is modal, so setVisible returns only after the box is
		// closed. Closing it with the X leaves the value null, which selects this branch.
		if(answer == null) {
			// use selected action for [x]-case:
			
			if (onExitUseAction == ON_EXIT_ACTION_USE_NO) {
				actNo.actionPerformed(e);
			} 
			
			if (onExitUseAction == ON_EXIT_ACTION_USE_YES) {
				actYes.actionPerformed(e);
			} 
			
		} else {
			// use selected Action, if anser is JOptionPane.Yes_Option:
			if (answer.equals(JOptionPane.YES_OPTION)) {
				// With OK_CANCEL_OPTION the OK button yields OK_OPTION, which has the same value 0
				// as YES_OPTION, so this test also matches OK.
				actYes.actionPerformed(e);
			}
			
			// if the answer is cancel: check if additional Action should 
			// be performed:
			if (answer.equals(JOptionPane.CANCEL_OPTION) && onExitUseAction > 0) {
				actNo.actionPerformed(e);
			}
		}
	}
	
	// ---------------- privates --------------------------------------------
	/** Make sl default layout for the msg-box */
	private void initLayout(JFrame owner, 
			String text, String title, boolean modal){

		// The option pane is built once per AskedAction, so text and title stay fixed from then
		// on.
		jopPane = new JOptionPane(text,
				JOptionPane.QUESTION_MESSAGE,
				JOptionPane.OK_CANCEL_OPTION);


		askMe = jopPane.createDialog(owner, title);

		askMe.setLocationRelativeTo(owner);
		askMe.pack();

		// Hiding instead of disposing keeps the single dialog built here reusable for every later
		// actionPerformed call.
		askMe.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
	}
	
}
