/*
 * Maps resource names to integer resource IDs, or for getString to the string value, by handing
 * each typed lookup to the matching UZResourcesIDFinder method and returning its result unchanged.
 * Every lookup except getResRawID first passes a label and the name to log, which prints only
 * while debug is true. init forwards a Context to UZResourcesIDFinder.init and keeps nothing in
 * this class.
 */
package com.dorrobex.pdfReader;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;

public class PdfResFinder {

	/**
	 * A compile-time constant: while it is false the branch in log never runs and lookups are
	 * silent; set it to true to print every requested name.
	 */
	static final boolean debug = false;
	
	public static int getResDrawableID(String resName) {
		log("getResDrawableID: " + resName);
		
		// The int comes straight from UZResourcesIDFinder with no check, so whatever it returns
		// for an unknown name reaches the caller as is.
		int ret = UZResourcesIDFinder.getResDrawableID(resName);
		return ret;
	}

	public static int getResLayoutID(String resName) {
		log("getResLayoutID: " + resName);
		int ret = UZResourcesIDFinder.getResLayoutID(resName);
		return ret;
	}

	public static int getResAnimID(String resName) {
		log("getResAnimID: " + resName);
		int ret = UZResourcesIDFinder.getResAnimID(resName);
		return ret;
	}

	public static int getResAnimatorID(String resName) {
		log("getResAnimatorID: " + resName);
		int ret = UZResourcesIDFinder.getResAnimatorID(resName);
		return ret;
	}

	public static int getResAttrID(String resName) {
		log("getResAttrID: " + resName);
		
		int ret = UZResourcesIDFinder.getResAttrID(resName);
		return ret;
	}

	public static int getResColorID(String resName) {
		log("getResColorID: " + resName);
		int ret = UZResourcesIDFinder.getResColorID(resName);
		return ret;
	}

	public static int getResDimenID(String resName) {
		log("getResDimenID: " + resName);
		int ret = UZResourcesIDFinder.getResDimenID(resName);
		return ret;
	}

	public static int getResIdID(String resName) {
		log("getResIdID: " + resName);
		int ret = UZResourcesIDFinder.getResIdID(resName);
		return ret;
	}

	/**
	 * This is the one lookup that does not call log, so raw names are not printed even when debug
	 * is true.
	 */
	public static int getResRawID(String resName) {
		int ret = UZResourcesIDFinder.getResRawID(resName);
		return ret;
	}

	public static int getResStringID(String resName) {
		log("getResStringID: " + resName);
		int ret = UZResourcesIDFinder.getResStringID(resName);
		return ret;
	}

	public static int getResStyleID(String resName) {
		log("getResStyleID: " + resName);
		int ret = UZResourcesIDFinder.getResStyleID(resName);
		return ret;
	}

	public static int getResStyleableID(String resName) {
		log("getResStyleableID: " + resName);
		int ret = UZResourcesIDFinder.getResStyleableID(resName);
		return ret;
	}

	public static int getResXmlID(String resName) {
		log("getResXmlID: " + resName);
		int ret = UZResourcesIDFinder.getResXmlID(resName);
		return ret;
	}

	public static int getResInterpolatorID(String resName) {
		log("getResInterpolatorID: " + resName);
		int ret = UZResourcesIDFinder.getResInterpolatorID(resName);
		return ret;
	}

	public static int getResMenuID(String resName) {
		log("getResMenuID: " + resName);
		int ret = UZResourcesIDFinder.getResMenuID(resName);
		return ret;
	}

	public static int getResMipmapID(String resName) {
		log("getResMipmapID: " + resName);
		int ret = UZResourcesIDFinder.getResMipmapID(resName);
		return ret;
	}

	public static int getResArrayID(String resName) {
		log("getResArrayID: " + resName);
		int ret = UZResourcesIDFinder.getResArrayID(resName);
		return ret;
	}

	public static int getResBoolID(String resName) {
		log("getResBoolID: " + resName);
		int ret = UZResourcesIDFinder.getResBoolID(resName);
		return ret;
	}

	public static int getResStringArrayID(String resName) {
		log("getResStringArrayID: " + resName);
		int ret = UZResourcesIDFinder.getResStringArrayID(resName);
		return ret;
	}
	
	/**
	 * Unlike the other methods, this returns the resource's text rather than its ID.
	 */
	public static String getString(String resName) {
		log("getString: " + resName);
		return UZResourcesIDFinder.getString(resName);
	}
	
	
	public static void init(Context context) {
		UZResourcesIDFinder.init(context);
	}
	
	/**
	 * Prints to System.err, and only when debug is true.
	 */
	private static void log(String msg) {
		if(debug) {
			System.err.println(msg);
		}
	}
}
