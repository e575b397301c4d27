// Stand-in for the app engine's callback to the calling page: keeps what it was handed, for the page to read.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {

	public JSONObject ret;
	public JSONObject err;

	public void success(JSONObject ret, boolean delete) {
		this.ret = ret;
		this.err = null;
	}

	public void error(JSONObject ret, JSONObject err, boolean delete) {
		this.ret = ret;
		this.err = err;
	}
}
