/*
 * Robolectric tests for WXPayEntryActivity, which handles a WeChat pay answer according to the
 * static UzWeixin.PAY_TYPE. When PAY_TYPE is 0 the result is broadcast; any other value sends it
 * to the page callback held in UzWeixin.mPayModuleContext. Both statics are set before the
 * activity is built. payAnswer wraps a PayResp and delivers it through WXEntryActivityTest.answer.
 * The second test keeps one activity alive and sends later answers through newIntent, covering
 * success, cancel, general failure and send failure.
 */
package drarivio.com.wxapi;

import static drarivio.com.wxapi.WXEntryActivityTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzmodules.uzWeixin.UzWeixin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	private static Intent payAnswer(int errCode, String errStr) {
		PayResp resp = new PayResp();
		resp.errCode = errCode;
		resp.errStr = errStr;
		return answer(resp, WXPayEntryActivity.class);
	}

	@Test
	public void payTypeZeroBroadcastsTheAnswer() {
		// PAY_TYPE is static and shared by every test, so each test sets the value it needs.
		UzWeixin.PAY_TYPE = 0;
		WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_OK, "paid")).setup().get();
		assertTrue(activity.isFinishing());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals("drarivio.com.weixinpay", sent.get(0).getAction());
		assertEquals("drarivio.com", sent.get(0).getPackage());
		assertEquals(0, sent.get(0).getIntExtra("errCode", -9));
		// Type 5 is the SDK's type for a pay answer, and pay answers carry no code.
		assertEquals(5, sent.get(0).getIntExtra("type", -9));
		assertEquals("paid", sent.get(0).getStringExtra("msg"));
		assertFalse(sent.get(0).hasExtra("code"));
	}

	@Test
	public void otherPayTypesAnswerTheModuleContext() throws Exception {
		UzWeixin.PAY_TYPE = 1;
		// The test keeps the context it hands over, so it can read back the last ret and err the
		// activity passed to it.
		UZModuleContext page = new UZModuleContext();
		UzWeixin.mPayModuleContext = page;
		ActivityController<WXPayEntryActivity> controller =
				Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_OK, "paid")).setup();
		// On success, status is true, errStr comes back as the result, and err is cleared.
		assertTrue(page.ret.getBoolean("status"));
		assertEquals("paid", page.ret.getString("result"));
		assertNull(page.err);

		// newIntent delivers another answer to the same running activity, so the activity must
		// handle answers in onNewIntent as well as in onCreate.
		controller.newIntent(payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, "x"));
		assertFalse(page.ret.getBoolean("status"));
		// A cancel gives status false and a fixed message that ignores errStr "x"; ERR_COMM has
		// its own fixed message.
		assertEquals("付款取消", page.err.getString("msg"));
		controller.newIntent(payAnswer(BaseResp.ErrCode.ERR_COMM, "x"));
		assertEquals("付款失败", page.err.getString("msg"));
		controller.newIntent(payAnswer(BaseResp.ErrCode.ERR_SENT_FAILED, "not sent"));
		// For ERR_SENT_FAILED the errStr itself becomes the message.
		assertEquals("not sent", page.err.getString("msg"));
		// With a non-zero PAY_TYPE, none of the four answers produces a broadcast.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
	}
}
