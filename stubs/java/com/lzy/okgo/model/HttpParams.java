// Stand-in for com.lzy.okgo.model.HttpParams of the OkGo HTTP library. This is a plain stand-in,
// not the real library: parameter names and their values in the order they were added.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
}
