/*
 * Receives the result of a login or share request from the opensdk and republishes it as a
 * broadcast to this app's own package, then logs the outcome and closes. onCreate builds the
 * IWXAPI with the app ID from Util and gives the launching Intent to handleIntent, which
 * dispatches the result to onResp; onReq does nothing.
 */
package drarivio.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWeixin.utils.Util;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
    	// Receivers of the .weixinshare action read errCode, type and msg from these extras.
    	Intent intent = new Intent();
    	intent.putExtra("errCode", baseResp.errCode);
    	intent.putExtra("type", baseResp.getType());
    	intent.putExtra("msg", baseResp.errStr);
    	// Only login responses are cast to SendAuth.Resp, and only they carry the "code" extra.
    	if(baseResp.getType()==ConstantsAPI.COMMAND_SENDAUTH){
    		SendAuth.Resp authResp = (SendAuth.Resp)baseResp;
    		intent.putExtra("code", authResp.code);
    	}
    	// Both the action and the target package come from getPackageName, so only receivers
    	// inside this app get the result and its code.
    	intent.setAction(getPackageName()+".weixinshare");
    	intent.setPackage(getPackageName());
    	sendBroadcast(intent);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Log.v(TAG, "发送成功");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.v(TAG, "发送被拒绝");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.v(TAG, "发送取消");
                break;
            default:
                Log.v(TAG, "发送返回");
                break;
        }
        // finish runs for every response, whatever its errCode.
        finish();
    }
}
