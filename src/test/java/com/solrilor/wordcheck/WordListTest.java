/*
 * Unit tests for WordList lookups and suggestions. Each test builds a fresh list through the liste
 * helper.
 */
package com.solrilor.wordcheck;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class WordListTest {

    private static WordList liste(String... worte) {
        WordList liste = new WordList();
        for (String wort : worte) {
            liste.addWord(wort);
        }
        return liste;
    }

    @Test
    public void inListUnterscheidetGrossUndKleinschreibung() {
        WordList liste = liste("arm", "Arm", "Haus", "und");
        assertEquals(WordList.IN_LIST, liste.inList("Haus"));
        assertEquals(WordList.IN_LIST, liste.inList("Arm"));
        assertEquals(WordList.NOT_IN_LIST, liste.inList("Maus"));
        // Both "arm" and "Arm" are listed, so "Arm" is found as it is. "HAus" differs from "Haus"
        // only inside the word, "Und" is capitalised although only "und" is listed, and "haus" is
        // lower case although only "Haus" is listed.
        assertEquals(WordList.CASE_INNER_MISTAKE, liste.inList("HAus"));
        assertEquals(WordList.CASE_START_MISTAKE_UP, liste.inList("Und"));
        assertEquals(WordList.CASE_START_MISTAKE_LOW, liste.inList("haus"));
    }

    @Test
    public void vorschlaegeNachAnfangUndEnde() {
        WordList liste = liste("Haus", "halb", "Maus", "Hausaufgabe", "Blau", "heraus");
        // Prefix matching ignores case and keeps the order in which words were added, and an empty
        // prefix returns all six words.
        assertEquals(Arrays.asList("Haus", "halb", "Hausaufgabe"), liste.getStartWithList("ha"));
        assertEquals(6, liste.getStartWithList("").size());
        // "Haus" appears twice in the result, so the suggestions are not deduplicated, while
        // "Hausaufgabe" and "Blau" are left out.
        assertEquals(Arrays.asList("Haus", "halb", "Haus", "Maus", "heraus"), liste.getLooksLike("Haus"));
    }
}
