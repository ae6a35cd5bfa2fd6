// Stand-in for com.lzy.okgo.interceptor.HttpLoggingInterceptor of the OkGo HTTP library. This is
// a plain stand-in, not the real library: an okhttp interceptor that logs each request and its
// response through java.util.logging under the given tag, at the level set by setColorLevel.
// BASIC logs the request line and the status line, HEADERS adds the headers, BODY adds text
// bodies (a body that is not text is logged by its size only).
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        StringBuilder out = new StringBuilder();
        out.append("--> ").append(request.method()).append(' ').append(request.url());
        if (chain.connection() != null) out.append(' ').append(chain.connection().protocol());
        RequestBody requestBody = request.body();
        if (logHeaders) {
            if (requestBody != null && requestBody.contentType() != null && request.header("Content-Type") == null) {
                out.append("\nContent-Type: ").append(requestBody.contentType());
            }
            appendHeaders(out, request.headers());
        }
        if (logBody && requestBody != null) {
            if (requestBody.isOneShot() || requestBody.isDuplex()) {
                out.append("\n(body not read: it can be sent only once)");
            } else {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                appendBody(out, requestBody.contentType(), buffer);
            }
        }
        out.append("\n--> END ").append(request.method());
        logger.log(colorLevel, out.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(colorLevel, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        out.setLength(0);
        out.append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (logHeaders) {
            appendHeaders(out, response.headers());
        }
        ResponseBody responseBody = response.body();
        if (logBody && responseBody != null) {
            if (isText(responseBody.contentType())) {
                Buffer buffer = new Buffer();
                buffer.write(response.peekBody(Long.MAX_VALUE).bytes());
                appendBody(out, responseBody.contentType(), buffer);
            } else {
                out.append("\n(").append(responseBody.contentLength()).append("-byte body not logged: not text)");
            }
        }
        out.append("\n<-- END HTTP");
        logger.log(colorLevel, out.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder out, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            out.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static void appendBody(StringBuilder out, MediaType contentType, Buffer body) {
        if (isText(contentType)) {
            Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
            out.append("\n\n").append(body.readString(charset));
        } else {
            out.append("\n(").append(body.size()).append("-byte body not logged: not text)");
        }
    }

    /** Text types, JSON, XML and form data count as text; no content type counts as text too. */
    private static boolean isText(MediaType contentType) {
        // This stub counts a missing content type as text, so such bodies are decoded as UTF-8 and
        // logged; OkGo's own plaintext check returns false for a null media type and does not log
        // that body as text.
        if (contentType == null) return true;
        String subtype = contentType.subtype().toLowerCase();
        return contentType.type().equals("text") || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("html") || subtype.contains("plain");
    }
}
