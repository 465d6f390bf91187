// Stand-in for VolleyPlus (com.android.volley.toolbox), which Maven Central does not serve: reads charset and cache headers.
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpHeaderParser {
    private static final String DEFAULT_CONTENT_CHARSET = "ISO-8859-1";

    /** The charset named in Content-Type, or ISO-8859-1 (the HTTP default) when there is none. */
    public static String parseCharset(Map<String, String> headers) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    return pair[1].trim().replace("\"", "");
                }
            }
        }
        return DEFAULT_CONTENT_CHARSET;
    }

    /** A cache entry from Date, Cache-Control (no-cache, no-store, max-age), Expires and ETag. */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        // Unlike Volley, which also sets a soft TTL and honours must-revalidate, this stub fills
        // in only ttl, so an entry is either fresh or expired with no revalidation window in
        // between.
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        long serverDate = parseDate(headers.get("Date"));
        long ttl = 0;
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        ttl = now + Long.parseLong(token.substring(8)) * 1000;
                    } catch (NumberFormatException ignored) {
                        // left at 0: the entry is stale at once
                    }
                }
            }
        } else {
            long expires = parseDate(headers.get("Expires"));
            if (serverDate > 0 && expires >= serverDate) {
                ttl = now + (expires - serverDate);
            }
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = headers.get("ETag");
        entry.serverDate = serverDate;
        entry.ttl = ttl;
        entry.responseHeaders = headers;
        return entry;
    }

    private static long parseDate(String value) {
        if (value == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
