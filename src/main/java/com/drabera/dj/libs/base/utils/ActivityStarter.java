/*
 * Launches activities from either a Context or a support Fragment, building an explicit Intent for
 * a target class when one is given and copying an optional Bundle into its extras. One helper
 * dials a phone number. The Fragment overloads start the activity through the fragment itself,
 * using its context only to build the Intent.
 */
package com.drabera.dj.libs.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ActivityStarter {

    public static void startActivity(Context context, Intent i){
        context.startActivity(i);
    }

    public static void startActivity(Context context, Class<?> clazz){
        Intent i = new Intent(context,clazz);
        context.startActivity(i);
    }

    /**
     * A null Bundle is skipped, so the Intent simply carries no extras.
     */
    public static void startActivity(Context context, Class<?> clazz, Bundle data){
        Intent i = new Intent(context,clazz);
        if(data != null){
            i.putExtras(data);
        }
        context.startActivity(i);
    }

    /**
     * Builds the tel: URI by plain concatenation, so phone "555" becomes tel:555. ACTION_CALL
     * places the call directly rather than opening a dialer.
     */
    public static void callPhone(Context context,String phone){
        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
        context.startActivity(i);
    }

    public static void startActivity(Fragment fragment, Intent i){
        fragment.startActivity(i);
    }

    public static void startActivity(Fragment fragment, Class<?> clazz){
        Intent i = new Intent(fragment.getContext(),clazz);
        fragment.startActivity(i);
    }

    public static void startActivity(Fragment fragment, Class<?> clazz, Bundle data){
        Intent i = new Intent(fragment.getContext(),clazz);
        if(data != null){
            i.putExtras(data);
        }
        fragment.startActivity(i);
    }

}
