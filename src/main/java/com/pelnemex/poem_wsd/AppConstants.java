/*
 * Holds static values shared across the app: a folder path on external storage, preference key
 * names (MyApplication stores the user under userInfoKey), an account string and lists that
 * callers change in place.
 */
package com.pelnemex.poem_wsd;

import android.os.Environment;

import com.pelnemex.poem_wsd.time.model.Category;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppConstants {

    /**
     * Built once when the class loads and ends with a separator, so a file name can be appended
     * directly.
     */
    public final static String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "本软件" + File.separator;
    public static String currentAccount = "";
    public static String userInfoKey = "user_info";
    public static String selectedMallKey = "selected_mall";
    public static String periodKey = "period";
    public final static List<Category> categories = new ArrayList<>();

    public static List<String> itemNames = new ArrayList<>();
    public static List<String> itemValues = new ArrayList<>();

}
