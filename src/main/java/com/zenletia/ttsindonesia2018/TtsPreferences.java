/*
 * Wraps one private SharedPreferences file, named after this class, for string and boolean
 * settings; loads fall back to an empty string or false, or to a supplied default.
 */
package com.zenletia.ttsindonesia2018;

import android.content.Context;
import android.content.SharedPreferences;

public class TtsPreferences {

    public static final String PREFERENCES = TtsPreferences.class.getName();
    SharedPreferences.Editor editor;
    SharedPreferences mPreferences;
    Context c;

    public TtsPreferences(Context c) {
        this.mPreferences = c.getSharedPreferences(PREFERENCES,Context.MODE_PRIVATE);
    }

    public String loadPreference(String id){
        return mPreferences.getString(id,"");
    }
    public boolean loadBoolean(String id){
        return mPreferences.getBoolean(id,false);
    }

    public String loadPreference(String id,String nilai){
        return mPreferences.getString(id,nilai);
    }

    /**
     * commit writes synchronously, while the resets below use apply, which returns before the
     * write finishes.
     */
    public void savedPreference(String id,String txt){
        editor = mPreferences.edit();
        editor.putString(id, txt);

        editor.commit();
    }

    public void savedBoolean(String id,boolean b){
        editor = mPreferences.edit();
        editor.putBoolean(id, b);

        editor.commit();
    }

    public void resetPreference(){
        editor = mPreferences.edit();
        // Blanks keys "0" to "143", one per cell of the largest 12x12 grid, turns help off and
        // sets skor back to "100".
        for(int i=0;i<144;i++){
            editor.putString(""+i, "");

        }
        editor.putBoolean("bantuan", false);
        editor.putString("jumlah", "");
        editor.putString("skor", "100");

        editor.apply();
    }
    public void resetAllPreference(){
        editor = mPreferences.edit();
        for(int i=0;i<144;i++){
            editor.putString(""+i, "");
        }
        editor.putBoolean("bantuan", false);
        editor.putString("jumlah", "");
        editor.putString("jumlah_bantuan", "");
        editor.putString("level", "");
        editor.putString("skors", "");
        // When applied, clear runs before the puts whatever the call order, so the file ends
        // holding only the keys put above, with blank or false values.
        editor.clear();
        editor.apply();
    }
}
