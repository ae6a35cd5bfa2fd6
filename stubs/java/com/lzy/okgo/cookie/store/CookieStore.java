// Stand-in for com.lzy.okgo.cookie.store.CookieStore of the OkGo HTTP library. This is a plain
// stand-in, not the real library: what CookieJarImpl needs of a store.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    /** Keeps the cookies a response to url set; an expired one removes the kept cookie. */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired kept cookies that a request to url carries. */
    List<Cookie> loadCookie(HttpUrl url);
}
