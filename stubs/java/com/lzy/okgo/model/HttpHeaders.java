// Stand-in for com.lzy.okgo.model.HttpHeaders of the OkGo HTTP library. This is a plain
// stand-in, not the real library: header names and values in the order they were added.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();
}
