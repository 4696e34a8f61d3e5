/*
 * Main menu screen. Each time its view is created, it resets the activity's fragment counter,
 * hides the ad area when no banner has loaded, and saves the screen size to preferences. Start
 * adds the puzzle fragment above the menu with a back-stack entry, Settings opens the settings
 * dialog with this fragment as its target, and Exit finishes the activity.
 */
package com.zenletia.ttsindonesia2018;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainFragment extends Fragment implements DialogFragments.ClickListener{
	
	private Button btnMulai,btnKeluar,btnSetting;
	private TextView txtJdroid;
	private ImageView img;
	private TtsPreferences pref;
	private DialogFragments fragment;
	private FragmentManager manager;
	private ManagerLevel tts;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_main, container, false);
		((MainActivity)getActivity()).setCountFragment(0);
		// koneksi stays false until a banner loads, so a menu created before that hides the area.
		if(!((MainActivity)getActivity()).cekKoneksi()){
			((MainActivity)getActivity()).HideAdMob();
		}

		pref = new TtsPreferences(getActivity());
		
		//menyimapan lebar dan tinggi layar ke preference
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int screen_width = display.getWidth();
		int screen_height = display.getHeight();
		pref.savedPreference("screen_widht",String.valueOf(screen_width));
		pref.savedPreference("screen_weight",String.valueOf(screen_height));
		
		btnMulai = v.findViewById(R.id.btn_mulai);
		btnSetting = v.findViewById(R.id.btn_setting);
		btnKeluar = v.findViewById(R.id.btn_keluar);
		txtJdroid = v.findViewById(R.id.jdroid);
		img = v.findViewById(R.id.imageTts);

		btnMulai.setTypeface(Utils.customFont(getActivity(), "dimbo"));
		btnSetting.setTypeface(Utils.customFont(getActivity(), "dimbo"));
		btnKeluar.setTypeface(Utils.customFont(getActivity(), "dimbo"));
		txtJdroid.setTypeface(Utils.customFont(getActivity(), "dimbo"));

		Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_masuk);
		img.startAnimation(anim);

		String text = "&copy; 2018 Studio Teka";
		txtJdroid.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
		btnMulai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				Utils.playSound(getActivity(), R.raw.click);
				Fragment fragment = new MulaiFragment();
		        // Added on top rather than replacing, so the menu's view stays in the container
		        // underneath.
		        getFragmentManager()
        		.beginTransaction()
        		.add(R.id.fragment_container,fragment)
        		.addToBackStack(null)
                .commit();
			}
		});

		btnSetting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Utils.playSound(getActivity(), R.raw.pop_click);
				// This fragment is passed as the target so the dialog can call back through
				// myDialogOnClick.
				fragment = new DialogFragments(MainFragment.this);
				Bundle b = new Bundle();
				b.putString("kode", "pengaturan");
				fragment.setArguments(b);
				manager = getFragmentManager();
				manager.beginTransaction()
						.setCustomAnimations(R.anim.anim_masuk,R.anim.anim_keluar)
						.add(fragment, "dialogFragment")
						.show(fragment).commit();
				// Runs the transaction at once, so the dialog is attached and shown before the
				// click handler returns.
				manager.executePendingTransactions();
			}
		});

		btnKeluar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.playSound(getActivity(), R.raw.click);
				getActivity().finish();
			}
		});
		
		return v;
	}


	/**
	 * Left empty: the settings panel, the only one opened from here, never calls the listener.
	 */
	@Override
	public void myDialogOnClick(String message) {

	}


	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
}
