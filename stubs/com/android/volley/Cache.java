// Stand-in for VolleyPlus (com.android.volley), which Maven Central does not serve: the cache entry type.
package com.android.volley;

import java.util.Map;

/** Only the entry type is used; the stand-in queue keeps no cache. */
public interface Cache {

    class Entry {
        public byte[] data;
        public String etag;
        /** Server date in ms, 0 if the reply had none. */
        public long serverDate;
        /** Time in ms until which the entry is fresh. */
        public long ttl;
        public Map<String, String> responseHeaders;
    }
}
