// Stand-in for xUtils 2 (com.lidroid.xutils): HTTP requests over HttpURLConnection, done for real on
// a background thread. The query parameters go on the URL; file parameters make a multipart body
// (POST); callbacks come on the main thread: onStart, onLoading (upload), onSuccess or onFailure.
// Nothing is cached.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "xutils-http");
            t.setDaemon(true);
            return t;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int connectTimeout = 15000;
    private int readTimeout = 15000;

    /** Answers are never cached, so any expiry means "always ask again". */
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        // The expiry argument is ignored; xUtils 2 keeps GET answers in its HttpCache for that
        // many milliseconds and can answer from there.
        return this;
    }

    public HttpUtils configTimeout(int timeout) {
        connectTimeout = timeout;
        return this;
    }

    public HttpUtils configSoTimeout(int timeout) {
        readTimeout = timeout;
        return this;
    }

    /**
     * Returns nothing, whereas xUtils 2 gives back an HttpHandler through which the caller can
     * cancel the request.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    @SuppressWarnings("unchecked")
                    final T body = (T) execute(method, url, params, callBack);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<T>(body));
                        }
                    });
                } catch (final HttpException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    private String execute(HttpRequest.HttpMethod method, String url, RequestParams params,
                           RequestCallBack<?> callBack) throws HttpException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(withQuery(url, params)).openConnection();
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setUseCaches(false);
            conn.setRequestMethod(method.name());
            Map<String, File> files = params == null ? null : params.getFileParams();
            if (method == HttpRequest.HttpMethod.POST) {
                conn.setDoOutput(true);
                if (files != null && !files.isEmpty()) {
                    writeMultipart(conn, files, callBack);
                } else {
                    conn.setFixedLengthStreamingMode(0);
                    conn.getOutputStream().close();
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new HttpException(code + " " + conn.getResponseMessage(), null);
            }
            return readAll(conn.getInputStream());
        } catch (IOException e) {
            throw new HttpException(e.toString(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String withQuery(String url, RequestParams params) throws IOException {
        if (params == null || params.getQueryStringParams().isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char last = url.charAt(url.length() - 1);
        if (last != '?' && last != '&') {
            sb.append(url.indexOf('?') < 0 ? '?' : '&');
        }
        boolean first = true;
        for (RequestParams.NameValue nv : params.getQueryStringParams()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(encode(nv.getName())).append('=').append(encode(nv.getValue()));
        }
        return sb.toString();
    }

    /** Percent-encoding as in a URL query (a space is %20, not +). */
    private static String encode(String value) throws IOException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    }

    private void writeMultipart(HttpURLConnection conn, Map<String, File> files,
                                final RequestCallBack<?> callBack) throws IOException {
        String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setChunkedStreamingMode(8192);
        long total = 0;
        for (File f : files.values()) {
            total += f.length();
        }
        long sent = 0;
        OutputStream out = conn.getOutputStream();
        try {
            byte[] buf = new byte[8192];
            for (Map.Entry<String, File> part : files.entrySet()) {
                File file = part.getValue();
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                        .getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        long before = sent;
                        sent += n;
                        if (total == 0 || before * 100 / total != sent * 100 / total) {
                            progress(callBack, total, sent);
                        }
                    }
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    private void progress(final RequestCallBack<?> callBack, final long total, final long current) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Progress comes only while a multipart upload is written, always with isUploading
                // true; xUtils 2 also reports download progress while the answer is read, with
                // isUploading false.
                callBack.onLoading(total, current, true);
            }
        });
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
