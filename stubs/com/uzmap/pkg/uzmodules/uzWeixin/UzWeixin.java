// Stand-in for the app engine's WeChat module: its pay call sets these before WeChat answers.
package com.uzmap.pkg.uzmodules.uzWeixin;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class UzWeixin {

	public static int PAY_TYPE;
	public static UZModuleContext mPayModuleContext;
}
