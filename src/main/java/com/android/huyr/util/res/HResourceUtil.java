/*
 * Returns the cached string for a name, or "error" when nothing is cached under that name.
 */
package com.android.huyr.util.res;

import android.content.Context;

public class HResourceUtil {
	public static String getIdByName(Context context,String name){
		return (HStringCache.getInstance(context).getString(name)==null)?"error":HStringCache.getInstance(context).getString(name);
	}
}
