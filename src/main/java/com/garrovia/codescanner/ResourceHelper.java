/*
 * Looks up a resource id by name through TiRHelper and logs the result. A failed lookup is logged
 * and returns 0 instead of throwing.
 */
package com.garrovia.codescanner;

import android.util.Log;

import org.appcelerator.titanium.util.TiRHelper;

public class ResourceHelper {

    //error is printed if resource could not be found

    public static int getResource(String res){
        int resource;
        try{
            resource = TiRHelper.getResource(res);
            Log.i("ResourceHelper", "Resource loaded: "+res);
        }
        catch (Exception e){
            Log.e("ResourceHelperException", "Resource not found: "+res);
            resource = 0;
        }
        return resource;
    }
}
