/*
 * Launches the app and checks the main menu, the proverb banner that fills the ad area, the Keluar
 * button and the settings dialog, whose saved font sizes the game screen then uses.
 */
package com.zenletia.ttsindonesia2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.util.Arrays;

public class MainActivityTest extends JobTest {

    private static String font(View v) {
        Typeface typeface = ((TextView) v).getTypeface();
        // Robolectric's legacy typeface shadow records the font's asset path as its family name,
        // so the check below matches the file.
        return ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    @Test
    public void startShowsTheMainMenuAndSavesTheScreenSize() throws Exception {
        launch();
        View menu = top().getView();
        assertTrue(top() instanceof MainFragment);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("Mulai", text(menu, R.id.btn_mulai));
        assertEquals("Pengaturan", text(menu, R.id.btn_setting));
        assertEquals("Keluar", text(menu, R.id.btn_keluar));
        assertEquals("\u00a9 2018 Studio Teka", text(menu, R.id.jdroid));
        assertTrue(font(menu.findViewById(R.id.jdroid)).endsWith("fonts/dimbo.ttf"));
        assertFalse(shadowOf((View) menu.findViewById(R.id.imageTts)).getAnimations().isEmpty());
        // The saved size matches Robolectric's default screen, 320 by 470 at density 1; the keys
        // are spelled as the app writes them.
        assertEquals("320", pref.loadPreference("screen_widht"));
        assertEquals("470", pref.loadPreference("screen_weight"));
    }

    @Test
    public void bannerAreaShowsProverbsWhereNoAdLoads() throws Exception {
        launch();
        ManagerLevel level = new ManagerLevel();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iklan).getVisibility());
        View window = activity.getWindow().getDecorView();
        String proverb = text(window, R.id.txtPepatah);
        // indexOf gives -1 for a text that is no proverb, failing the next check with that text as
        // its message.
        int pos = Arrays.asList(level.pepatah).indexOf(proverb);
        assertTrue(proverb, pos >= 0);

        // After 15 seconds the same slot shows the meaning at the proverb's index, so pepatah and
        // artinya must stay paired.
        idle(15000);
        assertEquals("Artinya : " + level.artinya[pos], text(window, R.id.txtPepatah));
        idle(15000);
        // Another 15 seconds brings a proverb back, not necessarily the same one.
        assertTrue(Arrays.asList(level.pepatah).contains(text(window, R.id.txtPepatah)));
    }

    @Test
    public void keluarClosesTheApp() throws Exception {
        launch();
        click(top().getView(), R.id.btn_keluar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pengaturanSavesAndResetsTheFontSizes() throws Exception {
        launch();
        View menu = top().getView();
        click(menu, R.id.btn_setting);
        View d = dialog();
        assertEquals(View.VISIBLE, d.findViewById(R.id.pengaturan).getVisibility());
        assertEquals("20", text(d, R.id.textAngka));
        assertEquals("16", text(d, R.id.textAngka2));
        // Two plus presses take the box size from 20 to 22, and one minus on the second control
        // takes the clue size from 16 to 15.
        click(d, R.id.btnPlus);
        click(d, R.id.btnPlus);
        click(d, R.id.btnMinus2);
        assertEquals("22", text(d, R.id.textAngka));
        click(d, R.id.btnSave);
        assertEquals("22", pref.loadPreference("size_font_kotak"));
        assertEquals("15", pref.loadPreference("size_font_petunjuk"));
        assertNull(dialog());

        click(menu, R.id.btn_mulai);
        View game = top().getView();
        // getTextSize is in pixels; at the default density of 1 and font scale of 1 the saved 15
        // and 22 come through unchanged.
        assertEquals(15f, ((TextView) game.findViewById(R.id.textClue)).getTextSize(), 0.01f);
        RecyclerView grid = game.findViewById(R.id.rc_main);
        TextView letter = grid.getChildAt(0).findViewById(R.id.text_item);
        assertEquals(22f, letter.getTextSize(), 0.01f);
        // Back pops the game and leaves the menu view held in menu in use.
        activity.onBackPressed();
        idle(0);

        click(menu, R.id.btn_setting);
        d = dialog();
        assertEquals("22", text(d, R.id.textAngka));
        // Reset stores the defaults at once and shows them in the dialog.
        click(d, R.id.btnReset);
        assertEquals("20", pref.loadPreference("size_font_kotak"));
        assertEquals("16", pref.loadPreference("size_font_petunjuk"));
        assertEquals("16", text(d, R.id.textAngka2));
    }
}
