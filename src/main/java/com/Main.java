package com;

import com.solrilor.scoutedit.ScoutEdit;

import javax.swing.JFrame;

public class Main {
    
    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.add(new ScoutEdit(f, ""));
        f.pack();
        // Disposing the only window lets the JVM exit once nothing else runs.
        f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        f.setVisible(true);
    }
}
