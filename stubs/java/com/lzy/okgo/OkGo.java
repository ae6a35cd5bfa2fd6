// Stand-in for com.lzy.okgo.OkGo of the OkGo HTTP library. This is a plain stand-in, not the real
// library: it keeps the client and the defaults the app sets up; the HTTP work is okhttp's.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import okhttp3.OkHttpClient;

public class OkGo {
    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode;
    private long cacheTime;
    private int retryCount;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return OkGoHolder.INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Adds the given headers to those sent with every request; a later value of a name wins. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    /** Adds the given parameters to those sent with every request; a later value of a name wins. */
    public OkGo addCommonParams(HttpParams params) {
        commonParams.urlParamsMap.putAll(params.urlParamsMap);
        return this;
    }

    private static class OkGoHolder {
        private static final OkGo INSTANCE = new OkGo();
    }
}
