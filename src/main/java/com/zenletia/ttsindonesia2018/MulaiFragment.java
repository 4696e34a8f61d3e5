/*
 * Runs one crossword level: onCreateView picks a 10x10 or 12x12 puzzle from ManagerLevel by the
 * level number, or shows a "selesai" dialog when the level is past every puzzle. It flattens the
 * puzzle into a row-major list of TTS cells and restores each cell's entry from TtsPreferences
 * under the cell's index, and loadSoal builds the adapter for it. A cell tap arrives in onClick,
 * which records the cell id and word key in ID and DOBEL, shows the clue and puts the answer's
 * letters plus random filler on ten buttons. Those buttons and the delete button call updateKotak,
 * which stores the entry, moves the cursor and, through cekGame and savedGame, saves progress and
 * opens the success dialog once the counted cells match.
 */
package com.zenletia.ttsindonesia2018;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class MulaiFragment extends Fragment implements TtsAdapter.ClickListener,DialogFragments.ClickListener{

    /**
     * Built by loadSoal off the main thread and read on it.
     */
    private volatile TtsAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Flat grid in row-major order; each cell's id equals its list index, so cell (row r, column
     * c) sits at r * soal + c.
     */
    private ArrayList<TTS> items;
    private GridLayoutManager gridLayoutManager;
    private TextView txtPoint,txtClue,txtSkor,txtLevel;

    private Button btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10;
    private Button btnBantuan,btnCek,btnHps;
    /**
     * Word key chosen by the last cell tap; for a cell shared by two words it decides which
     * direction updateKotak moves in.
     */
    private String DOBEL;
    private LinearLayout linearLayout;

    private TtsPreferences pref;
    private Random random;
    /**
     * nextPos is the cell the cursor moves to after an edit; oldSkor and oldLevel hold the saved
     * total score and the level being played.
     */
    private int nextPos,oldSkor,oldLevel;
    /**
     * Stays -1 until a cell is tapped, and updateKotak ignores negative ids, so letter presses do
     * nothing before the first tap.
     */
    private int ID = -1;
    /**
     * Index of the cell edited last, also the fallback cursor position when the next cell is not
     * allowed.
     */
    private int posisi = 0;
    private Integer FontPetunjuk = 16;
    /**
     * Count of non-blank answer cells, refreshed by savedGame on every cekGame call.
     */
    static int JUMLAHTTS = 0;
    /**
     * Uses left for the check button, lowered by one per counted press; being static it carries
     * over when the fragment is rebuilt in the same process.
     */
    static int CEK = 10;
    /**
     * Grid side length, 10 or 12; it sets the column count and the step between rows when moving
     * vertically.
     */
    private int soal = 10;
    public static final String MULAI_FRAGMENT = MulaiFragment.class.getName();


    private FragmentManager manager;
    private DialogFragments fragment;
    private ManagerLevel tts;
    /**
     * False when the level is past every puzzle; then no cells are built and the grid stays empty.
     */
    private boolean adaSoal;
    /**
     * Count of cells whose stored entry matches the answer, ignoring case.
     */
    static int JUMLAH_BENAR;
    /**
     * Clue height after the first layout, used as the baseline when onClick decides whether to
     * grow the button bar.
     */
    private int heightTxtClue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_game, container, false);
        ((MainActivity) getActivity()).setCountFragment(1);

        pref = new TtsPreferences(getActivity());
        items = new ArrayList<>();
        random = new Random();
        recyclerView = v.findViewById(R.id.rc_main);
        linearLayout = v.findViewById(R.id.liner_btn);

        txtPoint = v.findViewById(R.id.textPoint);
        txtClue = v.findViewById(R.id.textClue);
        txtSkor = v.findViewById(R.id.textskor);
        txtLevel = v.findViewById(R.id.textlevel);

        btn1 = v.findViewById(R.id.btn1);
        btn2 = v.findViewById(R.id.btn2);
        btn3 = v.findViewById(R.id.btn3);
        btn4 = v.findViewById(R.id.btn4);
        btn5 = v.findViewById(R.id.btn5);
        btn6 = v.findViewById(R.id.btn6);
        btn7 = v.findViewById(R.id.btn7);
        btn8 = v.findViewById(R.id.btn8);
        btn9 = v.findViewById(R.id.btn9);
        btn10 = v.findViewById(R.id.btn10);
        btnCek = v.findViewById(R.id.btnCek);
        btnBantuan = v.findViewById(R.id.btnBantuan);
        btnHps = v.findViewById(R.id.btnHps);

        btn1.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btn2.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btn3.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btn4.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btn5.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btn6.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btn7.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btn8.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btn9.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btn10.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btnCek.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btnBantuan.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btnHps.setTypeface(Utils.customFont(getActivity(),"dimbo"));

        txtPoint.setTypeface(Utils.customFont(getActivity(),"ComicNeue-Bold"));
        txtLevel.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
        txtClue.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
        txtSkor.setTypeface(Utils.customFont(getActivity(),"ComicNeue-Bold"));


        // "skors" holds the total score and "skor" holds the points shown in txtPoint; a stored
        // value that is not numeric makes Integer.valueOf throw.
        oldSkor = Integer.valueOf(pref.loadPreference("skors", "0"));
        oldLevel = Integer.valueOf(pref.loadPreference("level", "1"));
        FontPetunjuk = Integer.valueOf(pref.loadPreference("size_font_petunjuk", "16"));

        txtSkor.setText("Score : "+oldSkor);
        txtLevel.setText("TTS #" + oldLevel);
        txtClue.setText("Teka-Teki Silang Indonesia");
        txtClue.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontPetunjuk);
        txtPoint.setText("Point : " + pref.loadPreference("skor","100"));

        // A level passed in the arguments replaces the saved level for choosing the puzzle and for
        // the level saved on completion.
        if (getArguments() != null) {
            oldLevel = getArguments().getInt("level");
        }

        tts = new ManagerLevel();
        // Levels are 1-based and puzzles 0-based: with 5 puzzles of 10x10, level 3 gives ol 2 and
        // 10x10 puzzle 2, while level 7 gives ol 6 and 12x12 puzzle 6 - 5 = 1.
        int ol = oldLevel - 1;
        if(ol < tts.getSoal10x10()){
            tts.ManagerLevel10x10(ol);
            soal = 10;
            adaSoal = true;
        }else if (oldLevel > tts.getSoal10x10() && ol < tts.getSoal10x10()+tts.getSoal12x12()){
            tts.ManagerLevel12x12(ol - tts.getSoal10x10());
            soal = 12;
            adaSoal = true;
        }else if (oldLevel > tts.getSoal10x10()+tts.getSoal12x12()){
            adaSoal = false;
            fragment = new DialogFragments(this);
            Bundle bb = new Bundle();
            bb.putString("kode", "selesai");
            fragment.setArguments(bb);
            fragment.setCancelable(false);
            manager = getFragmentManager();
            manager.beginTransaction().setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar, R.anim.anim_masuk, R.anim.anim_keluar)
                    .add(fragment, "dialogFragment")
                    .show(fragment)
                    .commit();
        }

        // count runs in step with the loops, so a cell's id is i * soal + j; in a 10x10 grid, row
        // 2 column 3 gets id 23.
        if(adaSoal) {
            int count = 0;
            for (int i = 0; i < soal; i++) {
                for (int j = 0; j < soal; j++) {
                    TTS mTts = new TTS();
                    mTts.setId(count);
                    mTts.setTts(tts.Tts().hTts()[i][j]);
                    mTts.setKode(tts.Tts().hKode()[i][j]);
                    mTts.setClue(tts.Tts().hClue()[i][j]);
                    mTts.setOrie(tts.Tts().hOrie()[i][j]);
                    // Each cell's saved entry is stored under its index as a string, the same key
                    // updateKotak writes.
                    mTts.setUpdate(pref.loadPreference(count + ""));
                    count++;

                    items.add(mTts);
                }
            }
        }

        gridLayoutManager = new GridLayoutManager(getActivity(), soal);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is created in loadSoal and attached in its onPostExecute, so it can still be
        // null while the view first appears.
        new loadSoal().execute();

        KlikButton();

        // Posted so it runs after layout, when real heights exist. The button-bar height is saved
        // under "size" and the first clue height is kept for the comparison in onClick. An adapter
        // that loadSoal has not built yet reads the new size when it is attached.
        linearLayout.post(new Runnable() {
            @Override
            public void run() {
                pref.savedPreference("size", linearLayout.getHeight() + "");
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                heightTxtClue = txtClue.getHeight();
            }
        });

        ((MainActivity) getActivity()).ShowAdmob();
        ((MainActivity) getActivity()).loadInterstitial();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Wires every button once per view: the ten letter buttons and delete edit the cell in ID, the
     * check button flashes the Bantuan state, and the help button opens the help dialog.
     */
    public void KlikButton(){
        // A letter button sends whatever letter onClick last placed on it, so its meaning changes
        // with each tapped cell.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.click_basic);
                updateKotak(ID, btn1.getText().toString());
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.click_basic);
                updateKotak(ID, btn2.getText().toString());
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.click_basic);
                updateKotak(ID, btn3.getText().toString());
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.click_basic);
                updateKotak(ID, btn4.getText().toString());
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.click_basic);
                updateKotak(ID, btn5.getText().toString());
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.click_basic);
                updateKotak(ID, btn6.getText().toString());
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.click_basic);
                updateKotak(ID, btn7.getText().toString());
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.click_basic);
                updateKotak(ID, btn8.getText().toString());
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.click_basic);
                updateKotak(ID, btn9.getText().toString());
            }
        });
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.click_basic);
                updateKotak(ID, btn10.getText().toString());
            }
        });
        // Sending "" clears the cell and makes updateKotak move the cursor backward.
        btnHps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.click_basic);
                updateKotak(ID, "");
            }
        });
        btnCek.setOnClickListener(new View.OnClickListener() {
            // A one-second timer whose ticks are ignored; when it finishes it switches the
            // adapter's Bantuan flag off again.
            private CountDownTimer timerDown = new CountDownTimer(1000,100) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    adapter.Bantuan(false);
                    adapter.notifyDataSetChanged();
                }
            };
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.pop_click);
                // Counts a press only when uses remain and the "bantuan" preference is false;
                // otherwise the press does nothing and no use is spent.
                if (CEK > 0) {
                    if (!pref.loadBoolean("bantuan")) {
                        timerDown.start();
                        adapter.Bantuan(true);
                        adapter.notifyDataSetChanged();
                        CEK = CEK - 1;
                    }
                }
            }
        });

        btnBantuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.playSound(getActivity(), R.raw.pop_click);
                // cekGame("bantuan") also recounts the saved entries, and it returns true only
                // while the "bantuan" preference is false.
                if(cekGame("bantuan")) {
                    fragment = new DialogFragments(MulaiFragment.this);
                    Bundle b = new Bundle();
                    b.putString("kode", "bantuan");
                    fragment.setArguments(b);
                    manager = getFragmentManager();
                    manager.beginTransaction().setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar, R.anim.anim_masuk, R.anim.anim_keluar)
                            .add(fragment, "dialogFragment")
                            .show(fragment)
                            .commit();
                    // Running the pending transaction at once adds the dialog before the handler
                    // returns, not on a later frame.
                    manager.executePendingTransactions();
                }
            }
        });
    }

    /**
     * Writes text into the cell whose id matches, picks the next cursor cell, saves the entry,
     * hands both positions to the adapter and then checks for completion.
     */
    private void updateKotak(int id, String text) {
        if (id >=0) {
            for (TTS cr : items) {
                // Ids match list positions, so index found here equals id.
                if ((cr.getId() + "").equals(id + "")) {

                    int index = items.indexOf(cr);
                    posisi = index;

                    // A letter moves forward and "" moves back: horizontal cells step by one
                    // column, vertical cells by one row. In a 10x10 grid, a letter in cell 23 goes
                    // to 24 across or 33 down, and delete goes to 22 or 13.
                    if(text!=""){
                        // A shared cell keeps both word keys as "across:down"; DOBEL matching the
                        // first part moves horizontally and matching the second moves vertically.
                        if(cr.getKode().contains(":")){
                            String[] ko = cr.getKode().split(":");
                            if (DOBEL.equals(ko[0])) {
                                nextPos = index+1;
                            } else if (DOBEL.equals(ko[1])) {
                                nextPos = soal+index;
                            }
                        }else {
                            nextPos = (cr.getOrie()) ? index + 1 : soal + index;
                        }
                    }else{
                        if(cr.getKode().contains(":")){
                            String[] ko = cr.getKode().split(":");
                            if (DOBEL.equals(ko[0])) {
                                nextPos = index-1;
                            } else if (DOBEL.equals(ko[1])) {
                                nextPos = index-soal;
                            }
                        }else {
                            nextPos = (cr.getOrie()) ? index - 1 : index - soal;
                        }
                    }

                    // A target off the grid keeps the cursor in place; so does one whose cell has
                    // no kode or that lies outside the adapter's blokKotak1() to blokKotak()
                    // range.
                    if(nextPos > items.size()-1 || nextPos < 0){
                        nextPos = posisi;
                    }else if(nextPos < items.size()-1 || nextPos > 0){
                        TTS tc = items.get(nextPos);
                        if(tc.getKode()==null||nextPos > adapter.blokKotak() || nextPos < adapter.blokKotak1()){
                            nextPos = posisi;
                        }
                    }

                    // The cell is put back at the same index, so the list's order and ids stay
                    // unchanged.
                    cr.setUpdate(text);

                    items.remove(index);
                    items.add(index, cr);

                    // Saved right away, so savedGame and a rebuilt fragment both see the new
                    // entry.
                    pref.savedPreference(index + "", text);
                    break;
                }
            }
            // If no cell matched, posisi and nextPos keep their values from the last edit.
            adapter.nextPost(posisi, nextPos);
            // Every edit recounts the grid, so the success dialog opens as soon as the last
            // correct letter is entered.
            if (cekGame("selsai")) {
                fragment = new DialogFragments(MulaiFragment.this);
                Bundle b = new Bundle();
                b.putString("kode", "berhasil");
                fragment.setArguments(b);
                fragment.setCancelable(false);
                manager = getFragmentManager();
                manager.beginTransaction().setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar, R.anim.anim_masuk, R.anim.anim_keluar)
                        .add(fragment, "dialogFragment")
                        .show(fragment)
                        .commit();
                manager.executePendingTransactions();
            }
        }
    }

    /**
     * Both modes call savedGame first, so JUMLAH_BENAR and JUMLAHTTS are fresh; it returns true
     * when help may be shown or when the puzzle is finished.
     */
    private boolean cekGame(String cek){

        savedGame();
        boolean mCek = false;

        if(cek == "bantuan") {
            if (!pref.loadBoolean("bantuan")) {
                mCek = true;
            }
        }else if(cek == "selsai"){
            // Finished means the matching-cell count equals the non-blank-cell count.
            if (JUMLAH_BENAR == JUMLAHTTS) {
                String skor = pref.loadPreference("skor", "100");
                // The points earned are the "skor" preference (default "100"), or the cell count
                // when it is stored empty; with oldSkor 250 and skor "100", "skors" becomes 350.
                int i = (skor == "") ? items.size() : Integer.valueOf(skor);
                // Saving level + 1 here is what makes the next onCreateView load the following
                // puzzle.
                pref.savedPreference("level", String.valueOf(oldLevel + 1));
                pref.savedPreference("skors", String.valueOf(oldSkor + i));
                mCek = true;
            }
        }
        return mCek;
    }

    /**
     * Recounts the whole grid from the stored entries, not from the cells, and also saves the
     * match count under "jumlah".
     */
    private void savedGame(){
        int jumlah = 0;
        int jumlahTts = 0;
        for (int i = 0; i < items.size(); i++) {
            TTS tc = items.get(i);
            // Compared in upper case, so a lower-case button letter still matches an upper-case
            // answer.
            if (tc.getTts().toUpperCase().equals(pref.loadPreference(String.valueOf(i)).toUpperCase())) {
                jumlah++;
            }
            // Blank answer cells are not counted as cells to fill.
            if(!tc.getTts().equals(" ")){
                jumlahTts++;
            }
        }
        JUMLAH_BENAR = jumlah;
        JUMLAHTTS = jumlahTts;
        pref.savedPreference("jumlah", jumlah + "");
    }

    @Override
    public void onClick(String sama2, int position, boolean noUbah) {
        TTS it = items.get(position);
        ID = it.getId();
        DOBEL = sama2;
        String sama = "";
        String petunjuk = "";
        // For a shared cell the clue holds two parts split on ";", in the same order as the kode
        // parts, so the matching index picks the matching clue.
        if(it.getKode().contains(":")) {
            String[] ko = it.getKode().split(":");
            String[] pt = it.getClue().split(";");
            if (sama2.equals(ko[0])) {
                sama = ko[0];
                petunjuk = pt[0];
            } else if (sama2.equals(ko[1])) {
                sama = ko[1];
                petunjuk = pt[1];
            }
        }else {
            sama = it.getKode();
            petunjuk = it.getClue();
        }
        // The letters of sama, the chosen kode part, go on the buttons, so the kode doubles as the
        // answer.
        String huruf = "abcdefghijklmnopqrstuvwxyz";
        String[] arr = new String[10];
        for (int i = 0; i < 10; i++) {
            arr[i]="";
        }
        // Scatter the answer's letters over the ten buttons
        int c = 0;
        // One letter is placed per pass, so no more than ten answer letters reach the buttons.
        // When a slot is taken, the code tries the next slot, then slot c, then random slots until
        // a free one turns up.
        for (int i = 0; i < 10; i++) {
            int ran = random.nextInt(10);
            if (c < sama.length()) {
                if (arr[ran] == "") {
                    arr[ran] = sama.charAt(c) + "";
                    c++;
                } else {
                    int cek = ran + 1;
                    if (cek >= 10) {
                        cek = c;
                    }
                    if (arr[cek] == "") {
                        arr[cek] = sama.charAt(c) + "";
                        c++;
                    } else if (arr[c] == "") {
                        arr[c] = sama.charAt(c) + "";
                        c++;
                    } else {
                        while (arr[ran] != "") {
                            ran = random.nextInt(10);
                        }
                        arr[ran] = sama.charAt(c) + "";
                        c++;
                    }
                }
            } else {
                break;
            }
        }
        // Fill the remaining buttons with random letters
        for (int i = 0; i < 10; i++) {
            // The bound is length - 1, so h runs 0 to 24 and filler letters come from a to y.
            int h = random.nextInt(huruf.length() - 1);
            if (arr[i] == "") {
                arr[i] = huruf.charAt(h) + "";
            }
        }
        // Only the first occurrence of the clue's first character is changed to upper case, which
        // is the leading character.
        if (petunjuk != "") {
            String u = petunjuk.charAt(0)+"";
            String bal = u.toUpperCase();
            txtClue.setText(petunjuk.replaceFirst(u, bal));
        }
        // When noUbah is true the buttons keep their letters. Otherwise the slots are laid out in
        // a fixed shuffle: btn3 shows slot 9, btn7 slot 2 and btn10 slot 6, while the rest show
        // their own slot.
        if(!noUbah) {
            btn1.setText(arr[0]);
            btn2.setText(arr[1]);
            btn3.setText(arr[9]);
            btn4.setText(arr[3]);
            btn5.setText(arr[4]);
            btn6.setText(arr[5]);
            btn7.setText(arr[2]);
            btn8.setText(arr[7]);
            btn9.setText(arr[8]);
            btn10.setText(arr[6]);
        }
        linearLayout.post(new Runnable() {
            @Override
            public void run() {

                // A clue taller than its first height adds half its height to the bar. With "size"
                // 120, a base of 40 and a new height of 80, the bar becomes 160; the bar falls
                // back to 36 until "size" has been saved.
                int i = (txtClue.getHeight() > heightTxtClue)? txtClue.getHeight()/2 : 0;

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                params.height = (int)(i + Float.parseFloat(pref.loadPreference("size", "36")));
                linearLayout.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onLongClick(TtsAdapter.ViewHolder holder, int position) {

    }

    /**
     * Handles the dialog results: help accepted refreshes the points and turns Bantuan on, success
     * opens the "lanjut" dialog, and "loadFragment" rebuilds this fragment.
     */
    @Override
    public void myDialogOnClick(String aksi) {
        if(aksi =="bantuan_true"){
            txtPoint.setText("Point :"+pref.loadPreference("skor","100"));
            adapter.Bantuan(true);
            adapter.notifyDataSetChanged();
        }else if(aksi =="berhasil"){
            fragment = new DialogFragments(MulaiFragment.this);
            Bundle bb = new Bundle();
            bb.putString("kode","lanjut");
            fragment.setArguments(bb);
            fragment.setCancelable(false);
            manager = getFragmentManager();
            manager.beginTransaction().setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar,R.anim.anim_masuk, R.anim.anim_keluar)
                    .add(fragment, "dialogFragment")
                    .show(fragment)
                    .commit();
        }else if(aksi =="loadFragment"){
            // Detach and attach destroy and recreate the view, so onCreateView runs again and
            // loads the level saved by cekGame unless arguments set one.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    /**
     * Creates the adapter on a background thread and attaches it to the RecyclerView in
     * onPostExecute, which runs on the main thread.
     */
    private class loadSoal extends AsyncTask<String,Void,String>{

        @Override
        protected String doInBackground(String... params) {

            adapter = new TtsAdapter(getActivity(),items,MulaiFragment.this);
            // The adapter starts with Bantuan matching the "bantuan" preference.
            adapter.Bantuan(pref.loadBoolean("bantuan"));
            return "selsai";
        }

        @Override
        protected void onPostExecute(String result) {
            recyclerView.setAdapter(adapter);
        }
    }
}
