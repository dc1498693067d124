/* Stand-in for com.lzy.okgo's CacheMode (no registry serves it): how a request uses the stored
 * answers; written for this project from its callers. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Nothing is stored or read. */
    NO_CACHE,
    /**
     * The network is asked first; each good answer is stored under the request's key. When the
     * request fails, the last good answer is handed to onCacheSuccess instead of an error.
     */
    REQUEST_FAILED_READ_CACHE
}
