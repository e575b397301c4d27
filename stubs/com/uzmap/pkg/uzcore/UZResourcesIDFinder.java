// Stand-in for the app engine's resource finder: looks each name up among the app's resources of its type.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZResourcesIDFinder {

	private static Context context;

	public static void init(Context context) {
		UZResourcesIDFinder.context = context;
	}

	private static int find(String resName, String type) {
		return context.getResources().getIdentifier(resName, type, context.getPackageName());
	}

	public static int getResDrawableID(String resName) { return find(resName, "drawable"); }
	public static int getResLayoutID(String resName) { return find(resName, "layout"); }
	public static int getResAnimID(String resName) { return find(resName, "anim"); }
	public static int getResAnimatorID(String resName) { return find(resName, "animator"); }
	public static int getResAttrID(String resName) { return find(resName, "attr"); }
	public static int getResColorID(String resName) { return find(resName, "color"); }
	public static int getResDimenID(String resName) { return find(resName, "dimen"); }
	public static int getResIdID(String resName) { return find(resName, "id"); }
	public static int getResRawID(String resName) { return find(resName, "raw"); }
	public static int getResStringID(String resName) { return find(resName, "string"); }
	public static int getResStyleID(String resName) { return find(resName, "style"); }
	public static int getResStyleableID(String resName) { return find(resName, "styleable"); }
	public static int getResXmlID(String resName) { return find(resName, "xml"); }
	public static int getResInterpolatorID(String resName) { return find(resName, "interpolator"); }
	public static int getResMenuID(String resName) { return find(resName, "menu"); }
	public static int getResMipmapID(String resName) { return find(resName, "mipmap"); }
	public static int getResArrayID(String resName) { return find(resName, "array"); }
	public static int getResBoolID(String resName) { return find(resName, "bool"); }
	public static int getResStringArrayID(String resName) { return find(resName, "array"); }

	public static String getString(String resName) {
		return context.getString(getResStringID(resName));
	}
}
