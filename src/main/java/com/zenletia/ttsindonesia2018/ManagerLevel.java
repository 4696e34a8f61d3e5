/*
 * Turns a fixed list of crossword entries into a square grid held as four parallel row-by-column
 * arrays: each cell's letter, the word or words through it, their clues, and a direction flag.
 * ManagerLevel10x10 or ManagerLevel12x12 picks an entry set by index and hands it to load, which
 * rebuilds all four arrays. The h getters, reached through Tts, then return those same arrays
 * until the next load. The arrays are null until a load has run, so one must come first.
 */
package com.zenletia.ttsindonesia2018;

import java.util.Arrays;

/**
 * The puzzles and the proverbs shown in the banner area. A puzzle is a list of words, each
 * "row column direction word clue" with direction a (across) or d (down), the across words first.
 * A cell where two words cross holds "across:down" as its code and "acrossClue;downClue" as its
 * clue.
 */
public class ManagerLevel {

    /**
     * Paired by index with artinya: the meaning of pepatah[k] is artinya[k], so both must keep the
     * same length and order.
     */
    public String[] pepatah = {
            "Air beriak tanda tak dalam",
            "Ada gula ada semut",
            "Bagai air di daun talas",
            "Besar pasak daripada tiang",
            "Bagai pinang dibelah dua"
    };
    public String[] artinya = {
            "Orang yang banyak bicara biasanya sedikit ilmunya",
            "Di mana ada kesenangan, di situ banyak orang datang",
            "Orang yang pendiriannya mudah berubah",
            "Pengeluaran lebih besar daripada pendapatan",
            "Dua orang yang sangat mirip"
    };

    /**
     * Each entry splits into row, column, a or d, the word and the rest as clue, so a clue may
     * hold spaces but a word may not. Listing across words first puts the across word ahead in a
     * crossing cell's code and clue.
     */
    private static final String[][] SOAL_10X10 = {
            {
                    "0 4 a rumah tempat tinggal keluarga",
                    "2 0 a matahari bintang pusat tata surya",
                    "4 2 a gajah hewan besar berbelalai",
                    "6 0 a kucing hewan peliharaan yang suka mengeong",
                    "8 2 a nasi makanan pokok orang Indonesia",
                    "0 6 d merah warna bendera di atas putih",
                    "2 4 d hujan air yang turun dari langit",
                    "4 0 d buku lembaran kertas berjilid untuk dibaca",
                    "6 3 d ikan hewan air yang bernapas dengan insang"
            },
            {
                    "1 2 a sekolah tempat murid belajar",
                    "3 4 a pisang buah panjang berkulit kuning",
                    "7 3 a bulan benda langit yang bersinar di malam hari",
                    "9 1 a jakarta ibu kota Indonesia",
                    "0 5 d kopi minuman hitam dari biji yang disangrai",
                    "0 7 d garam bumbu asin dari air laut",
                    "1 2 d sepeda kendaraan beroda dua yang dikayuh",
                    "3 4 d pintu tempat keluar masuk ruangan",
                    "3 9 d guru orang yang mengajar di sekolah",
                    "6 6 d laut perairan asin yang sangat luas"
            }
    };

    private static final String[][] SOAL_12X12 = {
            {
                    "1 0 a indonesia negara kepulauan di Asia Tenggara",
                    "3 7 a pulau daratan yang dikelilingi air",
                    "4 1 a merdeka bebas dari penjajahan",
                    "6 0 a garuda burung lambang negara Indonesia",
                    "8 7 a sawah lahan tempat menanam padi",
                    "11 6 a batik kain bermotif khas Indonesia",
                    "0 5 d bendera kain lambang sebuah negara",
                    "2 10 d candi bangunan kuno seperti Borobudur",
                    "3 7 d pancasila dasar negara Indonesia",
                    "6 0 d gunung tanah yang menjulang sangat tinggi",
                    "6 2 d rupiah mata uang Indonesia"
            },
            {
                    "1 3 a komputer mesin pengolah data elektronik",
                    "3 0 a kereta kendaraan yang berjalan di atas rel",
                    "5 0 a pasar tempat penjual dan pembeli bertemu",
                    "7 2 a nelayan orang yang mencari ikan di laut",
                    "10 5 a telepon alat untuk berbicara dari jauh",
                    "0 4 d dokter orang yang mengobati orang sakit",
                    "0 7 d hutan tanah luas yang ditumbuhi banyak pohon",
                    "0 9 d petani orang yang bekerja di sawah",
                    "5 0 d pesawat kendaraan yang terbang di udara",
                    "5 2 d sungai aliran air besar dari hulu ke muara",
                    "6 7 d kapal kendaraan besar yang berlayar di laut",
                    "6 11 d jalan tempat lalu lintas kendaraan"
            }
    };

    private String[][] tts, kode, clue;
    private boolean[][] orie;

    public int getSoal10x10() {
        return SOAL_10X10.length;
    }

    public int getSoal12x12() {
        return SOAL_12X12.length;
    }

    /**
     * i must be below getSoal10x10, else the array access throws; each call throws away the grid
     * loaded before it.
     */
    public void ManagerLevel10x10(int i) {
        load(SOAL_10X10[i], 10);
    }

    public void ManagerLevel12x12(int i) {
        load(SOAL_12X12[i], 12);
    }

    /**
     * Fills the soal x soal cells: a block is " " with no code and no clue.
     */
    private void load(String[] kata, int soal) {
        tts = new String[soal][soal];
        kode = new String[soal][soal];
        clue = new String[soal][soal];
        orie = new boolean[soal][soal];
        // Only tts gets a filler, so block cells keep null in kode and clue.
        for (String[] baris : tts) {
            Arrays.fill(baris, " ");
        }
        for (String k : kata) {
            // The limit of 5 keeps the clue whole: "0 4 a rumah tempat tinggal keluarga" gives 0,
            // 4, a, rumah and "tempat tinggal keluarga".
            String[] p = k.split(" ", 5);
            int baris = Integer.parseInt(p[0]);
            int kolom = Integer.parseInt(p[1]);
            // Any direction other than a is taken as down.
            boolean mendatar = p[2].equals("a");
            for (int n = 0; n < p[3].length(); n++) {
                // For rumah at row 0, column 4 across, n runs 0 to 4 and fills (0,4) to (0,8); a
                // word running past soal throws ArrayIndexOutOfBoundsException.
                int i = mendatar ? baris : baris + n;
                int j = mendatar ? kolom + n : kolom;
                // A crossing cell keeps the letter of the word written last.
                tts[i][j] = p[3].substring(n, n + 1).toUpperCase();
                // A second word through a cell is joined on: matahari across, then hujan down,
                // meet at (2,4), giving the code matahari:hujan and the two clues joined by a
                // semicolon.
                kode[i][j] = (kode[i][j] == null) ? p[3] : kode[i][j] + ":" + p[3];
                clue[i][j] = (clue[i][j] == null) ? p[4] : clue[i][j] + ";" + p[4];
                // In a crossing cell this ends as the direction of the word written last.
                orie[i][j] = mendatar;
            }
        }
    }

    /**
     * The puzzle loaded last.
     */
    public ManagerLevel Tts() {
        return this;
    }

    /**
     * These return the arrays load built, not copies, so a change made through one shows in later
     * calls until the next load.
     */
    public String[][] hTts() {
        return tts;
    }

    public String[][] hKode() {
        return kode;
    }

    public String[][] hClue() {
        return clue;
    }

    public boolean[][] hOrie() {
        return orie;
    }
}
