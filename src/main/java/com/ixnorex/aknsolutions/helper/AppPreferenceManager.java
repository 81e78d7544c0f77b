/*
 * Stores and reads app settings in one private SharedPreferences file named after the app's
 * package, through a single shared instance that getInstance creates on first use. Primitive
 * values and string sets go straight into the file with apply. Model objects are turned into JSON
 * strings with Gson, written with commit, and parsed back into the same type when read. Every
 * method works on the same key space, so an object's JSON can also be read with getString, and
 * clearAll or clear removes it like any other value.
 */
package com.ixnorex.aknsolutions.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;
import com.ixnorex.aknsolutions.pojos.InstituteUrlResponse;
import com.ixnorex.aknsolutions.pojos.ProfileResponse;
import com.ixnorex.aknsolutions.pojos.TestResponse;
import com.ixnorex.aknsolutions.pojos.UserDetail;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Set;

/**
 * AppPreferenceManager handles all SharedPreferences operations
 * using SharedPreferences. It provides getter and setter method
 * to save, retrieve, remove, clear key-value pair in SharedPreference.
 * It also provide methods to save Object in Preference.
 * <p>
 * Objects are saved in json string format and json strings are converted back to
 * objects
 * uses application package name for SharedPreference
 * Singleton pattern is used to maintain only one instance of AppPreferenceManager
 */
public class AppPreferenceManager {

    /**
     * Created by the first getInstance call and kept for the life of the process, so every later
     * caller shares the same SharedPreferences handle.
     */
    private static AppPreferenceManager instance;
    private transient SharedPreferences prefs;

    /**
     * MODE_PRIVATE keeps the file readable only by this app, and using the package name means any
     * Context of the app opens the same file.
     */
    private AppPreferenceManager(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context is used; later calls ignore their argument and get the
     * existing instance.
     */
    public static AppPreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferenceManager(context);
        }
        return instance;
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so a getString
     * right after returns the new value.
     */
    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void saveLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void saveSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }

    public Set<String> getSet(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    /**
     * Removes every key in the file, including the JSON objects written by the save*Object
     * methods.
     */
    public void clearAll() {
        prefs.edit().clear().apply();
    }

    public void clear(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Gson turns the object into a JSON string stored under the key. Unlike the primitive setters,
     * commit writes to disk synchronously and blocks the calling thread until done.
     */
    public void saveUserObject(String key, UserDetail value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        prefsEditor.putString(key, json);
        prefsEditor.commit();
    }

    /**
     * If the key is absent, the empty default is what gets handed to Gson. The stored JSON must
     * have been written from a UserDetail, because Gson matches fields by name.
     */
    public UserDetail getUserObject(String key) {

        Gson gson = new Gson();
        String json = prefs.getString(key, "");
        return gson.fromJson(json, UserDetail.class);
    }

    /**
     * The list is stored as one JSON array string, for example ["a","b"], under a single key.
     */
    public void saveUserArray(String key, ArrayList<String> value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        prefsEditor.putString(key, json);
        prefsEditor.commit();
    }

    public void saveTestObject(String key, TestResponse value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        prefsEditor.putString(key, json);
        prefsEditor.commit();
    }

    public void saveProfilObject(String key, ProfileResponse value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        prefsEditor.putString(key, json);
        prefsEditor.commit();
    }

    public ProfileResponse getProfilObject(String key) {

        Gson gson = new Gson();
        String json = prefs.getString(key, "");
        return gson.fromJson(json, ProfileResponse.class);
    }

    public TestResponse getTestObject(String key) {

        Gson gson = new Gson();
        String json = prefs.getString(key, "");
        return gson.fromJson(json, TestResponse.class);
    }

    public void saveCompletedTestObject(String key, CompletedTestResponse value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        prefsEditor.putString(key, json);
        prefsEditor.commit();
    }

    public CompletedTestResponse getCompletedTestObject(String key) {

        Gson gson = new Gson();
        String json = prefs.getString(key, "");
        return gson.fromJson(json, CompletedTestResponse.class);
    }

    /**
     * The nested InstituteUrlResponse types are stored the same way as the top-level objects: as
     * JSON under the caller's key.
     */
    public void saveWaterMarkObject(String key, InstituteUrlResponse.waterMrkObject value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        prefsEditor.putString(key, json);
        prefsEditor.commit();
    }

    public void saveStudentModuleObject(String key, InstituteUrlResponse.StudentModule value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        prefsEditor.putString(key, json);
        prefsEditor.commit();
    }

    public InstituteUrlResponse.waterMrkObject getWaterMarkObject(String key) {

        Gson gson = new Gson();
        String json = prefs.getString(key, "");
        return gson.fromJson(json, InstituteUrlResponse.waterMrkObject.class);
    }

    public InstituteUrlResponse.StudentModule getStudentModuleObject(String key) {

        Gson gson = new Gson();
        String json = prefs.getString(key, "");
        return gson.fromJson(json, InstituteUrlResponse.StudentModule.class);
    }




}
