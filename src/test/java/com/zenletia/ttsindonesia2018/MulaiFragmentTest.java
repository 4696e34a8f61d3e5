/*
 * Plays level 1, or the first 12x12 puzzle, through the game screen: tapping cells picks words,
 * letter keys fill them, Hps, Cek and Bantuan act on the grid, and solving or running out of
 * puzzles opens the dialogs. Cells are addressed by adapter position, row times width plus column,
 * so cell 20 of a 10x10 grid is row 2, column 0. Where a test needs saved letters or a saved
 * level, it seeds the preferences before launch, and it reads them afterwards to see what the game
 * stored.
 */
package com.zenletia.ttsindonesia2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Level 1 as ManagerLevel gives it: cell 4 starts "rumah" (across), cell 20 "matahari" (across),
 * and cell 24 is its "h", shared with "hujan" (down).
 */
public class MulaiFragmentTest extends JobTest {

    /**
     * The ten letter keys, in the order press and keys read them.
     */
    private static final int[] KEYS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10};

    private View game;

    /** Taps Mulai on the menu and keeps the game screen in game. */
    private void mulai() {
        // Clicks Mulai on whichever menu is showing, skipping any menu in the list that is not
        // visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment && f.isVisible()) {
                click(f.getView(), R.id.btn_mulai);
            }
        }
        game = top().getView();
    }

    private RecyclerView grid() {
        return game.findViewById(R.id.rc_main);
    }

    private RecyclerView.ViewHolder cell(int pos) {
        // Null for a position with no laid-out view, and the helpers below then throw
        // NullPointerException.
        return grid().findViewHolderForAdapterPosition(pos);
    }

    private String letter(int pos) {
        return text(cell(pos).itemView, R.id.text_item);
    }

    private int cross(int pos) {
        return cell(pos).itemView.findViewById(R.id.img_salah).getVisibility();
    }

    private void tap(int pos) {
        click(cell(pos).itemView, R.id.linear_main);
    }

    private String keys() {
        StringBuilder keys = new StringBuilder();
        for (int id : KEYS) {
            keys.append(text(game, id));
        }
        return keys.toString();
    }

    /** Presses the first letter key that shows the letter, or with "!" first, one that does not. */
    private void press(String letter) {
        // With the "!" prefix the match is flipped: press("!m") clicks the first key whose label
        // is not m.
        boolean other = letter.startsWith("!");
        for (int id : KEYS) {
            if (text(game, id).equals(letter.replace("!", "")) != other) {
                click(game, id);
                return;
            }
        }
        throw new AssertionError("no key for " + letter + " in " + keys());
    }

    private void assertKeysHold(String word) {
        String keys = keys();
        // Each letter needs a key of its own: replaceFirst takes away one use, so matahari needs
        // three keys showing a.
        for (char c : word.toCharArray()) {
            assertTrue(keys + " lacks " + word, keys.indexOf(c) >= 0);
            keys = keys.replaceFirst(String.valueOf(c), "");
        }
    }

    private int background(int pos) {
        // The resource id the background drawable was made from tells the focus states apart.
        return shadowOf(cell(pos).itemView.findViewById(R.id.linear_main).getBackground())
                .getCreatedFromResId();
    }

    @Test
    public void mulaiOpensTheSavedLevelAndBackReturnsToTheMenu() throws Exception {
        launch();
        mulai();
        assertTrue(top() instanceof MulaiFragment);
        assertEquals("TTS #1", text(game, R.id.textlevel));
        assertEquals("Score : 0", text(game, R.id.textskor));
        assertEquals("Point : 100", text(game, R.id.textPoint));
        assertEquals(100, grid().getAdapter().getItemCount());
        assertEquals("Bantuan", text(game, R.id.btnBantuan));

        activity.onBackPressed();
        idle(0);
        assertTrue(top() instanceof MainFragment);

        // Levels count from 1 over the 10x10 puzzles and then the 12x12 ones, so this is the first
        // 12x12 puzzle and its grid has 144 cells.
        pref.savedPreference("level", String.valueOf(new ManagerLevel().getSoal10x10() + 1));
        mulai();
        assertEquals(144, grid().getAdapter().getItemCount());
    }

    @Test
    public void theGridComesWhenItsAdapterIsBuiltAfterTheFirstLayout() throws Exception {
        // loadSoal's background work ends only after the game screen is laid out.
        List<Runnable> late = new ArrayList<>();
        // Background tasks are held back until the screen is laid out, and then run by hand.
        ShadowPausedAsyncTask.overrideExecutor(late::add);
        launch();
        mulai();
        late.forEach(Runnable::run);
        idle(0);
        assertEquals(100, grid().getAdapter().getItemCount());
    }

    @Test
    public void tappingACellPicksItsWordAndACrossingSwitchesOnASecondTap() throws Exception {
        launch();
        mulai();
        tap(20);
        assertEquals("Bintang pusat tata surya", text(game, R.id.textClue));
        assertKeysHold("matahari");
        // Cell 20, the tapped one, gets the focus background, cell 27, the last letter of
        // matahari, gets the word background, and cell 4, outside the word, gets the plain one.
        assertEquals(R.drawable.bg_kotak_focus, background(20));
        assertEquals(R.drawable.bg_kotak_focus_a, background(27));
        assertEquals(R.drawable.bg_kotak_putih, background(4));

        // Two taps on the crossing cell 24 switch to the down word hujan, whose fourth letter is
        // cell 54.
        tap(24);
        tap(24);
        assertEquals("Air yang turun dari langit", text(game, R.id.textClue));
        assertKeysHold("hujan");
        assertEquals(R.drawable.bg_kotak_focus_a, background(54));
        assertEquals(R.drawable.bg_kotak_putih, background(20));
    }

    @Test
    public void everyTapPutsAllLettersOfALongWordOnTheKeys() throws Exception {
        pref.savedPreference("level", String.valueOf(new ManagerLevel().getSoal10x10() + 1));
        launch();
        mulai();
        // Cell 12 of the first 12x12 puzzle starts "indonesia"; each tap deals the keys anew.
        for (int i = 0; i < 10; i++) {
            tap(12);
            assertKeysHold("indonesia");
        }
    }

    @Test
    public void lettersFillTheWordHapusStepsBackAndTheyAreKept() throws Exception {
        launch();
        mulai();
        tap(20);
        // Letters go into the selected word from the tapped cell onward: M into 20, then A into
        // 21.
        press("m");
        press("a");
        assertEquals("M", letter(20));
        assertEquals("A", letter(21));
        // After two Hps presses the A is gone and the M stays.
        click(game, R.id.btnHps);
        click(game, R.id.btnHps);
        assertEquals("", letter(21));
        assertEquals("M", letter(20));
        // Every key's sound has played by now, and its player is let go.
        idle(1000);
        // END is the state a released player reaches, so every key sound has been released, and at
        // least one was made.
        assertFalse(players.isEmpty());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }

        // Reopening the level shows the M again, so typed letters are stored.
        activity.onBackPressed();
        idle(0);
        mulai();
        assertEquals("M", letter(20));
    }

    @Test
    public void cekMarksWrongCellsForOneSecondAtMostTenTimes() throws Exception {
        launch();
        mulai();
        tap(20);
        // Any key but m puts a wrong letter in cell 20; cell 21 stays empty and is marked wrong as
        // well.
        press("!m");
        click(game, R.id.btnCek);
        assertEquals(View.VISIBLE, cross(20));
        assertEquals(View.VISIBLE, cross(21));
        assertEquals(View.GONE, cross(0)); // a block
        // The marks clear after one second.
        idle(1000);
        assertEquals(View.GONE, cross(20));

        // Nine more presses make ten in all; the eleventh, after the marks clear, marks nothing.
        for (int i = 1; i < 10; i++) {
            click(game, R.id.btnCek);
        }
        idle(1000);
        click(game, R.id.btnCek);
        assertEquals(View.GONE, cross(20));
    }

    @Test
    public void bantuanCostsPointsAndMarksWrongLettersForGood() throws Exception {
        launch();
        mulai();
        tap(20);
        press("m");
        press("!a");
        ManagerLevel level = new ManagerLevel();
        level.ManagerLevel10x10(0);
        int letters = 0;
        for (String[] row : level.Tts().hTts()) {
            for (String t : row) {
                letters += t.equals(" ") ? 0 : 1;
            }
        }
        // The new point is 100 divided by the number of letter cells, rounded down: with 50
        // letters it would be 2, and the dialog would name a cut of 98.
        int skor = (int) (100.0 / letters);

        click(game, R.id.btnBantuan);
        assertEquals("Jika menggunakan bantuan, maka point akan dikurang " + (100 - skor) + ".",
                text(dialog(), R.id.text_dikurang));
        // Batal leaves the point, the bantuan flag and the grid untouched.
        click(dialog(), R.id.btnBatal);
        assertNull(dialog());
        assertFalse(pref.loadBoolean("bantuan"));
        assertEquals(View.GONE, cross(21));

        click(game, R.id.btnBantuan);
        click(dialog(), R.id.btnOke);
        // Oke stores the new point under skor and shows it with no space after the colon.
        assertEquals(String.valueOf(skor), pref.loadPreference("skor"));
        assertEquals("Point :" + skor, text(game, R.id.textPoint));
        idle(2000);
        // After two seconds the wrong A in 21 is marked; the right M in 20 is not.
        assertEquals(View.VISIBLE, cross(21));
        assertEquals(View.GONE, cross(20));
        // The grid reuses the red cell's view for the right "M", as when it scrolls.
        RecyclerView.ViewHolder red = cell(21);
        grid().getAdapter().bindViewHolder(red, 20);
        // The red text of a wrong cell must not carry over when its view is bound to a right one.
        assertEquals(Color.BLACK, ((TextView) red.itemView.findViewById(R.id.text_item)).getCurrentTextColor());

        click(game, R.id.btnBantuan);
        // Once help has been taken, the button opens no dialog.
        assertNull(dialog());
    }

    /** Fills in all of level 1 before it opens, but the "r" of cell 4, and taps cell 4. */
    private void openAllButOneLetterSolved() throws Exception {
        ManagerLevel level = new ManagerLevel();
        level.ManagerLevel10x10(0);
        String[][] tts = level.Tts().hTts();
        // Every letter but the "r" of cell 4 was filled in before.
        for (int i = 5; i < 100; i++) {
            // Preference keys are cell positions, and a block's single space is trimmed to an
            // empty string; cells 0 to 3 are blocks of row 0, so starting at 5 leaves only cell 4
            // unfilled.
            pref.savedPreference(String.valueOf(i), tts[i / 10][i % 10].trim().toLowerCase());
        }
        launch();
        mulai();
        tap(4);
    }

    @Test
    public void solvingSavesTheLevelAndLanjutOpensTheNextPuzzle() throws Exception {
        openAllButOneLetterSolved();
        press("r");
        // The last letter completes the grid: level moves to 2 and skors holds 100.
        assertEquals("2", pref.loadPreference("level"));
        assertEquals("100", pref.loadPreference("skors"));
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.berhasil).getVisibility());

        // The panel's texts appear only after four seconds.
        idle(4000);
        View d = dialog();
        assertEquals("Kamu Berhasil !", text(d, R.id.text_minta));
        assertEquals("+100", text(d, R.id.text_des));
        assertEquals("Score : 100", text(d, R.id.text_dikurang));

        click(d, R.id.btnBatal);
        // Batal in the success panel shares instead of closing, through a chooser around a text
        // intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Maint TTS yuk."));

        click(d, R.id.btnOke);
        game = top().getView();
        assertNull(dialog());
        assertEquals("TTS #2", text(game, R.id.textlevel));
        assertEquals("Point : 100", text(game, R.id.textPoint));
        assertEquals("Score : 100", text(game, R.id.textskor));
        // The letter saved for cell 5 is not shown in the new puzzle.
        assertEquals("", letter(5));
    }

    @Test
    public void theSuccessPanelGoesOnWhenThePhoneIsTurned() throws Exception {
        openAllButOneLetterSolved();
        press("r");
        // The phone is turned while the success panel shows.
        activity = (MainActivity) controller.recreate().get();
        // The recreated activity still brings the panel's texts after four seconds.
        idle(4000);
        assertEquals("Kamu Berhasil !", text(dialog(), R.id.text_minta));
        assertEquals("+100", text(dialog(), R.id.text_des));
    }

    @Test
    public void pastTheLastPuzzleGameOverLeadsBackToTheMenu() throws Exception {
        ManagerLevel level = new ManagerLevel();
        // One past the last puzzle, so opening the game goes straight to Game Over.
        pref.savedPreference("level", String.valueOf(level.getSoal10x10() + level.getSoal12x12() + 1));
        launch();
        mulai();
        View d = dialog();
        assertEquals("Game Over", text(d, R.id.text_minta));
        assertEquals("Oke deh", text(d, R.id.btnOke));
        click(d, R.id.btnOke);
        assertNull(dialog());
        // Oke leaves the game, and the menu is shown again.
        assertTrue(top() instanceof MainFragment);
        assertTrue(top().getView().isShown());
    }
}
