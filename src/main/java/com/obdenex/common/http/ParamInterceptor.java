/*
 * Rewrites every outgoing request's URL before it goes on down the OkHttp chain. It adds app key
 * and secret key query parameters, and also the session token when LoginSession has a non-empty
 * one. When UrlUtils.isUpApiEnabled() is true, it puts an "up-api" segment in front of the
 * existing path. The method, headers and body are copied unchanged through request.newBuilder();
 * only the URL is replaced.
 */
package com.obdenex.common.http;

import com.obdenex.common.config.UrlUtils;
import app.user.LoginSession;
import com.obdenex.utils.StringUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求拦截器
 *
 */
public class ParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // New query parameters are appended after any the request already carries, so a
        // caller-supplied token is not replaced but sent alongside this one.
        HttpUrl.Builder urlBuilder = request.url().newBuilder()
                .addQueryParameter("appKey", "YOUR_APP_KEY")
                .addQueryParameter("secretKey", "YOUR_SECRET_KEY");

        LoginSession session = LoginSession.getInstance();
        if (!StringUtils2.isEmpty(session.getToken())) {
            urlBuilder.addQueryParameter("token", session.getToken());
        }

        Request.Builder requestBuilder = request.newBuilder();
        if (UrlUtils.isUpApiEnabled()) {
            List<String> urlSegment = new ArrayList<>();
            if (urlBuilder.getEncodedPathSegments$okhttp() != null && !urlBuilder.getEncodedPathSegments$okhttp().isEmpty()) {
                urlSegment.addAll(urlBuilder.getEncodedPathSegments$okhttp());
            }
            // segmentSize is taken before "up-api" is inserted, so the removal loop only removes
            // the original segments. For example, a path of /v1/auth gives the list [up-api, v1,
            // auth], and rebuilding it yields /up-api/v1/auth.
            int segmentSize = urlSegment.size();
            urlSegment.add(0, "up-api");
            if (segmentSize > 0) {
                // 替换原有路径
                for (int i = segmentSize - 1; i > -1; i--) {
                    // Segments are removed from the highest index down, so every lower index is
                    // still valid when its turn comes.
                    urlBuilder.removePathSegment(i);
                }
                for (String segment : urlSegment) {
                    urlBuilder.addEncodedPathSegment(segment);
                }
            } else {
                // 直接添加
                urlBuilder.addPathSegments(urlSegment.get(0));
            }
            requestBuilder.url(urlBuilder.build());
        } else {
            requestBuilder.url(urlBuilder.build());
        }

        Response response = chain.proceed(requestBuilder.build());
        return response;
    }
}
