/*
 * Caches name-to-text pairs from the string elements of an XML file in the assets, read through
 * HAssetTool. loadResource must run before getString returns anything, and until then, or after a
 * failed load, getString returns null.
 */
package com.android.huyr.util.res;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class HStringCache {
	private HAssetTool at;
	private static HStringCache sc = null;
	private HashMap<String, String> stringMap;
	private static final String TAG = "StringCache";
	private HStringCache(Context context){
		at = HAssetTool.getInstance(context);
	}
	
	public static HStringCache getInstance(Context context){
		if(sc == null){
			synchronized (HStringCache.class) {
				if(sc == null){
					sc = new HStringCache(context);
				}
			}
		}
		return sc;
	}
	
	public String getString(String key){
		if(stringMap == null){
			return null;
		}
		return stringMap.get(key);
	}
	
	public void loadResource(){
		// Parsing runs only while nothing is cached, so once a non-empty map is stored, later
		// calls do nothing.
		if(stringMap == null || stringMap.size()<=0){
			try {
				InputStream is = at.getInputStreamAsset("values/pb_login_strings.xml");
				if(is == null){
					Log.i(TAG, "string resource load failed");
					return;
				}
				HashMap<String, String> map = null;
				XmlPullParser xmlParser = XmlPullParserFactory.newInstance().newPullParser();
				xmlParser.setInput(is, "UTF-8");
				int eventType = xmlParser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						map = new HashMap<String, String>();
						break;
					case XmlPullParser.START_TAG:
						String tagName = xmlParser.getName(); 
						if ("string".equals(tagName)) {  
							String name = xmlParser.getAttributeValue(null, "name");
							// nextText reads the element's text up to its end tag. A repeated name
							// overwrites the earlier value.
							String value = xmlParser.nextText();
							map.put(name, value);
						}
						break;
					case XmlPullParser.END_TAG:
						
						break;
					default:
						break;
					}

					eventType = xmlParser.next(); 
				}
				// The map is stored only after the whole document parses, so a parse error leaves
				// the cache as it was.
				stringMap = map;
				is.close();
			} catch (Exception e) {
				Log.i(TAG, "string resource load failed");
				e.printStackTrace();
			}
		}
	}
	
	
}
