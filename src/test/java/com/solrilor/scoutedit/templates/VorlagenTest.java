/*
 * Checks the HTML that the template classes build, by comparing or searching the output of
 * getTemplateText. TextFeld must wrap its text in an aligned div, then bold, italic and underline
 * tags, then an Arial font tag of the given size. Line feeds must become br tags, in TextFeld and
 * in Footer3x1 alike. Each invoice-like template must list its positions in the order they were
 * added, and all but the article list must show the net sum. The tests share no state.
 */
package com.solrilor.scoutedit.templates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The template classes' own rules: alignment and styles, line feeds, invoice positions. */
public class VorlagenTest {

    @Test
    public void textFeldAusrichtungUndStil() {
        // The expected nesting is div, b, i, u and then font, and the single "\n" in "a\nb"
        // becomes one br.
        assertEquals("<div align=\"right\"><b><i><u><font face=\"Arial\" size=4>a<br>b</font></u></i></b></div>",
                new TextFeld("t", "a\nb", 4, true, true, true, TextFeld.RIGHT_ALIGN).getTemplateText());
        assertEquals("<div align=\"center\"><i><font face=\"Arial\" size=3>c</font></i></div>",
                new TextFeld("t", "c", 3, false, true, false, TextFeld.CENTER_ALIGN).getTemplateText());
        // The alignment value 7 matches neither constant used above, and the expected output falls
        // back to left alignment.
        assertEquals("<div align=\"left\"><font face=\"Arial\" size=3>d</font></div>",
                new TextFeld("t", "d", 3, false, false, false, 7).getTemplateText());
    }

    @Test
    public void zeilenumbruecheWerdenZuBr() {
        // Tabs next to a line feed are absorbed, and a lone tab also becomes a break. So "\n\t",
        // "\t\n", "\n" and "\t" each turn into exactly one br.
        assertEquals("a<br>b<br>c<br>d<br>e", new TextFeld("t", "").replaceLineFeet("a\n\tb\t\nc\nd\te"));
        // The footer's first column is expected to go through the same conversion, with the size
        // given as a quoted attribute.
        assertTrue(new Footer3x1("f", 2, "Bank\nKonto", "Tel", "Ort").getTemplateText()
                .contains("size=\"2\">Bank<br>Konto</font>"));
    }

    @Test
    public void rechnungenZeigenIhrePositionenUndSummen() {
        Rechnung[] vorlagen = {new BeispielRechnung1("r1", 2), new BeispielRechnung2("r2", 2),
            new BeispielRechnung3("r3", 2), new BeispielAngebot1("a1", 2), new BeispielAngebot2("a2", 2),
            new BeispielAngebot3("a3", 2), new BeispielArtikelListe("l", 2)};
        for (Rechnung vorlage : vorlagen) {
            // The description holds a line feed, so the conversion is also checked inside the
            // position rows.
            vorlage.addPosition(new RechnungsPosition(1, "A-100", "Schrauben\nverzinkt", "20", "Stk", "0,10", "19", "0,12", "2,38"));
            vorlage.addPosition(new RechnungsPosition(2, "B-200", "Dübel", "10", "Pck", "0,20", "19", "0,24", "2,39"));
            vorlage.addPosition(new RechnungsPosition(3, "C-300", "Haken", "1", "Stk", "1,00", "19", "1,19", "1,19"));
            // removePosition takes a zero-based index and returns the removed position, so index 2
            // removes the third one, C-300.
            assertEquals("C-300", vorlage.removePosition(2).getArtikelnummer());
            // After the removal two positions remain, so index 5 must throw.
            assertThrows(IndexOutOfBoundsException.class, () -> vorlage.removePosition(5));
            vorlage.setNettoSumme("4,01");
            String html = vorlage.getTemplateText();
            assertTrue(html.indexOf("A-100") < html.indexOf("B-200"), vorlage.getTemplateName());
            assertTrue(html.contains("Schrauben<br>verzinkt") && html.contains("Pck") && !html.contains("C-300"),
                    vorlage.getTemplateName());
            // Only the article list is expected to leave the net sum out; every other template
            // must show "4,01".
            assertEquals(!(vorlage instanceof BeispielArtikelListe), html.contains("4,01"), vorlage.getTemplateName());
        }
    }
}
