// Stand-in for the OkGo library (com.lzy.okgo, not served): a GET request; its parameters are
// URL-encoded onto the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        StringBuilder fullUrl = new StringBuilder(url);
        if (!urlParamsMap.isEmpty()) {
            fullUrl.append(url.indexOf('?') >= 0 ? '&' : '?');
            boolean first = true;
            for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    if (!first) {
                        fullUrl.append('&');
                    }
                    first = false;
                    fullUrl.append(entry.getKey()).append('=').append(encode(value));
                }
            }
        }
        return new okhttp3.Request.Builder().url(fullUrl.toString()).tag(tag).get().build();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
