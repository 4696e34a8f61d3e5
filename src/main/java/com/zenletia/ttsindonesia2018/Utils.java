/*
 * Static helpers plus preference key names: customFont loads a typeface from the app's assets,
 * playSound plays a sound resource once and frees its player, and enCodeNumber and deCodeNumber
 * look numbers and five-letter codes up in fixed tables.
 */
package com.zenletia.ttsindonesia2018;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;

public class Utils {

    /**
     * Key names used with TtsPreferences, such as "size_font_kotak" and "screen_weight", which
     * TtsAdapter reads; DIMBO names the font that customFont loads.
     */
    public static final String DIMBO = "dimbo";
    public static final String SCREEN_WEIGHT = "screen_weight";
    public static final String SCREEN_WIDHT = "screen_widht";
    public static final String BANTUAN = "bantuan";
    public static final String JUMLAH = "jumlah";
    public static final String SKOR = "skor";
    public static final String SKORS = "skors";
    public static final String LEVEL = "level";
    public static final String JUMLAH_BANTUAN = "jumlah_bantuan";
    protected static final String SIZE_FONT_KOTAK = "size_font_kotak";
    protected static final String SIZE_FONT_PETUNJUK = "size_font_petunjuk";
    protected static final String SIZE = "size";
    protected static final String BONUS = "bonus";
    public static final String COMIC_NEUE_BOLD = "ComicNeue-Bold";

    /**
     * Builds the path "fonts/" + name + ".ttf", so "dimbo" loads fonts/dimbo.ttf; each call
     * creates a new Typeface, and a missing asset makes createFromAsset throw.
     */
    public static Typeface customFont(Context c,String customFont){
        return Typeface.createFromAsset(
                c.getAssets(),
                "fonts/"+customFont+".ttf"
        );
    }

    public static void playSound(Context c,int sound){
        // create returns null if the resource cannot be prepared, and start then throws. Each
        // player is released once its sound has played.
        MediaPlayer mp = MediaPlayer.create(c, sound);
        // The completion listener is attached before start, so even a very short sound still frees
        // its player.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
    }

    public void enkripsiText(String txt){

    }
    /**
     * Covers only 0 to 9; any other number matches no case, and the method returns null.
     */
    public static String enCodeNumber(int nomor){

        String code = null;

        switch (nomor) {
            case 0:

                code="jmTwG";

                break;
            case 1:

                code="jmTwG";

                break;
            case 2:

                code="lTjrl";

                break;
            case 3:

                code="uThIp";

                break;
            case 4:

                code="kLpAt";

                break;
            case 5:

                code="bTaBa";

                break;
            case 6:

                code="cjTfa";

                break;
            case 7:

                code="qmTpl";

                break;
            case 8:

                code="oMtas";

                break;
            case 9:

                code="oMtas";

                break;

        }
        return code;
    }

    /**
     * Returns 0 for any string not in the table, and a null argument makes the string switch throw
     * NullPointerException; matching is exact and case-sensitive.
     */
    public static int deCodeNumber(String nomor){

        int code = 0;

        switch (nomor) {
            case "jmTwG":

                code=1;

                break;
            case "ityRw":

                code=1;

                break;
            case "lTjrl":

                code=2;

                break;
            case "uThIp":

                code=3;

                break;
            case "kLpAt":

                code=4;

                break;
            case "bTaBa":

                code=5;

                break;
            case "cjTfa":

                code=6;

                break;
            case "qmTpl":

                code=7;

                break;
            case "oMtas":

                code=9;

                break;
            case "TylPB":

                code=9;

                break;

        }
        return code;
    }

    public String kode(String kode){

        String abjad = null;

        switch(kode){

            case " ":
                abjad = "";
                break;
            case "a":
                abjad = "";
                break;
            case "b":
                abjad = "";
                break;
            case "c":
                abjad = "";
                break;
            case "d":
                abjad = "";
                break;
            case "e":
                abjad = "";
                break;
            case "f":
                abjad = "";
                break;
            case "g":
                abjad = "";
                break;
            case "h":
                abjad = "";
                break;
            case "i":
                abjad = "";
                break;
            case "j":
                abjad = "";
                break;
            case "k":
                abjad = "";
                break;
            case "l":
                abjad = "";
                break;
            case "m":
                abjad = "";
                break;
            case "n":
                abjad = "";
                break;
            case "o":
                abjad = "";
                break;
            case "p":
                abjad = "";
                break;
            case "q":
                abjad = "";
                break;
            case "r":
                abjad = "";
                break;
            case "s":
                abjad = "";
                break;
            case "t":
                abjad = "";
                break;
            case "u":
                abjad = "";
                break;
            case "v":
                abjad = "";
                break;
            case "w":
                abjad = "";
                break;
            case "x":
                abjad = "";
                break;
            case "y":
                abjad = "";
                break;
            case "z":
                abjad = "";
                break;

        }

    return abjad;
    }

}
