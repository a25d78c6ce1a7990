/*
 * Serves canned HTTP replies to OkHttp clients, keyed by the full request URL, from one lazily
 * created shared instance. installInterceptor returns a copy of a client whose interceptor looks
 * up each request URL in the map and answers from the stored string, body or whole response.
 * Requests whose URL is not in the map go on down the chain. Replies built from strings or bodies
 * take headers that are built once, cached, and rebuilt after setHeaders. Bodies are copied on
 * each reply so a stored entry can be served again.
 */
package com.obdenex.utils.mock;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * url对应的内容缓存仓库实现
 */
public class MockResponseStore {
    /**
     * When this map is empty, buildHeaders falls back to contentTypeHeader.
     */
    private HashMap<String, String> headers; //头部的值
    private HashMap<String, Object> mockResponses; //返回的mock数据
    private Headers cachedHeaders; //缓存的头部信息
    private Protocol protocol = Protocol.HTTP_1_0;
    private String[] contentTypeHeader = new String[]{"content-type", "application/json; charset=utf-8"};
    /**
     * Content type given to bodies built from String entries.
     */
    private MediaType mediaType = MediaType.parse("application/json");
    /**
     * volatile keeps other threads from seeing a partly constructed instance through the unlocked
     * first check.
     */
    private volatile static MockResponseStore instance = null;

    private MockResponseStore() {
        headers = new HashMap<String, String>();
        if (mockResponses == null) {
            mockResponses = new HashMap<String, Object>();
        }
    }

    /**
     * The second check inside the lock keeps two racing threads from both creating an instance.
     */
    public static MockResponseStore getInstance() {
        if (instance == null) {
            synchronized (MockResponseStore.class) {
                if (instance == null) {
                    instance = new MockResponseStore();
                }
            }
        }
        return instance;
    }

    /**
     * The passed client is left unchanged, and the returned client keeps its settings plus the
     * mock interceptor.
     */
    public OkHttpClient installInterceptor(OkHttpClient client) {
        return client.newBuilder().addInterceptor(new MockInterceptor()).build();
    }

    /**
     * Keys must equal the request URL string exactly, query included, and a later put for the same
     * URL replaces the earlier value of any type.
     */
    public void addStringResponse(String url, String body) {
        mockResponses.put(url, body);
    }

    public void addResponse(String url, Response response) {
        mockResponses.put(url, response);
    }

    public void addResponseBody(String url, ResponseBody body) {
        mockResponses.put(url, body);
    }

    public void removeResponse(String url) {
        mockResponses.remove(url);
    }

    /**
     * The caller's map is kept by reference, and clearing the cache makes the next mocked request
     * rebuild headers from it.
     */
    public void setHeaders(HashMap<String, String> headers) {
        this.cachedHeaders = null;

        this.headers = headers;
    }

    public HashMap<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * For example, an empty map yields the single header "content-type: application/json;
     * charset=utf-8".
     */
    private Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        if (headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        } else {
            builder.add(contentTypeHeader[0], contentTypeHeader[1]);
        }
        return builder.build();
    }

    public HashMap<String, Object> getMockResponses() {
        return mockResponses;
    }

    /**
     * request(Long.MAX_VALUE) loads the whole body into the source buffer, and cloning it leaves
     * the stored bytes in place for later calls.
     */
    private static ResponseBody copyBody(ResponseBody body) throws IOException {
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer copy = source.buffer().clone();
        return ResponseBody.create(body.contentType(), copy.size(), copy);
    }

    private final class MockInterceptor implements Interceptor{
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response;
            Request request = chain.request();
            String url = request.url().url().toString();

            if (mockResponses.containsKey(url)) {
                Object obj = mockResponses.get(url);

                // Headers are built lazily on the first matched request and reused until
                // setHeaders clears them.
                if (cachedHeaders == null) {
                    cachedHeaders = buildHeaders();
                }

                // A stored Response is returned with a copy of its body, without the current request
                // or the cached headers.
                if (obj instanceof Response) {
                    Response stored = (Response) obj;
                    return stored.body() == null ? stored : stored.newBuilder().body(copyBody(stored.body())).build();
                } else if (obj instanceof ResponseBody) {
                    response = new Response.Builder()
                            .request(request)
                            .code(200)
                            .message("OK")
                            .protocol(protocol)
                            .headers(cachedHeaders)
                            .body(copyBody((ResponseBody) obj))
                            .build();
                } else {
                    // Any other value is cast to String, so a non-String entry throws
                    // ClassCastException.
                    response = new Response.Builder()
                            .request(request)
                            .code(200)
                            .message("OK")
                            .protocol(protocol)
                            .headers(cachedHeaders)
                            .body(ResponseBody.create(mediaType, (String) obj))
                            .build();
                }
            } else {
                // Unmatched URLs reach the next interceptor or the network as normal.
                response = chain.proceed(request);
            }
            return response;
        }
    }
}
