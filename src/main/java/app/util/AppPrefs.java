/*
 * Stores settings and cached server objects in one private SharedPreferences file, with typed
 * getters and setters over it. Objects round-trip through Gson, so a read returns a new object and
 * edits to it are not stored until saved again. For an absent key the object getters pass "" to
 * Gson, which yields null, so callers must check for null.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnorex.thinkexam.pojos.CompletedTestResponse;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.google.gson.Gson;
import com.ixnorex.thinkexam.pojos.UserProfileResponse;
import com.ixnorex.thinkexam.pojos.TestResponse;
import com.ixnorex.thinkexam.pojos.UserDetail;

import java.util.ArrayList;
import java.util.Set;

/**
 * Process-wide wrapper over the SharedPreferences file named after the package. Objects are stored
 * as Gson's JSON string under their key. save* methods use commit and are on disk when they
 * return. The other put methods, remove and clear use apply and are only queued.
 */
public class AppPrefs {
    /**
     * Holds the one shared wrapper built from the first context passed in.
     */
    private static AppPrefs instance;
    private transient SharedPreferences prefs;

    private AppPrefs(Context context) {
        // The file name is the package name, and MODE_PRIVATE limits access to this app.
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * The context is used only on the first call. Later calls return the same object and ignore
     * their argument.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public void saveUserDetail(String key, UserDetail value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    public void saveWaterMark(String key, InstituteUrlResponse.waterMrkObject value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    /**
     * apply updates the in-memory values at once, so a read right after sees the key gone even
     * before the disk write ends.
     */
    public void remove(String key){
        prefs.edit().remove(key).apply();
    }

    /**
     * Removes every key, cached tests and login values alike. The logout listener relies on this.
     */
    public void clear(){
        prefs.edit().clear().apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    public CompletedTestResponse getCompletedTest(String key) {
        // The key must hold a string written by the matching save* method. Each get* hands it to
        // Gson's fromJson with the target class.
        return new Gson().fromJson(this.prefs.getString(key, ""), CompletedTestResponse.class);
    }

    public InstituteUrlResponse.DynStuPanelData getDynStuPanelData(String key) {
        return new Gson().fromJson(this.prefs.getString(key, ""), InstituteUrlResponse.DynStuPanelData.class);
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type.
     */
    public int getInt(String key, int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return this.prefs.getLong(key, defValue);
    }

    public UserProfileResponse getProfile(String key) {
        return new Gson().fromJson(this.prefs.getString(key, ""), UserProfileResponse.class);
    }

    public Set<String> getStringSet(String key, Set<String> set) {
        return this.prefs.getStringSet(key, set);
    }

    public String getString(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    public InstituteUrlResponse.StudentModule getStudentModule(String key) {
        return new Gson().fromJson(this.prefs.getString(key, ""), InstituteUrlResponse.StudentModule.class);
    }

    /**
     * MelteMexFragment2 reads this under "TEST_DETAIL" and shows its empty view when it gets
     * null.
     */
    public TestResponse getTestResponse(String key) {
        return new Gson().fromJson(this.prefs.getString(key, ""), TestResponse.class);
    }

    public UserDetail getUserDetail(String key) {
        return new Gson().fromJson(this.prefs.getString(key, ""), UserDetail.class);
    }

    public InstituteUrlResponse.waterMrkObject getWaterMark(String key) {
        return new Gson().fromJson(this.prefs.getString(key, ""), InstituteUrlResponse.waterMrkObject.class);
    }

    public void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public void saveCompletedTest(String key, CompletedTestResponse value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    public void saveDynStuPanelData(String key, InstituteUrlResponse.DynStuPanelData value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    public void putInt(String key, int value) {
        this.prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        this.prefs.edit().putLong(key, value).apply();
    }

    public void saveProfile(String key, UserProfileResponse value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    public void putStringSet(String key, Set<String> value) {
        this.prefs.edit().putStringSet(key, value).apply();
    }

    public void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    public void saveStudentModule(String key, InstituteUrlResponse.StudentModule value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    /**
     * The fragment reads what is saved here under "TEST_DETAIL". commit returns only after the
     * write, so a read that follows sees the new list.
     */
    public void saveTestResponse(String key, TestResponse value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    /**
     * The list is stored as a JSON array string, so it is read back with getString and Gson, not
     * with getStringSet.
     */
    public void saveList(String key, ArrayList<String> value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }
}
