// Stand-in for the WeChat module's helper: the app id comes from the string resource wx_app_id.
package com.uzmap.pkg.uzmodules.uzWeixin.utils;

import android.content.Context;

public class Util {

	public static String getAppId(Context context) {
		return context.getString(drarivio.com.R.string.wx_app_id);
	}
}
