/*
 * A JSONObject whose entries toParams turns into a query string, in keys() order.
 */
package com.selritra.adsdk.simple.net;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * A request's parameters, sent as the query "name=value&...".
 */
public final class AdRequest extends JSONObject {
    public String toParams() {
        StringBuilder params = new StringBuilder();
        Iterator<String> names = keys();
        while (names.hasNext()) {
            String name = names.next();
            // A separator goes before every entry but the first, so an empty object gives "".
            if (params.length() > 0)
                params.append('&');
            // Only values are URI-encoded, and names go in as they are. For example, {"a":"x y"}
            // gives a=x%20y.
            params.append(name).append('=').append(Uri.encode(optString(name)));
        }
        return params.toString();
    }
}
