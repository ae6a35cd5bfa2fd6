/*
 * Receives an HTTP result string, an int failure code or a float progress value.
 */
package com.calsabex.websdk.listeners;

public interface HttpCallback {
    void success(String result);

    void fail(int code);

    void progress(float progress);
}
