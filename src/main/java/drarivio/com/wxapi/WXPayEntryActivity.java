/*
 * Receives payment results from the opensdk and delivers each one in one of two ways, chosen by
 * the static UzWeixin.PAY_TYPE: when it is 0, as a broadcast with the .weixinpay action to this
 * app's own package; otherwise, as a JSON callback on the module context held in
 * UzWeixin.mPayModuleContext. onCreate and onNewIntent both hand the Intent to handleIntent, which
 * dispatches to onResp. The window is transparent, and the activity finishes after each response.
 */
package drarivio.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzmodules.uzWeixin.UzWeixin;
import com.uzmap.pkg.uzmodules.uzWeixin.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;


	public WXPayEntryActivity() {
		System.out.println("WXPayEntryActivity");
	}


    /**
     * On success this sends {status: true, result: msg} to success; on failure it sends {status:
     * false} to error, with msg in a separate err object. If a put throws, the exception is
     * printed and no callback is made.
     */
    private void configCallBack(boolean isSuccess, String msg, UZModuleContext mModuleContext) {
        JSONObject ret = new JSONObject();
        JSONObject err = new JSONObject();
        try {
            ret.put("status", isSuccess);
            if (isSuccess) {
                ret.put("result", msg);
                mModuleContext.success(ret, false);
            } else {
                err.put("msg", msg);
                mModuleContext.error(ret, err, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("onCreate");
        // Clearing both the window and decor backgrounds keeps this pass-through screen from
        // drawing anything over the caller.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setBackgroundDrawable(null);

        api = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()));
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("onDestroy");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		System.out.println("onNewIntent");
		// setIntent keeps getIntent in step with the result this reused instance is now handling.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

    @Override
	public void onReq(BaseReq req) {
        System.out.println("onReq");
	}

    @Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

    	// The value 0 makes this branch rebuild the same extras as the share path, including code
    	// for login responses.
    	if(UzWeixin.PAY_TYPE == 0){
			Intent intent = new Intent();
			intent.putExtra("errCode", resp.errCode);
			intent.putExtra("type", resp.getType());
			intent.putExtra("msg", resp.errStr);
			if(resp.getType()==ConstantsAPI.COMMAND_SENDAUTH){
				SendAuth.Resp authResp = (SendAuth.Resp)resp;
				intent.putExtra("code", authResp.code);
			}
			intent.setAction(getPackageName()+".weixinpay");
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
		}else{
			String msg = resp.errStr;
			int errno = resp.errCode;
			// ERR_COMM and ERR_USER_CANCEL get fixed messages in place of errStr; any other code
			// keeps errStr.
			if(errno == BaseResp.ErrCode.ERR_COMM){
				msg = "付款失败";
			}else if(errno == BaseResp.ErrCode.ERR_USER_CANCEL){
				msg = "付款取消";
			}
			// Only ERR_OK counts as success; for example ERR_USER_CANCEL gives status false with
			// the cancel message in err.msg.
			boolean isSuccess = errno == BaseResp.ErrCode.ERR_OK;
			configCallBack(isSuccess,msg, UzWeixin.mPayModuleContext);
		}
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("onResume");
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
	}
}
