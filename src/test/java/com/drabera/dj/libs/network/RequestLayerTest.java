/*
 * Tests the app's network request layer against an in-process HttpServer on port 18080. Each test
 * scripts a status and body per path, and the handler records the last request per path. Calls go
 * through the app's API classes with a Capture callback, and await idles until that callback holds
 * a response or a failure. The tests cover how GET and POST carry fields, multipart upload, JSONP
 * stripping, false results and code 201, the mapping of transport failures to exceptions, and
 * cancelling by tag.
 */
package com.drabera.dj.libs.network;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.libs.b2c.api.MiscApi;
import cn.com.pritatec.libs.b2c.api.ProductApi;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.ProductDetailParam;
import cn.com.pritatec.libs.b2c.data.request.SendFeedbackParam;
import cn.com.pritatec.libs.b2c.data.response.ProductDetailResult;
import cn.com.pritatec.libs.b2c.data.response.Property;
import cn.com.pritatec.libs.b2c.data.response.UserInfo;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import cn.com.pritatec.libs.b2c.data.utils.SPUtils;

import com.drabera.dj.libs.network.callback.RequestDispatcher;
import com.drabera.dj.libs.network.exception.NoConnectionException;
import com.drabera.dj.libs.network.exception.NoLoginException;
import com.drabera.dj.libs.network.exception.ParseException;
import com.drabera.dj.libs.network.exception.ServerException;
import com.drabera.dj.libs.network.exception.UnknownResponseException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The request layer against a scripted server on the api host (localhost:18080): one reply per path, the last request kept. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    /**
     * Replies and records are keyed by path alone, with no query, so each constant names one
     * scripted endpoint.
     */
    private static final String PROPERTY = "/mall/main/mobileGetProperty.ihtml";
    private static final String DETAIL = "/mall/commodity/mobileGetCommodityDetail.ihtml";
    private static final String USER = "/mall/member/mobileLoginMemberInfo.ihtml";
    private static final String FEEDBACK = "/mall/myOpinion/mobileSaveFeedback.ihtml";
    private static final String UPLOAD = "/mall/exitGoods/mobileUploadImge.ihtml";
    /**
     * This is the smallest success body: code 200 with result true.
     */
    private static final String OK = "{\"code\":\"200\",\"result\":true}";

    /**
     * The test thread writes replies and the server's handler thread reads them, so both maps are
     * concurrent.
     */
    private final Map<String, Object[]> replies = new ConcurrentHashMap<>();
    /**
     * Each path maps to its last request as {method, raw query, body, Cookie header, Content-Type
     * header}. A later request to the same path overwrites it.
     */
    private final Map<String, String[]> seen = new ConcurrentHashMap<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(18080), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // The request is recorded before replying, so the record is in place by the time the
            // client sees a reply.
            seen.put(path, new String[]{ex.getRequestMethod(), ex.getRequestURI().getRawQuery(),
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    ex.getRequestHeaders().getFirst("Cookie"), ex.getRequestHeaders().getFirst("Content-Type")});
            // A path with no scripted reply gets 404 with an empty body.
            Object[] reply = replies.getOrDefault(path, new Object[]{404, ""});
            byte[] out = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            // In sendResponseHeaders, -1 means no body and 0 would mean chunked, so an empty body
            // is sent as -1. A body like "uploaded/1.png" is sent with length 14.
            ex.sendResponseHeaders((Integer) reply[0], out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    /**
     * This replaces any earlier reply for the path, so the next request there gets the new one.
     */
    private void reply(String path, int status, String body) {
        replies.put(path, new Object[]{status, body});
    }

    private static <T> Capture<T> await(Capture<T> capture) throws InterruptedException {
        // Either a response or a failure ends the wait. If neither arrives, the assertion fails.
        assertTrue(TestSupport.idleUntil(() -> capture.response != null || capture.failure != null));
        return capture;
    }

    @Test
    public void getSendsModelFieldsInQueryAndCookie() throws Exception {
        // The stored cookie is expected back word for word in the request's Cookie header.
        CookieUtils.save("JSESSIONID=s1");
        reply(DETAIL, 200, OK);
        Capture<ProductDetailResult> detail = new Capture<>();
        // The space in "P 1" checks encoding: it must come out as + in the query.
        ProductApi.queryProductDetail(this, new ProductDetailParam().setProdNo("P 1"), detail);
        await(detail);
        String[] request = seen.get(DETAIL);
        assertEquals("GET", request[0]);
        // The query is passed as the assertion message so that it is shown if the check fails.
        assertTrue(request[1], request[1].contains("prodNo=P+1") && request[1].contains("jsonpCallback=0"));
        assertEquals("JSESSIONID=s1", request[3]);

        // no model: the url's own query only
        reply(USER, 200, OK);
        // This is an exact match, so fetching the user adds no model fields to the query.
        await(new Capture<UserInfo>().fetchUser());
        assertEquals("jsonpCallback=0", seen.get(USER)[1]);
    }

    @Test
    public void postSendsFormAndUploadSendsMultipartWithRawReply() throws Exception {
        reply(FEEDBACK, 200, OK);
        await(new Capture<>().feedback("好 评"));
        String[] request = seen.get(FEEDBACK);
        assertEquals("POST", request[0]);
        assertTrue(request[4].startsWith("application/x-www-form-urlencoded"));
        // Decoding the form body turns + back into a space and the escaped Chinese text back into
        // characters.
        String body = URLDecoder.decode(request[2], "UTF-8");
        assertTrue(body, body.contains("feedbackContent=好 评") && body.contains("jsonpCallback=0"));

        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
        // The body is plain text, not JSON, and the upload callback must receive it unchanged.
        reply(UPLOAD, 200, "uploaded/1.png");
        Capture<String> upload = new Capture<>();
        MiscApi.uploadImage(this, "P1", file.getPath(), upload);
        await(upload);
        assertEquals("uploaded/1.png", upload.response);
        request = seen.get(UPLOAD);
        assertTrue(request[4].startsWith("multipart/form-data"));
        // The multipart body must name the file part "file" with the temp file's name, carry its
        // bytes, and include a prodNo part.
        assertTrue(request[2], request[2].contains("name=\"file\"; filename=\"" + file.getName() + "\"")
                && request[2].contains("PNGDATA") && request[2].contains("name=\"prodNo\""));
    }

    @Test
    public void jsonpReplyIsStrippedBeforeParsing() throws Exception {
        // The body is wrapped as the JSONP call "0(...)". It parses only if the wrapper is
        // removed, and the handled result then stores the image prefix.
        reply(PROPERTY, 200, "0({\"code\":\"200\",\"result\":true,\"propertiesConstant\":{\"CommodityImgPath\":\"http://img.test/p/\"}})");
        Capture<Property> property = new Capture<>();
        MiscApi.getMobileProperty(this, property);
        await(property);
        assertEquals("http://img.test/p/", SPUtils.getImageUrlPrefix());
    }

    @Test
    public void falseResultFailsAnd201LogsOut() throws Exception {
        reply(FEEDBACK, 200, "{\"code\":\"500\",\"result\":false,\"message\":\"请输入反馈内容\"}");
        // A 200 reply with result false is still a failure: an UnknownResponseException that
        // carries the parsed model.
        Capture<Object> failed = await(new Capture<>().feedback(""));
        assertTrue(failed.failure instanceof UnknownResponseException);
        assertEquals("请输入反馈内容", ((UnknownResponseException) failed.failure).responseModel.getMessage());
        // errorInfo puts the code in brackets before the message, so code 500 gives "[500]"
        // followed by the server's text.
        assertEquals("[500]请输入反馈内容", failed.info);

        CookieUtils.save("JSESSIONID=s1");
        // A cookie and a current user are set beforehand so the sign-out caused by code 201 can be
        // seen.
        UserApi.setCurrentUser(new UserInfo());
        reply(USER, 200, "{\"code\":\"201\",\"result\":false,\"message\":\"尚未登录\"}");
        // Code 201 becomes NoLoginException, and the app also clears its cookie and current user.
        assertTrue(await(new Capture<UserInfo>().fetchUser()).failure instanceof NoLoginException);
        assertTrue(UserApi.isCookieBlank());
        assertNull(UserApi.getCurrentUser());
    }

    @Test
    public void transportFailuresMapToExceptions() throws Exception {
        // An HTTP 500 status becomes ServerException, with "500" as its code string.
        reply(FEEDBACK, 500, "boom");
        Capture<Object> failed = await(new Capture<>().feedback("x"));
        assertTrue(failed.failure instanceof ServerException);
        assertEquals("500", ((ServerException) failed.failure).getCode());

        // A 200 reply whose body is not JSON becomes ParseException.
        reply(FEEDBACK, 200, "<html>not json</html>");
        assertTrue(await(new Capture<>().feedback("x")).failure instanceof ParseException);

        server.stop(0);
        // With the server stopped nothing listens on the port, so the next request fails to
        // connect. Setting the field to null keeps stopServer from stopping it again.
        server = null;
        assertTrue(await(new Capture<>().feedback("x")).failure instanceof NoConnectionException);
    }

    @Test
    public void cancelAllDropsRepliesOfThatTag() throws Exception {
        reply(FEEDBACK, 200, OK);
        Object tag = new Object();
        Capture<ResponseModel> dropped = new Capture<>();
        // This request is sent under its own tag and cancelled straight away.
        MiscApi.sendFeedback(tag, new SendFeedbackParam().setFeedbackContent("x"), dropped);
        RequestDispatcher.cancelAll(tag);
        // A second request under the test's own tag still completes, which shows that cancelling
        // only affects the given tag.
        Capture<Object> other = await(new Capture<>().feedback("y"));
        // The condition never holds, so idleUntil just idles until its 300 limit runs out, giving
        // a dropped reply time to arrive. Its result is ignored.
        TestSupport.idleUntil(() -> false, 300);
        assertTrue(other.response != null);
        // Neither field is set, so the cancelled request's reply never reached its callback.
        assertFalse(dropped.response != null || dropped.failure != null);
    }

    /** The app's own failure handling (CommonCallback), with what reached the caller kept. */
    private class Capture<T> extends CommonCallback<T> {
        /**
         * The fields are volatile so the callback's writes are visible to the polling in await,
         * whichever thread delivers them.
         */
        volatile T response;
        volatile Exception failure;
        /**
         * info is set only on failure and holds the error text CommonCallback passes along.
         */
        String info;

        @Override
        public void onHandleResponse(T response) {
            this.response = response;
        }

        @Override
        public boolean onHandleFailure(Exception exception, String errorInfo) {
            failure = exception;
            info = errorInfo;
            return true;
        }

        @SuppressWarnings("unchecked")
        Capture<T> feedback(String content) {
            // The raw cast lets one Capture serve sendFeedback, whose callback type may differ
            // from T. The enclosing test is the tag, and returning this lets the call be wrapped
            // in await.
            MiscApi.sendFeedback(RequestLayerTest.this, new SendFeedbackParam().setFeedbackContent(content), (Capture) this);
            return this;
        }

        @SuppressWarnings("unchecked")
        Capture<T> fetchUser() {
            // The user-info request follows the same pattern: the test is the tag and the call
            // returns this for await.
            UserApi.fetchUserInfo(RequestLayerTest.this, (Capture) this);
            return this;
        }
    }
}
