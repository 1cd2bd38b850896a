/*
 * Creates PreferenceHelper wrappers by preferences-file name; each call returns a new helper bound
 * to that name.
 */
package com.drabera.dj.libs.base.utils;

public class ConfigPrefs {
    private static PreferenceHelper sharedConfig = PreferenceHelper.create("app.sp.config");

    public static PreferenceHelper getPreferences(String name){
        return PreferenceHelper.create(name);
    }
}
