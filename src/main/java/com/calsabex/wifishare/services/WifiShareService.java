/*
 * Runs one embedded NanoHTTPD server per service instance: onStartCommand creates and starts it
 * from the intent extras, onDestroy stops it, and the server field is the state the two share.
 * Each request goes through serve, which dispatches on method and path to the page, download,
 * upload or delete helpers. Download and delete map a client's relative path onto the record root
 * through resolve, and the page builds that same relative path for each file by walking the root
 * with collect. Upload copies NanoHTTPD's temporary file into the root, in a folder picked by
 * folderOf, under a numbered name when the plain one is taken.
 */
package com.calsabex.wifishare.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.Formatter;
import android.util.Log;

import com.calsabex.wifishare.bases.Entrance;
import com.calsabex.wifishare.beans.UploadEvent;
import com.calsabex.wifishare.utils.Constant;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The WiFi share server: while it runs, a browser on the same network opens
 * http://&lt;phone&gt;:&lt;port&gt;/ and gets a page that lists the files under the record root
 * (Entrance.getDiskRootFile) with download links and delete buttons, and a form to upload a file.
 * An upload goes into the folder of its type (audio/, video/, photo/) and is posted as
 * UploadEvent 0; a delete is posted as UploadEvent 1, so that the share page updates the media
 * database.
 * <p>
 * Intent extras: "port" (int), the port to listen on; "host" (String, optional), the address to
 * listen on, every interface when absent.
 */
public class WifiShareService extends Service {

    private static final String TAG = "WifiShareService";

    /**
     * Used when the starting intent carries no "port" extra.
     */
    private static final int DEFAULT_PORT = 2233;

    /**
     * Non-null only while a server is listening; it keeps a second start from opening another one.
     */
    private ShareServer server;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later starts while the server runs change nothing, including a different port; a start
        // without an intent does nothing.
        if (server == null && intent != null) {
            int port = intent.getIntExtra("port", DEFAULT_PORT);
            server = new ShareServer(intent.getStringExtra("host"), port);
            try {
                server.start();
                if (Constant.DEBUG) {
                    Log.d(TAG, "serving " + Entrance.getInstance().getDiskRootFile() + " on port " + port);
                }
            } catch (IOException e) {
                // Binding can fail, for example when the port is taken; clearing the field lets a
                // later start try again.
                Log.e(TAG, "cannot listen on port " + port, e);
                server = null;
                stopSelf();
            }
        }
        // The system does not recreate the service on its own after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (server != null) {
            server.stop();
            server = null;
        }
        super.onDestroy();
    }

    /** The folder under the record root that a file of this name belongs in. */
    private static String folderOf(String name) {
        // With no dot, lastIndexOf gives -1 and the whole name is taken as the extension;
        // "Take.MP3" gives "mp3" and so "audio", and "notes" falls to the default.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        switch (ext) {
            case "wav":
            case "aac":
            case "pcm":
            case "mp3":
                return "audio";
            case "mp4":
                return "video";
            case "png":
            case "jpg":
            case "jpeg":
                return "photo";
            default:
                // An empty folder name makes new File(root, "") the root itself, so files of other
                // types land at its top.
                return "";
        }
    }

    private static String escape(String text) {
        // The ampersand goes first; otherwise the ampersands written by the later replacements
        // would be escaped again, turning "<" into "&amp;lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String encode(String text) throws IOException {
        // URLEncoder writes spaces as "+"; a "+" in the text was already turned into "%2B", so
        // replacing the rest gives "my take.wav" as "my%20take.wav", a form that both the query
        // string and the filename* header accept.
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
    }

    private static void collect(File dir, String prefix, List<String> out) {
        // A missing or unreadable folder yields null and adds nothing, so a missing root lists as
        // empty.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Only files are listed; folders just extend the prefix, so a file comes out as
                // "audio/a.wav" relative to the root.
                collect(child, prefix + child.getName() + "/", out);
            } else {
                out.add(prefix + child.getName());
            }
        }
    }

    private class ShareServer extends NanoHTTPD {

        ShareServer(String host, int port) {
            super(host, port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            String uri = session.getUri();
            try {
                // POST serves only /upload and /delete and GET-style requests only /download and
                // /; every other pair falls through to the 404 below.
                if (Method.POST.equals(session.getMethod())) {
                    // Without a charset in the request NanoHTTPD reads form text, file names
                    // included, as US-ASCII; the page is sent and submitted in UTF-8.
                    Map<String, String> headers = session.getHeaders();
                    String type = headers.get("content-type");
                    if (type != null && !type.toLowerCase(Locale.US).contains("charset")) {
                        headers.put("content-type", type + "; charset=UTF-8");
                    }
                    Map<String, String> files = new HashMap<>();
                    // The body must be parsed before form fields can be read as parameters; for a
                    // file field NanoHTTPD stores the upload in a temporary file and puts its path
                    // in files under the field name.
                    session.parseBody(files);
                    if ("/upload".equals(uri)) {
                        return upload(session, files.get("file"));
                    }
                    if ("/delete".equals(uri)) {
                        return delete(param(session, "path"));
                    }
                } else if ("/download".equals(uri)) {
                    return download(param(session, "path"));
                } else if ("/".equals(uri)) {
                    return newFixedLengthResponse(Response.Status.OK, "text/html; charset=UTF-8", page());
                }
                return notFound();
            } catch (IOException | ResponseException e) {
                Log.e(TAG, "request " + uri + " failed", e);
                // The exception message may be null, so String.valueOf gives "null" instead of
                // failing.
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e.getMessage()));
            }
        }

        private String param(IHTTPSession session, String name) {
            List<String> values = session.getParameters().get(name);
            // Only the first value counts; an absent parameter gives null, which resolve and
            // upload treat as nothing sent.
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        private File root() {
            // Read on every request, so a root set after the server started is used at once.
            return Entrance.getInstance().getDiskRootFile();
        }

        /** The file at this path under the record root, null when the path leads outside it. */
        private File resolve(String path) throws IOException {
            if (path == null) {
                return null;
            }
            File file = new File(root(), path);
            // Canonical paths fold "..", so "../x" lands outside and gives null. The trailing
            // separator keeps a sibling such as "Files2" from passing as inside "Files", and it
            // also rejects a path naming the root itself.
            String rootPath = root().getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(rootPath) ? file : null;
        }

        private Response notFound() {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }

        /** Sends the browser back to the list after an upload or a delete. */
        private Response backToList() {
            Response response = newFixedLengthResponse(Response.Status.REDIRECT_SEE_OTHER, MIME_PLAINTEXT, "");
            // A 303 makes the browser load the list with a GET, so reloading it does not send the
            // form again.
            response.addHeader("Location", "/");
            return response;
        }

        private Response download(String path) throws IOException {
            File file = resolve(path);
            if (file == null || !file.isFile()) {
                return notFound();
            }
            Response response = newFixedLengthResponse(Response.Status.OK,
                    getMimeTypeForFile(file.getName()), new FileInputStream(file), file.length());
            // The name goes in percent-encoded UTF-8 so that names outside ASCII reach the browser
            // intact.
            response.addHeader("Content-Disposition", "attachment; filename*=UTF-8''" + encode(file.getName()));
            return response;
        }

        private Response upload(IHTTPSession session, String tmpPath) throws IOException {
            // For a file field the browser's file name arrives as a parameter of the same name as
            // the field.
            String name = param(session, "file");
            if (tmpPath == null || name == null) {
                return backToList();
            }
            // Some browsers send the whole local path as the file name.
            name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
            if (name.isEmpty()) {
                return backToList();
            }
            File dir = new File(root(), folderOf(name));
            dir.mkdirs();
            // A file of the same name is kept: the new one gets a "(n)" before its extension.
            int dot = name.lastIndexOf('.');
            // Requiring dot > 0 keeps a name such as ".wav" whole, with no extension. If
            // "take.wav" exists the loop tries "take(1).wav", then "take(2).wav", and takes the
            // first free name.
            String base = dot > 0 ? name.substring(0, dot) : name;
            String ext = dot > 0 ? name.substring(dot) : "";
            File target = new File(dir, name);
            for (int n = 1; target.exists(); n++) {
                target = new File(dir, base + "(" + n + ")" + ext);
            }
            // NanoHTTPD deletes its temporary file once the response is sent.
            try (InputStream in = new FileInputStream(tmpPath);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                // read returns -1 at the end of the stream, which ends the copy.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            if (Constant.DEBUG) {
                Log.d(TAG, "received " + target);
            }
            EventBus.getDefault().post(new UploadEvent(0, target.getAbsolutePath(), ""));
            return backToList();
        }

        private Response delete(String path) throws IOException {
            File file = resolve(path);
            if (file == null || !file.isFile()) {
                return notFound();
            }
            // The event goes out only when the file is really gone; a failed delete still just
            // returns to the list.
            if (file.delete()) {
                EventBus.getDefault().post(new UploadEvent(1, file.getAbsolutePath(), file.getAbsolutePath()));
            }
            return backToList();
        }

        private String page() throws IOException {
            boolean zh = "zh".equals(Locale.getDefault().getLanguage());
            String title = zh ? "WiFi传输" : "WiFi share";
            List<String> paths = new ArrayList<>();
            collect(root(), "", paths);
            // Sorting the relative paths groups files by folder: "audio/…" comes before "photo/…",
            // which comes before "video/…".
            Collections.sort(paths);

            StringBuilder html = new StringBuilder();
            html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                    .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                    .append("<title>").append(title).append("</title></head><body>")
                    .append("<h2>").append(title).append("</h2>")
                    .append("<form method=\"post\" action=\"/upload\" enctype=\"multipart/form-data\">")
                    .append("<input type=\"file\" name=\"file\"> ")
                    .append("<input type=\"submit\" value=\"").append(zh ? "上传" : "Upload").append("\">")
                    .append("</form><table>");
            if (paths.isEmpty()) {
                html.append("<tr><td>").append(zh ? "没有文件" : "No files").append("</td></tr>");
            }
            String confirm = zh ? "确定删除该文件？" : "Delete this file?";
            for (String path : paths) {
                // Sizes are read from disk each time the page is built.
                long size = new File(root(), path).length();
                // The link carries the path percent-encoded for the query string, while the text
                // and the hidden field carry it HTML-escaped; the hidden field comes back to
                // /delete as "path".
                html.append("<tr><td><a href=\"/download?path=").append(encode(path)).append("\">")
                        .append(escape(path)).append("</a></td><td>")
                        .append(Formatter.formatFileSize(WifiShareService.this, size))
                        .append("</td><td><form method=\"post\" action=\"/delete\" onsubmit=\"return confirm('")
                        .append(confirm).append("')\"><input type=\"hidden\" name=\"path\" value=\"")
                        .append(escape(path)).append("\"><input type=\"submit\" value=\"")
                        .append(zh ? "删除" : "Delete").append("\"></form></td></tr>");
            }
            return html.append("</table></body></html>").toString();
        }
    }
}
