/*
 * Wraps the app's default SharedPreferences in a single process-wide instance so callers can read
 * and write typed values by key. getInstance must be called with a context before any getter or
 * setter, and only the first call's context opens the preferences. Every write uses its own editor
 * and commit, so the value is written synchronously before the method returns.
 */
package com.obdenex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefHelper {

    private SharedPreferences preferences;
    public static SharedPrefHelper instance;

    private SharedPrefHelper(){}
    /**
     * Synchronized so that two first calls cannot each create an instance; contexts passed to
     * later calls are ignored.
     */
    public static synchronized SharedPrefHelper getInstance(Context context){
        if(instance==null){
            instance = new SharedPrefHelper();
            instance.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return instance;
    }

    /**
     * Returns true when the key is absent.
     */
    public boolean getBooleanOrTrue(String key){
        return preferences.getBoolean(key,true);
    }

    public boolean getBooleanOrFalse(String key){
        return preferences.getBoolean(key,false);
    }

    public boolean getBoolean(String key,boolean defaultValue){
        return preferences.getBoolean(key,defaultValue);
    }

    public float getFloat(String key,float defaultValue){
        return preferences.getFloat(key,defaultValue);
    }

    /**
     * A missing key gives 0, just as getString(key) gives an empty string.
     */
    public int getInt(String key){
        return preferences.getInt(key,0);
    }

    public int getInt(String key,int defaultValue){
        return preferences.getInt(key,defaultValue);
    }

    public long getLong(String key,long defaultValue){
        return preferences.getLong(key,defaultValue);
    }

    public String getString(String key){
        return preferences.getString(key,"");
    }

    public String getString(String key,String defaultValue){
        return preferences.getString(key,defaultValue);
    }

    /**
     * Removal is committed synchronously, like every setter below.
     */
    public void remove(String key){
        preferences.edit().remove(key).commit();
    }


    public void putBoolean(String key,Boolean value){
        preferences.edit().putBoolean(key,value).commit();
    }

    public void putInt(String key,int value){
        preferences.edit().putInt(key,value).commit();
    }

    public void putLong(String key,long value){
        preferences.edit().putLong(key,value).commit();
    }

    public void putString(String key,String value){
        preferences.edit().putString(key,value).commit();
    }

    /**
     * The put and putValue overloads only forward to the typed setters, chosen by the value's
     * static type.
     */
    public void put(String key,String value){
        putString(key,value);
    }

    public void put(String key,Boolean value){
        putBoolean(key,value);
    }

    public void putValue(String key,Boolean value){
        putBoolean(key,value);
    }
}
