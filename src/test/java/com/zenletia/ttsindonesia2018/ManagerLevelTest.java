/*
 * Loads every puzzle in turn and checks its grid from the cells alone. Blocks have no code or
 * clue, each cell's code and clue lists line up, and each word's cells form one straight run
 * spelling it, with the across word first where two words meet.
 */
package com.zenletia.ttsindonesia2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ManagerLevelTest {

    /** Each word's cells, in reading order, lie in one row or one column and spell the word. */
    private static void assertWellFormed(ManagerLevel level, int soal) {
        String[][] tts = level.Tts().hTts();
        String[][] kode = level.Tts().hKode();
        String[][] clue = level.Tts().hClue();
        assertEquals(soal, tts.length);
        Map<String, List<int[]>> words = new LinkedHashMap<>();
        for (int i = 0; i < soal; i++) {
            for (int j = 0; j < soal; j++) {
                // Blocks are exactly the cells that hold a single space.
                if (tts[i][j].equals(" ")) {
                    assertNull(kode[i][j]);
                    assertNull(clue[i][j]);
                    continue;
                }
                String[] ko = kode[i][j].split(":");
                String[] pt = clue[i][j].split(";");
                assertEquals(ko.length, pt.length);
                for (int n = 0; n < ko.length; n++) {
                    assertTrue(pt[n], Character.isLetter(pt[n].charAt(0)));
                    // Keyed by word text, so a word placed twice merges into one entry and fails
                    // the length check below.
                    words.computeIfAbsent(ko[n], w -> new ArrayList<>()).add(new int[]{i, j, n});
                }
            }
        }
        for (Map.Entry<String, List<int[]>> word : words.entrySet()) {
            String w = word.getKey();
            List<int[]> cells = word.getValue();
            // At most ten letters, the number of letter keys on the game screen.
            assertTrue(w, w.length() <= 10 && w.equals(w.toLowerCase()));
            assertEquals(w, w.length(), cells.size());
            int[] first = cells.get(0);
            // The scan goes row by row, so an across word's cells arrive left to right and a down
            // word's top to bottom; a one-letter word would throw here.
            boolean across = cells.get(1)[0] == first[0];
            for (int n = 0; n < cells.size(); n++) {
                int[] c = cells.get(n);
                assertEquals(w, first[0] + (across ? 0 : n), c[0]);
                assertEquals(w, first[1] + (across ? n : 0), c[1]);
                assertEquals(w, w.substring(n, n + 1).toUpperCase(), tts[c[0]][c[1]].toUpperCase());
                // In a cell of two words the across word comes first.
                if (kode[c[0]][c[1]].contains(":")) {
                    // n is the word's place in the cell's code: 0 for across, 1 for down.
                    assertEquals(w, across ? 0 : 1, c[2]);
                }
            }
        }
    }

    @Test
    public void everyPuzzleIsWellFormed() {
        ManagerLevel level = new ManagerLevel();
        assertTrue(level.getSoal10x10() > 0 && level.getSoal12x12() > 0);
        for (int i = 0; i < level.getSoal10x10(); i++) {
            level.ManagerLevel10x10(i);
            assertWellFormed(level, 10);
        }
        for (int i = 0; i < level.getSoal12x12(); i++) {
            level.ManagerLevel12x12(i);
            assertWellFormed(level, 12);
        }
    }
}
