package com.solrilor.wordcheck;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Vector;

/** Eine Liste von Worten Ansaugen und prüfen
 *
 */
public class WordList extends Vector {
    private File file;
    /**
     * Result codes of inList.
     */
    public static final int NOT_IN_LIST = 0;
    public static final int IN_LIST = 1;
    public static final int CASE_INNER_MISTAKE = 2;
    public static final int CASE_START_MISTAKE_UP = 3;
    public static final int CASE_START_MISTAKE_LOW = 4;

    /** Liest die Worte zeilenweise aus der Datei ein, sofern sie existiert
     * @param wordlist Liste mit den Worten die das Program kennt
     */
    public WordList(File wordlist) {

        file = wordlist;

        if (file.exists()) {
            // Read with the platform default charset, the same one FileWriter uses in
            // saveList.
            try (BufferedReader fr = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                String line = fr.readLine();
                int i = 0;

                while (null != line) {
                    add(line);
                    line = fr.readLine();
                    i++;
                }

                System.out.println("erg: " + i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public WordList() {
        file = null;
    }

    /** Prueft ob ein Wort in der Liste enthalten ist
     * @param word zu suchendes Wort
     * @return Dezimalcode ; 1 wenn Wort enthalten ist
     */
    public int inList(String word) {
        // The first case-insensitive match decides. If only the first letter's case differs, the
        // rest is scanned for an exact entry, since both "Arm" and "arm" may be listed: with
        // ["arm", "Arm"], "Arm" gives IN_LIST. Any other case difference, e.g. "HAus" for "Haus",
        // gives CASE_INNER_MISTAKE at once.
        Iterator it = iterator();

        while (it.hasNext()) {
            String listWord = it.next().toString();

            if (listWord.equalsIgnoreCase(word)) { //Wort gefunden

                if (word.equals(listWord)) { //Ganz Gleiches Wort

                    return IN_LIST;
                }

                else if ((word.substring(0, 1).toLowerCase() + word.substring(1)).equals(listWord)) { //Falsche Gross/Kleinschreibung

                    while (it.hasNext()) {
                        listWord = it.next().toString();

                        if (word.equals(listWord)) { //Doch in Liste

                            return IN_LIST;
                        }
                    }

                    return CASE_START_MISTAKE_UP;
                } else if ((word.substring(0, 1).toUpperCase() + word.substring(1)).equals(listWord)) { //Falsche Anfangsschreibung
                    while (it.hasNext()) {
                        listWord = it.next().toString();

                        if (word.equals(listWord)) { //Doch in Liste

                            return IN_LIST;
                        }
                    }

                    return CASE_START_MISTAKE_LOW;

                } else {
                    return CASE_INNER_MISTAKE;
                }
            }
        }

        return NOT_IN_LIST;
    }

    /** Liefert alle Worte mit gemeinsamem Anfang (ohne Beachtung der Gross/Kleinschreibung) in einem neuen Vektor
     * @param start Wortanfang
     */
    public Vector getStartWithList(String start) {
        Vector out = new Vector();
        Iterator it = iterator();
        // Case-insensitive, in list order; an empty start returns every word.
        start = start.toLowerCase();

        while (it.hasNext()) {
            String word = it.next().toString();

            if (word.toLowerCase().startsWith(start)) {
                out.add(word);
            }
        }

        return out;
    }

    /** Sucht ähnliche Wörter wie das übergbenen und liefert diese in einem Vektor zurück
     * @param text Der Text auf den überprüft werden soll
     * @return Vektor mit den ähnlichen Wörter
     */
    public Vector getLooksLike(String text) {
        Vector tmp = new Vector();
        Vector out = new Vector();
        // Splits at half the length, rounded down: "Hause" gives prefix "Ha" and suffix "use". The
        // suffix match is case-sensitive, and a word matching both halves appears twice.
        tmp.addAll(getStartWithList(text.substring(0, text.length() / 2)));
        tmp.addAll(getEndWithList(text.substring(text.length() / 2)));

        Iterator it = tmp.iterator();

        while (it.hasNext()) {
            String word = it.next().toString();

            // Keeps only words at most two characters longer than the input.
            if (word.length() <= (text.length() + 2)) {
                out.add(word);
            }
        }

        return out;
    }

    /** siehe getStartWithList
     * @param end Das Wortende
     */
    public Vector getEndWithList(String end) {
        Vector out = new Vector();
        Iterator it = iterator();

        while (it.hasNext()) {
            String word = it.next().toString();

            if (word.endsWith(end)) {
                out.add(word);
            }
        }

        return out;
    }

    /** beim löschen oder hinzufügen von Wort sollte diese Methode verwendet werden
     * um die gespeicherte Liste zu aktualisieren
     */
    public void saveList() {
        // Rewrites the whole file, one word per line. A list built without a file is never saved.
        if (file != null) {
            try (FileWriter fw = new FileWriter(file)) {
                Iterator it = iterator();

                while (it.hasNext()) {
                    fw.write(it.next().toString() + "\n");
                }

                fw.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Neues Wort zur Liste hinzu fügen
     * @param wort Das Neue Wort
     */
    public void addWord(String wort) {
        // There is no duplicate check, and the word stays only in memory until saveList.
        add(wort);
    }
}
