package com;

import com.solrilor.scoutedit.ScoutEdit;

import javax.swing.JFrame;

public class Main {
    
    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.add(new ScoutEdit(f, "."));
        f.pack();
        // Closing the window ends the program, even while hidden dialogs stay displayable.
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
    }
}
