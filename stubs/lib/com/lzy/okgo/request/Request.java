// Stand-in for the unserved com.lzy OkGo library: one GET or POST request built over OkHttp 3.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Request {
    private final String method;
    private final String url;
    private Object tag;
    private HttpParams params = new HttpParams();
    private final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Request tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request params(HttpParams params) {
        if (params != null) {
            this.params = params;
        }
        return this;
    }

    public Request headers(String key, String value) {
        headers.set(key, value == null ? "" : value);
        return this;
    }

    /** GET carries the fields in the query; POST sends a form, or multipart when files are given. */
    public okhttp3.Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().headers(headers.build()).tag(tag);
        if ("GET".equals(method)) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) u.addQueryParameter(e.getKey(), v);
            }
            return builder.url(u.build()).get().build();
        }
        RequestBody body;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) form.add(e.getKey(), v);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) multi.addFormDataPart(e.getKey(), v);
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File f : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    multi.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
                }
            }
            body = multi.build();
        }
        return builder.url(url).method(method, body).build();
    }

    /** Sends the request on OkHttp's threads; the answer goes to the given callback there. */
    public Call execute(Callback callback) {
        // The bare OkHttp callback is handed to the call, so results arrive on OkHttp's worker
        // threads, whereas OkGo's execute delivers its own callback type on the main thread.
        Call call = OkGo.getInstance().getOkHttpClient().newCall(build());
        call.enqueue(callback);
        return call;
    }
}
