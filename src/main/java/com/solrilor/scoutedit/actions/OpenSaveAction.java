/*
 * Runs either a save or an open through one file chooser with an HTML filter; the constructor flag
 * picks which, once. Saving writes the whole document through the editor's kit into an .html or
 * .htm file. Opening hands the chosen file to the editor's loadFile.
 */
package com.solrilor.scoutedit.actions;

import com.solrilor.scoutedit.FileFilterHTML;
import com.solrilor.scoutedit.ScoutEdit;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

// open, save
public class OpenSaveAction extends AbstractAction {
	JFileChooser fileChooser; // Auswähler =>Open, Save
	ScoutEdit sEdit; // Referenz auf Parent
	boolean save;

	// ------------------------------------------------------

	public OpenSaveAction(ScoutEdit parent, boolean open_0_Or_Save_1) {
		sEdit = parent;

		// If the homepath variable is unset, getenv gives null and the chooser starts in its
		// default directory.
		fileChooser = new JFileChooser(System.getenv("homepath"));

		fileChooser.setFileFilter(new FileFilterHTML());
		// True selects the save branch, false the open branch.
		save = open_0_Or_Save_1;
	}

	// ------------------------------------------------------

	public void actionPerformed(ActionEvent e) {

		if (save) {
			fileChooser.setDialogTitle("Speichern");
			fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);

			int retVal = fileChooser.showSaveDialog(sEdit);

			if (retVal == JFileChooser.APPROVE_OPTION) {
				// set contend
				try {
					// Es wurde ein File ausgesucht
					File file1 = fileChooser.getSelectedFile();
					// Names ending in .html or .htm, in any letter case, are kept as they are; any
					// other name gets .html appended, so "brief" becomes "brief.html" and
					// "brief.txt" becomes "brief.txt.html".
					File file2;

					// extension anhängen oder ersetzen?
					if(file1.getName().toLowerCase().endsWith(".html") ||
						file1.getName().toLowerCase().endsWith(".htm")){
						file2 = file1;
					} else {
						// extension anhängen
						file2 = new File(file1.getAbsolutePath().concat(".html"));
					}
					System.out.println(file2);

					// Try-with-resources closes the writer even when writing fails; any exception
					// from choosing, naming or writing ends up in the error dialog below.
					try (FileWriter fw = new FileWriter(file2)) {

						// Writes from offset 0 for getLength() characters, so the whole document
						// is saved, not just a selection.
						sEdit.getKit().write(fw, sEdit.getDoc(), 0, sEdit.getDoc().getLength());
						fw.flush();
					}
				} catch (Exception ex) {
					// Display message
					JDialog ErrMsg = new JOptionPane("Fehler beim Speichern der Datei\n"+ex.getMessage(),
							JOptionPane.ERROR_MESSAGE,JOptionPane.DEFAULT_OPTION)
							.createDialog(sEdit, "Fehler");

					ErrMsg.setVisible(true);
				}

			} // approve
		} else {
			// Open
			fileChooser.setDialogTitle("Öffnen");
			fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);

			int retVal = fileChooser.showOpenDialog(sEdit);

			if (retVal == JFileChooser.APPROVE_OPTION) {
				// approved => open this file
				File file = fileChooser.getSelectedFile();
				// load file via ScoutEdit -class
				sEdit.loadFile(file);
			}
		} // open
	}

}
