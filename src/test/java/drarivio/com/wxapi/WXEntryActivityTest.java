/*
 * Robolectric test that passes WeChat SDK answers to WXEntryActivity through the SDK's own message
 * channel and checks what the activity broadcasts. answer writes a response into a Bundle, adds a
 * token entry, and sends it with MMessageActV2 to the named entry class in this app. It returns
 * the intent Robolectric recorded, and WXPayEntryActivityTest uses it too. The test builds the
 * activity from each recorded intent and then reads the application's broadcasts in the order they
 * were sent.
 */
package drarivio.com.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	/** Sends resp the way WeChat does and gives the intent that starts the entry activity. */
	static Intent answer(BaseResp resp, Class<?> entry) {
		Application app = RuntimeEnvironment.getApplication();
		Bundle bundle = new Bundle();
		// toBundle writes the response's fields under the SDK's keys, so the receiving activity
		// can rebuild the same response subtype from the intent.
		resp.toBundle(bundle);
		bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = entry.getName();
		args.bundle = bundle;
		// The assert stops the test here if send reports failure, so the fault does not show up
		// later as a missing intent.
		assertTrue(MMessageActV2.send(app, args));
		// Robolectric records the start instead of running it, so the test builds the activity
		// itself from this intent.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void loginAndShareAnswersAreBroadcastThenTheActivityFinishes() {
		SendAuth.Resp login = new SendAuth.Resp();
		login.errCode = BaseResp.ErrCode.ERR_OK;
		login.errStr = "ok";
		login.code = "auth-code";
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, answer(login, WXEntryActivity.class)).setup().get();
		// The activity finishes as soon as it has handled the answer, so it is already finishing
		// when setup returns.
		assertTrue(activity.isFinishing());

		SendMessageToWX.Resp share = new SendMessageToWX.Resp();
		share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		Robolectric.buildActivity(WXEntryActivity.class, answer(share, WXEntryActivity.class)).setup();

		// One broadcast per answer, in send order: index 0 is the login and index 1 the share.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(2, sent.size());
		Intent first = sent.get(0);
		assertEquals("drarivio.com.weixinshare", first.getAction());
		assertEquals("drarivio.com", first.getPackage());
		assertEquals(0, first.getIntExtra("errCode", -9));
		// The -9 defaults make a missing extra fail; type 1 is the SDK's type for a login answer,
		// and 2 below is its type for a share answer.
		assertEquals(1, first.getIntExtra("type", -9));
		assertEquals("ok", first.getStringExtra("msg"));
		assertEquals("auth-code", first.getStringExtra("code"));
		Intent second = sent.get(1);
		assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, second.getIntExtra("errCode", 0));
		assertEquals(2, second.getIntExtra("type", -9));
		// Only the login answer carries an authorisation code, so the share broadcast has no code
		// extra.
		assertFalse(second.hasExtra("code"));
	}
}
