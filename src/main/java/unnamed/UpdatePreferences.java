/*
 * Keeps the version codes the user chose to ignore in a private preferences file, stored as one
 * string in List.toString form.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 介绍：更新模块的SharedPreferences
 *
 */
public class UpdatePreferences {

    private static final String PREFS_NAME = "update_preference";

    private static SharedPreferences getPreferences(){
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取忽略更新的版本
     */
    public static List<String> getIgnoredVersions(){
        SharedPreferences prefs = getPreferences();
        String versions = prefs.getString("ignoreVersions", "");
        if(TextUtils.isEmpty(versions)){
            return new ArrayList<>();
        }
        // Stored text like "[101, 102]" loses its brackets and spaces, then splits into 101 and
        // 102.
        versions = versions.replace("[", "").replace("]","").replace(" ", "");
        String[] arr = versions.split(",");

        // Copied into an ArrayList because Arrays.asList is fixed size and addIgnoredVersion
        // appends to the result.
        List<String> newObjs = new ArrayList<>(Arrays.asList(arr));

        return newObjs;
    }

    public static void addIgnoredVersion(int versionCode){
        List<String> versions = getIgnoredVersions();
        // A code already present is not written again.
        if(versions.contains(String.valueOf(versionCode))){
            return;
        }
        versions.add(String.valueOf(versionCode));
        // Adding 103 to [101, 102] writes "[101, 102, 103]", which getIgnoredVersions parses back.
        getPreferences().edit().putString("ignoreVersions", versions.toString()).apply();
    }
}
