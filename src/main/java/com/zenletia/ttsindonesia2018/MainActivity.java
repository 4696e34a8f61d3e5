/*
 * Hosts the game's fragments in one container, plus a bottom area that holds a banner ad or, when
 * the ad fails, a rotating proverb with its meaning. onCreate adds the menu fragment, requests the
 * banner and sets koneksi from the ad result. Fragments read that flag through cekKoneksi and show
 * or hide the area through HideAdMob and ShowAdmob. The proverb cycle is a Runnable that reposts
 * itself every 15 seconds until onDestroy removes it. countFragment is a counter that fragments
 * set and that onBackPressed reads and decrements.
 */
package com.zenletia.ttsindonesia2018;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    private InterstitialAd interstitial;
    /**
     * One builder serves every request, so the emulator test-device setting applies to the banner
     * and the interstitial alike.
     */
    private AdRequest.Builder adReq;
    private AdView adView;
    private int countFragment;
    private RelativeLayout layout;
    private TextView txt;
    private ImageView img;
    private Handler handler;
    private Animation anim;
    private Random ran;
    private ManagerLevel man;
    /**
     * next decides whether the cycle shows a new proverb or the meaning of the current one. noLoad
     * makes sure the cycle starts only once, even if the banner fails repeatedly.
     */
    private boolean next = false,noLoad = true;
    /**
     * pos indexes man.pepatah and man.artinya together; nextPos remembers the proverb whose
     * meaning is due next.
     */
    private int pos = -1,nextPos = 0;
    private boolean koneksi = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
		
		// The menu fragment is added without a back-stack entry, as the base of the container.
		Fragment fragment = new MainFragment();
        getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.fragment_container,fragment)
         .commitAllowingStateLoss();
        
        layout = findViewById(R.id.iklan);
        txt = findViewById(R.id.txtPepatah);
        img = findViewById(R.id.imgJdroid);

        layout.setBackgroundColor(getResources().getColor(R.color.primary));

        ran = new Random();
        handler = new Handler();
        adReq = new AdRequest.Builder();
        man = new ManagerLevel();

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adReq.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

        adView.loadAd(adReq.build());
        layout.addView(adView);

        // On success the ad replaces the proverb view; on failure the proverb view and the banner
        // background come back. koneksi follows the latest result.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                txt.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                layout.setGravity(Gravity.BOTTOM);
                layout.setBackgroundColor(getResources().getColor(R.color.primary));
                ShowAdmob();
                koneksi =true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                ShowAdmob();
                layout.setBackgroundResource(R.drawable.banner);
                txt.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                // Guarded so that a second failure does not post a second copy of the cycle.
                if(noLoad){
                    iklan();
                    noLoad = false;
                }

                koneksi =false;
            }
        });

    }

    /**
     * Builds and requests a fresh interstitial on each call; its listener only logs once an ad has
     * loaded.
     */
    public void loadInterstitial(){
        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitial.loadAd(adReq.build());

        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if(interstitial.isLoaded()){
                    Log.i("iklan intersitial", "onLoaded");
                }
            }
        });
    }
    
    //animasi merupakan peribahasa yang akan ditamplilkan secara acak
    private void iklan() {
        anim = AnimationUtils.loadAnimation(this,R.anim.grid_item_anim);
        img.startAnimation(anim);

        txt.setTypeface(Utils.customFont(this,"ComicNeue-Bold"));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);

        // nextInt needs a positive bound, so pepatah must hold at least one entry.
        pos = ran.nextInt(man.pepatah.length);
        txt.setText(man.pepatah[pos]);

        nextPos = pos;
        handler.postDelayed(run, 15000);
    }

    /**
     * Alternates every 15 s. One run shows the meaning of the proverb at nextPos at 14sp, and the
     * next picks a new random proverb at 17sp. Starting from iklan with proverb 3, the first run
     * shows artinya[3], the second a random proverb, and so on. artinya needs at least as many
     * entries as pepatah.
     */
    private Runnable run = new Runnable(){
        @Override
        public void run() {
            if(next){
                pos = ran.nextInt(man.pepatah.length);
            }else{
                pos = nextPos;
            }

            txt.startAnimation(anim);
            if(next){
                next = false;
                txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                txt.setText(man.pepatah[pos]);
                nextPos = pos;
            }else {
                next = true;
                txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                txt.setText("Artinya : "+ man.artinya[pos]);
            }
            handler.postDelayed(run, 15000);
        }
    };


    @Override
    protected void onDestroy() {
        // Stops the proverb cycle, which would otherwise repost itself for good.
        handler.removeCallbacks(run);
        super.onDestroy();
    }

    public void HideAdMob(){
        layout.setVisibility(View.GONE);
    }

    public void ShowAdmob(){
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * interstitial is assigned only in loadInterstitial, which must run first.
     */
    public void ShowInterstitial(){
        interstitial.show();
    }

    public void setCountFragment(int mCountFragment){
        countFragment=mCountFragment;
    }
    public int getCountFragment(){
        return countFragment;
    }

    public boolean cekKoneksi(){
        return koneksi;
    }

    /**
     * At count 0 the back press only pops the back stack of the platform fragment manager.
     * Otherwise the default handling runs and the counter drops by one. MainFragment sets the
     * count to 0 each time its view is created.
     */
    @Override
    public void onBackPressed() {
        int count = getCountFragment();
        if(count == 0){
            getFragmentManager().popBackStack();
        }else{
            super.onBackPressed();
            countFragment=count-1;
        }
        Log.i("fragment",""+count);

    }
}
