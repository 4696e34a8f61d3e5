/*
 * Shows one of several in-game popups from a single layout, chosen by the "kode" argument: a help
 * offer, a timed success notice, font-size settings, a level-complete summary with sharing, or a
 * game-over notice. onCreateView looks up the shared views and takes the listener back from the
 * target fragment. It then makes the chosen panel visible and wires its buttons. Results go back
 * to the opener through ClickListener.myDialogOnClick, while the score, the help flag and the font
 * sizes are written through TtsPreferences. The countdown timer is shared state that only the
 * success panel starts and that is cancelled when the view is destroyed.
 */
package com.zenletia.ttsindonesia2018;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogFragments extends DialogFragment {

	/**
	 * Selects the panel to show; it is read from the arguments in onCreateView.
	 */
	private String kode;
	private Button btnOke,btnBatal,btnMinus1,btnPlus1,btnMinus2,btnSave,btnReset,btnPlus2;
	private RelativeLayout berhasil,mintaBantuan,pengaturan;
	private TextView txtBantuan,txtDes,txtDikurang,txtFontKotak,txtFontPetunjuk,txtPengaturan;
	private TtsPreferences pref;
	/**
	 * Score worked out by mintaBantuan and saved only when the help offer is accepted.
	 */
	private int skor =0;
	/**
	 * Working font sizes for the grid boxes and the clues. The plus and minus buttons change them
	 * in memory, and they reach preferences only on Save or Reset.
	 */
	private Integer FontKotak = 20,FontPetunjuk = 16;
	private ImageView img;
	private ClickListener clickListener;

	/**
	 * The listener receives "berhasil", "bantuan_true" or "loadFragment", depending on which panel
	 * is shown. It is kept as the target fragment, so a dialog that Android restores finds it again.
	 */
	public DialogFragments(ClickListener mClickListener) {
		clickListener = mClickListener;
		setTargetFragment((Fragment) mClickListener, 0);
	}

	/**
	 * Android restores a shown dialog, e.g. after rotation, through this constructor.
	 */
	public DialogFragments() {
	}



	/**
	 * Callback to the fragment that opened the dialog; the message names what happened.
	 */
	public interface ClickListener {
		void myDialogOnClick(String message);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_dialog,container, false);
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);

		// The arguments must hold a "kode" entry; without arguments or without that key this line
		// throws.
		kode = getArguments().getCharSequence("kode").toString();
		// The target fragment must implement ClickListener, or this cast fails.
		clickListener = (ClickListener) getTargetFragment();
		berhasil = view.findViewById(R.id.berhasil);
		mintaBantuan = view.findViewById(R.id.minta_bantuan);
		pengaturan = view.findViewById(R.id.pengaturan);

		pref = new TtsPreferences(getActivity());

		if(kode != "pengaturan" || kode !="berhasil"){
			// These views sit in the shared panel that the help, continue and game-over cases fill
			// in below.
			btnOke = view.findViewById(R.id.btnOke);
			btnBatal = view.findViewById(R.id.btnBatal);

			txtBantuan = view.findViewById(R.id.text_minta);
			txtDes = view.findViewById(R.id.text_des);
			txtDikurang = view.findViewById(R.id.text_dikurang);

			btnOke.setTypeface(Utils.customFont(getActivity(), "dimbo"));
			btnBatal.setTypeface(Utils.customFont(getActivity(), "dimbo"));

			txtBantuan.setTypeface(Utils.customFont(getActivity(), "dimbo"));
			txtDes.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
			txtDikurang.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
		}

		// A kode that matches none of these branches keeps the layout's default visibility and
		// wires no buttons.
		if(kode.equals("bantuan")){
			mintaBantuan(view);
		}else if(kode.equals("berhasil")){
			berhasil.setVisibility(View.VISIBLE);
			mintaBantuan.setVisibility(View.GONE);
			berhasil();
		}else if(kode.equals("pengaturan")){
			pengaturan.setVisibility(View.VISIBLE);
			mintaBantuan.setVisibility(View.GONE);
			pengaturan(view);
		}else if(kode.equals("lanjut")){
			((MainActivity)getActivity()).ShowInterstitial();
			// The interstitial is shown just before this, so MainActivity.loadInterstitial must
			// already have run, and the host activity must be a MainActivity for the cast.
			kamuBerhasil(view);
		}else if(kode.equals("selesai")){
			gameSelesai(view);
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		// The success panel starts the timer in onCreateView, so it must not fire once the view is
		// gone.
		timerDown.cancel();
		super.onDestroyView();
	}

	/**
	 * Runs once for 4000 ms with 1000 ms ticks that do nothing. After about four seconds it
	 * reports "berhasil" and closes the dialog. It is created with the fragment, so each dialog
	 * instance has its own timer.
	 */
	private CountDownTimer timerDown = new CountDownTimer(4000, 1000) {

		public void onTick(long millisUntilFinished) {

		}

		public void onFinish() {
			clickListener.myDialogOnClick("berhasil");
			getDialog().dismiss();
		}
	};

	/**
	 * Game-over panel: shows the image, hides the cancel button and the description, and turns the
	 * OK button into a way back to the menu.
	 */
	private void gameSelesai(View view) {
		img = view.findViewById(R.id.imageView);
		img.setVisibility(View.VISIBLE);
		btnBatal.setVisibility(View.GONE);

		txtDes.setVisibility(View.GONE);
		txtBantuan.setText("Game Over");
		txtDikurang.setText("Maaf, soalnya habis. Tunggu update selanjutnya ya");
		btnOke.setText("Oke deh");
		btnOke.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Utils.playSound(getActivity(), R.raw.click);

				// The new MainFragment is added on top of the container's current contents without
				// a back-stack entry. commitAllowingStateLoss lets the commit go through even
				// after the activity state was saved.
				Fragment fragment = new MainFragment();
		        getFragmentManager()
        		.beginTransaction()
        		.add(R.id.fragment_container,fragment)
                 .commitAllowingStateLoss();
				getDialog().dismiss();
			}
		});
	}


	/**
	 * Success panel: starts the auto-close timer and plays the win sound.
	 */
	private void berhasil(){
		timerDown.start();
		Utils.playSound(getActivity(), R.raw.winner);
	}

	/**
	 * Help offer: the penalty shown is the share of the puzzle not yet answered. With JUMLAHTTS 20
	 * and 5 stored under "jumlah", bagi is (100/20)*5 = 25.0, skor becomes 25 and the text says
	 * points drop by 75. Because jumlah is a double, the division keeps its fraction: 30 and 10
	 * give bagi 33.33, skor 33 and a penalty of 67.
	 */
	private void mintaBantuan(View view) {
		btnBatal.setText("Batal");

		double jumlah = MulaiFragment.JUMLAHTTS;
		// The "jumlah" preference must parse as an integer, or Integer.valueOf throws.
		double benar = Integer.valueOf(pref.loadPreference("jumlah"));
		double bagi =  (100/jumlah) * benar;
		int hasil = 100 - (int)bagi;

		skor = (int)bagi;
		String text = "Fitur ini akan membantu Anda dalam menjawab TTS ini. Jawaban atau huruf yang salah akan berwarna <font color='red'><b>MERAH</b></font> dan disilang <font color='red'><b>(X)</b></font>.";
		txtBantuan.setText("Minta Bantuan");
		txtDes.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
		txtDikurang.setText("Jika menggunakan bantuan, maka point akan dikurang "+hasil+".");


		btnOke.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				Utils.playSound(getActivity(), R.raw.click);
				// The reduced score and the help flag are stored before the listener is told, so
				// the listener finds them already saved.
				pref.savedPreference("skor", String.valueOf(skor));
				pref.savedBoolean("bantuan", true);
				clickListener.myDialogOnClick("bantuan_true");
				getDialog().dismiss();
			}
		});
		
		btnBatal.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.playSound(getActivity(), R.raw.click);
				// Cancelling saves nothing and sends no message to the listener.
				getDialog().cancel();
			}
		});
	}

	/**
	 * Settings panel: loads the stored sizes and previews each one by applying it to its own
	 * number label. Plus and minus change a value by 1 per click.
	 */
	private void pengaturan(View view){
		btnSave = view.findViewById(R.id.btnSave);
		btnReset = view.findViewById(R.id.btnReset);

		btnPlus1 = view.findViewById(R.id.btnPlus);
		btnPlus2 = view.findViewById(R.id.btnPlus2);

		btnMinus1 = view.findViewById(R.id.btnMinus);
		btnMinus2 = view.findViewById(R.id.btnMinus2);

		txtFontKotak = view.findViewById(R.id.textAngka);
		txtFontPetunjuk = view.findViewById(R.id.textAngka2);
		txtPengaturan = view.findViewById(R.id.txtPengaturan);

		btnSave.setTypeface(Utils.customFont(getActivity(), "dimbo"));
		txtFontKotak.setTypeface(Utils.customFont(getActivity(), "dimbo"));

		btnPlus1.setTypeface(Utils.customFont(getActivity(), "dimbo"));
		btnPlus2.setTypeface(Utils.customFont(getActivity(), "dimbo"));

		btnMinus1.setTypeface(Utils.customFont(getActivity(), "dimbo"));
		btnMinus2.setTypeface(Utils.customFont(getActivity(), "dimbo"));

		txtPengaturan.setTypeface(Utils.customFont(getActivity(), "dimbo"));

		txtFontPetunjuk.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));

		// Stored sizes must parse as integers.
		FontKotak = Integer.valueOf(pref.loadPreference("size_font_kotak", "20"));
		FontPetunjuk = Integer.valueOf(pref.loadPreference("size_font_petunjuk", "16"));

		txtFontKotak.setText(""+FontKotak);
		txtFontPetunjuk.setText(""+FontPetunjuk);
		txtFontKotak.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontKotak);
		txtFontPetunjuk.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontPetunjuk);
		btnPlus1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FontKotak++;
				txtFontKotak.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontKotak);
				txtFontKotak.setText(String.valueOf(FontKotak));
			}
		});

		btnMinus1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FontKotak--;
				txtFontKotak.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontKotak);
				txtFontKotak.setText(String.valueOf(FontKotak));
			}
		});

		btnPlus2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FontPetunjuk ++;
				txtFontPetunjuk.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontPetunjuk);
				txtFontPetunjuk.setText(String.valueOf(FontPetunjuk));
			}
		});

		btnMinus2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FontPetunjuk --;
				txtFontPetunjuk.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontPetunjuk);
				txtFontPetunjuk.setText(String.valueOf(FontPetunjuk));
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.playSound(getActivity(), R.raw.click);
				// Only Save persists the plus and minus changes; closing the dialog any other way
				// drops them.
				pref.savedPreference("size_font_kotak", String.valueOf(FontKotak));
				pref.savedPreference("size_font_petunjuk", String.valueOf(FontPetunjuk));
				getDialog().dismiss();
			}
		});

		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.playSound(getActivity(), R.raw.click);
				// Reset writes the defaults at once and updates the preview, but leaves the dialog
				// open.
				pref.savedPreference("size_font_kotak","20");
				pref.savedPreference("size_font_petunjuk","16");

				FontKotak = 20;
				txtFontKotak.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
				txtFontKotak.setText("20");

				FontPetunjuk = 16;
				txtFontPetunjuk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				txtFontPetunjuk.setText("16");
			}
		});
	}

	/**
	 * Continue panel after a finished level: shows the level score and the running total, then
	 * offers moving on or sharing.
	 */
	private void kamuBerhasil(View view){
		txtDes.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
		txtDikurang.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);

		txtBantuan.setText("Kamu Berhasil !");
		// Both labels are filled from preferences before resetPreference runs below, so they show
		// the values as they stand now. If help was accepted with skor 25, this reads "+25".
		txtDes.setText("+" + Integer.valueOf(pref.loadPreference("skor","100")));
		txtDikurang.setText("Score : "+ Integer.valueOf(pref.loadPreference("skors","0")));
		btnOke.setText("Lanjut");
		btnBatal.setText("Share");

		pref.resetPreference();
		btnOke.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.playSound(getActivity(), R.raw.click);
				// The message goes out before the dismiss, so the listener acts while the dialog
				// is still attached.
				clickListener.myDialogOnClick("loadFragment");
				getDialog().dismiss();
			}
		});

		btnBatal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.playSound(getActivity(), R.raw.click);
				String kirim = "Maint TTS yuk. Daripada bengong mending ngasah otak ? dengan game TTS, Ayo Download gratis di sini https://play.google.com/store/apps/details?id=com.zenletia.ttsindonesia2018";
				// A plain-text send intent is shown through a chooser; the dialog stays open after
				// sharing.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, kirim);

				getActivity().startActivity(Intent.createChooser(intent, "Teka-Teki Silang (TTS) "));
			}
		});
	}
	
	
	
}
