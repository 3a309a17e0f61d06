/*
 * Feeds canned reply bodies and a connection failure through the map and error-recovery steps, and
 * records what a NetObserver receives. Code 1 yields the bean; anything else yields an
 * ApiException with a code and a display message.
 */
package com.ralvefen.spring.http.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.CommonBean;

import io.reactivex.Observable;

import java.net.ConnectException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reply-to-result rule every ApiHelper call runs through (JsonTransform, then throwableFunc),
 * as a screen's NetObserver receives it.
 */
@RunWith(RobolectricTestRunner.class)
public class RxUtilTest {

    private static Object result(Observable<ResponseBody> reply) {
        // One slot holds whichever callback fired. It is filled before the return because just and
        // error emit synchronously on subscribe and nothing here switches threads.
        final Object[] out = new Object[1];
        reply.map(RxUtil.JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        out[0] = bean;
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        out[0] = ex;
                    }
                });
        return out[0];
    }

    private static Observable<ResponseBody> body(String text) {
        return Observable.just(ResponseBody.create(MediaType.parse("application/json"), text));
    }

    @Test
    public void code1GivesTheBean() {
        CommonBean bean = (CommonBean) result(body("{\"code\":1,\"msg\":\"ok\",\"data\":{\"token\":\"t1\"}}"));
        assertEquals("t1", bean.data.token);
    }

    @Test
    public void otherCodeGivesApiExceptionWithServerCodeAndMsg() {
        // The code arrives as the JSON string "2" yet reads back as the int 2, and msg becomes the
        // display message.
        ApiException ex = (ApiException) result(body("{\"code\":\"2\",\"msg\":\"未绑定\",\"data\":null}"));
        assertEquals(2, ex.getCode());
        assertEquals("未绑定", ex.getDisplayMessage());
    }

    @Test
    public void bodyThatIsNotJsonGivesParseError() {
        // The HTML body fails inside the map step, and the recovery step turns that failure into
        // PARSE_ERROR with some message text.
        ApiException ex = (ApiException) result(body("<html>502 Bad Gateway</html>"));
        assertEquals(ApiException.PARSE_ERROR, ex.getCode());
        assertTrue(ex.getDisplayMessage().length() > 0);
    }

    @Test
    public void failedConnectionGivesNetworkError() {
        // A ConnectException, raised before any body exists, becomes NETWORK_ERROR.
        ApiException ex = (ApiException) result(Observable.<ResponseBody>error(new ConnectException("refused")));
        assertEquals(ApiException.NETWORK_ERROR, ex.getCode());
        assertEquals("网络异常", ex.getDisplayMessage());
    }
}
