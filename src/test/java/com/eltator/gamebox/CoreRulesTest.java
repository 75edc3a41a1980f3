/*
 * Checks the shared mechanisms under the screens. These are how API responses and errors reach the
 * callbacks of ApiSubscriber and GetDataObserver, and how RxManager delivers named events until a
 * listener clears. They also include how LoginHelper judges a stored session against its expiry
 * and how AppAccountControl's token code follows the time offset. Inputs are built directly by the
 * small factories at the end, without going through any screen. The token test changes the static
 * AppConstant.offset and sets it back to zero before it ends.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.eltator.commonlib.baserx.RxManager;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.baserx.net.ExceptionHandle;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.OauthToken;
import com.eltator.gamebox.component.LoginHelper;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.control.AppAccountControl;
import com.eltator.gamebox.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** The rules that every screen's requests, events, session and token code rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void responsesReachSuccessOrFailureByTheirCode() {
        // Both subscribers append to one list, so the indices below follow the order of the
        // subscribe calls: three for the ApiSubscriber, then three for the GetDataObserver.
        final List<String> seen = new ArrayList<>();
        ApiSubscriber<String, Object> subscriber = new ApiSubscriber<String, Object>() {
            @Override
            public void onSuccess(BaseResp.ItemBean<String, Object> info) {
                seen.add("ok " + info.info);
            }

            @Override
            protected void onFail(ApiException e) {
                seen.add("fail " + e.code + " " + e.message);
            }
        };
        // Code 0 reaches onSuccess with the info field, and the 401 response reaches onFail with
        // its own code and message.
        Observable.just(resp(0, "成功", "data")).subscribe(subscriber);
        Observable.just(resp(401, "请先登录", null)).subscribe(subscriber);
        // A ConnectException reaches onFail with the network error code and a fixed message
        // instead of a server code.
        Observable.<BaseResp<String, Object>>error(new ConnectException()).subscribe(subscriber);
        assertEquals("ok data", seen.get(0));
        assertEquals("fail 401 请先登录", seen.get(1));
        assertEquals("fail " + ExceptionHandle.ERROR.NETWORK_ERROR + " 连接失败", seen.get(2));

        GetDataObserver<BaseData> observer = new GetDataObserver<BaseData>() {
            @Override
            protected void _onNext(BaseData data) {
                seen.add("next");
            }

            @Override
            public void _onError(String message) {
                seen.add("error " + message);
            }
        };
        Observable.just(data(0, "成功")).subscribe(observer);
        // A nonzero code goes to _onError with the server's msg, and a connection failure goes
        // there with a fixed network message.
        Observable.just(data(1, "已经点过赞了")).subscribe(observer);
        Observable.<BaseData>error(new ConnectException()).subscribe(observer);
        assertEquals("next", seen.get(3));
        assertEquals("error 已经点过赞了", seen.get(4));
        assertEquals("error 网络断开,请检查网络!", seen.get(5));
    }

    @Test
    public void anEventReachesEveryScreenThatListensUntilItClears() {
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        RxManager one = new RxManager();
        RxManager two = new RxManager();
        one.<Object>on("updateUserEvent", first::add);
        two.<Object>on("updateUserEvent", second::add);
        // A fresh RxManager posts the event, so delivery follows the event name and not the
        // instance.
        new RxManager().post("updateUserEvent", "a");
        // The main looper is idled so that queued deliveries run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        one.clear();
        // After one clears, only two receives b, and the other event name reaches neither
        // listener, so the counts end at 1 and 2.
        new RxManager().post("updateUserEvent", "b");
        new RxManager().post("otherEvent", "c");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.size());
        assertEquals(2, second.size());
        // two is cleared so its subscription does not outlive the test.
        two.clear();
    }

    @Test
    public void aStoredSessionEndsAtItsExpiry() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        LoginHelper helper = new LoginHelper(activity);
        assertFalse(helper.isLogin());
        assertTrue(helper.loginIsOvertime());
        // expiresIn is an absolute time in epoch seconds here: an hour ahead in this call, one
        // second in the past below.
        helper.saveOauthToken(token(System.currentTimeMillis() / 1000 + 3600));
        assertTrue(helper.isLogin());
        assertFalse(helper.loginIsOvertime());
        helper.saveOauthToken(token(System.currentTimeMillis() / 1000 - 1));
        assertTrue(helper.loginIsOvertime());
        // Clearing the token ends the session whatever its expiry.
        helper.clearOauthToken();
        assertFalse(helper.isLogin());
    }

    @Test
    public void theTokenCodeFollowsTheCorrectedThirtySecondStep() {
        // The code is derived for this serial number, and the server check below uses the same
        // one.
        SPUtils.put(RuntimeEnvironment.getApplication(), SPUtils.SERIALNUMBER, "SN-0001");
        long now = System.currentTimeMillis() / 1000;
        // In the middle of a step, so that two readings fall into the same one.
        AppConstant.offset = 15 - now % 30;
        // Worked example: if now % 30 is 7, offset is 8, and now + 8 lands 15 seconds into its
        // 30-second step, so calls a few seconds apart fall in the same step.
        String code = AppAccountControl.getToken();
        assertEquals(8, code.length());
        assertEquals(code, AppAccountControl.getToken());
        assertTrue(server.server().tokenCodeValid("SN-0001", code));
        // Adding 90 moves three whole steps ahead, so the code must differ and the server must
        // reject it.
        AppConstant.offset += 90;
        assertNotEquals(code, AppAccountControl.getToken());
        assertFalse(server.server().tokenCodeValid("SN-0001", AppAccountControl.getToken()));
        // offset is static, so leaving it set would shift the tokens of later tests.
        AppConstant.offset = 0;
    }

    private static BaseResp<String, Object> resp(int code, String msg, String info) {
        BaseResp<String, Object> resp = new BaseResp<>();
        resp.code = code;
        resp.msg = msg;
        resp.data = new BaseResp.ItemBean<>();
        resp.data.info = info;
        return resp;
    }

    private static BaseData data(int code, String msg) {
        // msg is spliced into the JSON unescaped, so it must not contain a quote or a backslash.
        return new com.google.gson.Gson().fromJson("{\"code\":" + code + ",\"msg\":\"" + msg + "\"}", BaseData.class);
    }

    private static OauthToken token(long expiresIn) {
        OauthToken token = new OauthToken();
        token.setToken("t");
        token.setRefreshToken("r");
        token.setExpiresIn(expiresIn);
        return token;
    }
}
