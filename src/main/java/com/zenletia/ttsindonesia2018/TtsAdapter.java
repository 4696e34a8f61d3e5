/*
 * Draws crossword cells from a list of TTS in a RecyclerView and tracks the selected cell and
 * word. A tap sets selectedItem and calls focusKotak, which picks the word code sama and asks for
 * a full rebind. onBindViewHolder then paints the selected cell, lets kotak highlight every other
 * cell whose code matches sama, and reports the selection to the ClickListener. While binding,
 * awal and akhir collect the first and last highlighted positions, read through blokKotak1 and
 * blokKotak; cells with a null clue are drawn as black blocks.
 */
package com.zenletia.ttsindonesia2018;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TtsAdapter extends RecyclerView.Adapter<TtsAdapter.ViewHolder> {

    private ArrayList<TTS> item;
    private Context context;
    /**
     * selectedItem starts at 0, so cell 0 counts as selected before any tap; lastPosition starts
     * at 0, so setAnimation never animates cell 0.
     */
    protected int selectedItem,lastPosition,awal;
    protected int akhir =-1;
    protected boolean noUbah,bantuan;
    private ClickListener clickListener;

    /**
     * Code of the word currently highlighted, set only by focusKotak.
     */
    private String sama = "";
    /**
     * One toggle for the whole adapter, not per cell, so taps on different shared cells keep
     * alternating from the last state.
     */
    private boolean orientation = false;

    private TtsPreferences pref;


    public TtsAdapter(Context context, ArrayList<TTS> item, ClickListener clickListener) {
        this.item = item;
        this.clickListener = clickListener;
        this.context = context;

        pref = new TtsPreferences(context);
    }

    public void Bantuan(boolean B){
        this.bantuan = B;
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final TTS it = item.get(position);
        setAnimation(holder.itemView, position);

        // getUpdate must not be null here, because a null entry reaches toUpperCase and throws.
        if(it.getUpdate()!=""){
            holder.txtItem.setText(it.getUpdate().toUpperCase());
        }else{
            holder.txtItem.setText("");
        }

        if(it.getClue()!=null) {

            // With help on, the entry is checked case-insensitively against the answer: answer "k"
            // with entry "K" shows black text, while a wrong or empty entry shows imgSalah and red
            // text.
            if(bantuan) {
                if (it.getTts().toUpperCase().equals(it.getUpdate().toUpperCase())) {
                    holder.imgSalah.setVisibility(View.GONE);
                    holder.txtItem.setTextColor(Color.BLACK);
                } else {
                    holder.imgSalah.setVisibility(View.VISIBLE);
                    holder.txtItem.setTextColor(Color.RED);
                }
            }else{
                holder.imgSalah.setVisibility(View.GONE);
                holder.txtItem.setTextColor(Color.BLACK);
            }

            int bg = R.drawable.bg_kotak_putih;
            boolean k = false;
            // Runs each time the selected cell is bound, so the listener hears the word code and
            // noUbah again on every rebind.
            if ( selectedItem==position) {
                k = true;

                // awal is -1 right after a tap, so the first highlighted or selected cell bound
                // afterwards becomes the start of the word.
                if(awal<0){
                    awal = position;
                }

                bg =R.drawable.bg_kotak_focus;
                clickListener.onClick(sama,position,noUbah);
            }

            holder.main_linear.setBackgroundResource(bg);

            // kotak may replace the plain background set above, but only for unselected cells of
            // the current word.
            kotak(holder,it,k,position);


        }else{
            holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_hitam);
            holder.imgSalah.setVisibility(View.GONE);
        }



    }
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            // Only positions beyond the highest one animated so far play the animation, so
            // scrolling back does not replay it.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.grid_item_anim);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    @Override
    public TtsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kotak, parent, false);
        return new TtsAdapter.ViewHolder(rootView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtItem;
        public RelativeLayout main_linear;
        public ImageView imgSalah;
        private float FontKotak = 20f;
        private float soal;

        public ViewHolder(View itemView) {
            super(itemView);

            this.txtItem = itemView.findViewById(R.id.text_item);
            this.imgSalah = itemView.findViewById(R.id.img_salah);
            this.main_linear = itemView.findViewById(R.id.linear_main);

            // Cell height is (screen_weight minus size, default 36) minus 66dp in pixels, divided
            // by the row count: with 1080, 36 and density 3, 1044 - 198 = 846, and 846 / 12 = 70.5
            // gives 70px. A missing screen_weight loads as an empty string and parseFloat throws.
            float kurang = (Float.parseFloat(pref.loadPreference("screen_weight")) - Float.parseFloat(pref.loadPreference("size", "36")));
            float kali = (int)kurang - (66 * context.getResources().getDisplayMetrics().density);

            // 144 cells means a 12x12 grid, otherwise 10x10
            if(getItemCount()==144){
                soal = 12f;
            }else{
                soal = 10f;
            }

            float bagi = kali / soal;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)bagi);
            main_linear.setLayoutParams(params);

            // Integer.valueOf needs whole-number text such as "20"; a stored value like "20.5"
            // throws NumberFormatException.
            FontKotak = Integer.valueOf(pref.loadPreference("size_font_kotak", "20"));
            txtItem.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontKotak);

            txtItem.setTypeface(Utils.customFont(context,"dimbo"));

            main_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // NO_POSITION is returned while the holder has no current adapter position.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // awal is reset and noUbah cleared before focusKotak, so the rebind it
                        // triggers recomputes the word's start and tells the listener the move
                        // came from a tap.
                        selectedItem = getAdapterPosition();
                        noUbah = false;
                        awal = -1;
                        focusKotak(selectedItem);

                    }
                }
            });

        }


    }

    public void nextPost(int posisi, int nextPosn) {

        // Moves the selection without a tap; the listener then receives noUbah true from
        // onBindViewHolder, while orientation and sama stay as they were.
        selectedItem = nextPosn;
        noUbah = true;
        notifyItemMoved(posisi, nextPosn);
        notifyDataSetChanged();
    }

    public void focusKotak(final int i){

        TTS ts = item.get(i);

        // The rebind this requests runs on a later layout pass, so cells are drawn with the sama
        // chosen below.
        notifyDataSetChanged();

        if(ts.getKode()!=null) {

            // A cell shared by two words toggles between them on each tap
            if (ts.getKode().contains(":")) {
                // Example: code "3:7" gives sama "3" on one tap and "7" on the next; a null code
                // leaves sama unchanged.
                if (orientation) {
                    orientation = false;
                } else {
                    orientation = true;
                }
                String[] ko = ts.getKode().split(":");
                if (orientation) {
                    sama = ko[0];
                } else {
                    sama = ko[1];
                }
            } else {
                sama = ts.getKode();
            }

        }

    }


    private void kotak(ViewHolder holder, TTS it, boolean k, int position){

        if(!k) {

            // Clue cells must have a non-null code or this throws; a shared code matches when sama
            // equals either half, so a crossing cell lights up for both of its words.
            if (it.getKode().contains(":")) {

                String[] ko = it.getKode().split(":");

                // akhir ends as the last matching position bound and awal as the first since its
                // reset, so both follow bind order.
                if (sama.equals(ko[0])) {
                    holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_focus_a);
                    akhir = position;
                    if(awal<0){
                        awal =position;
                    }
                } else if (sama.equals(ko[1])) {
                    holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_focus_a);
                    akhir = position;
                    if(awal<0){
                        awal =position;
                    }
                }

            } else {

                if (sama.equals(it.getKode())) {
                    holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_focus_a);
                    akhir = position;
                    if(awal<0){
                        awal =position;
                    }
                }
            }

        }
    }

    public int blokKotak(){
        return akhir;
    }

    /**
     * Returns the position before the word's first cell, or -2 if no highlighted or selected cell
     * has been bound since the last tap.
     */
    public int blokKotak1(){
        return awal -1;
    }

    public interface ClickListener {
        void onClick(String clue, int pos, boolean update);

        void onLongClick(ViewHolder holder,int position);
    }

}
