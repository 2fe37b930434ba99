/* Stand-in for OkGo's cache modes (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only. */
    NO_CACHE,
    /** The cached answer goes to onCacheSuccess first, then the network answer to onSuccess. */
    FIRST_CACHE_THEN_REQUEST,
    /** Network; when it fails, the cached answer goes to onCacheSuccess, else onError. */
    REQUEST_FAILED_READ_CACHE
}
