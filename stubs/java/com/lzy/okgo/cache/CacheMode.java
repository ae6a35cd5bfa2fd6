// Stand-in for com.lzy.okgo.cache.CacheMode of the OkGo HTTP library. This is a plain stand-in,
// not the real library: the one mode the app picks.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Every request goes to the network; nothing is cached. */
    NO_CACHE
}
