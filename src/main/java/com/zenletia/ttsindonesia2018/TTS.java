/*
 * Plain holder for one crossword grid cell: its answer letter (tts), the player's entry (up,
 * through setUpdate and getUpdate), a clue, a word code and an id, which TtsAdapter reads when it
 * draws the grid.
 */
package com.zenletia.ttsindonesia2018;

public class TTS {


    private String kode;
    private String tts;
    private String clue;
    private String up;
    /**
     * Boxed, so getOrie returns null until setOrie has been called.
     */
    private Boolean orientation;
    private int id;

    public void setTts(String tts) {
        this.tts = tts;
    }
    public void setKode(String kode) {
        this.kode = kode;
    }
    public String getTts() {
        return tts;
    }
    public String getKode() {
        return kode;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setClue(String clue) {
        this.clue = clue;
    }

    public String getClue() {
        return clue;
    }

    public void setUpdate(String up) {
        this.up = up;
    }

    public String getUpdate() {
        return up;
    }

    public void setOrie(boolean or){

        this.orientation = or;

    }

    public Boolean getOrie(){

    return orientation;

    }
}
