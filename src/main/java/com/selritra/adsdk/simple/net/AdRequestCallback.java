/*
 * Parses a byte[] answer with code 0 as JSON and hands the object to handleAdData. Answers with
 * any other code produce no call.
 */
package com.selritra.adsdk.simple.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A listener that takes a successful answer as a JSON object.
 */
public abstract class AdRequestCallback extends ResponseListener {
    @Override
    public void onResult(Object content, int code, String message, int tag) {
        if (code == 0) {
            try {
                // The content must be a byte[]. If the JSON is malformed, the error is printed and
                // handleAdData is not called.
                handleAdData(new JSONObject(new String((byte[]) content)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract boolean handleAdData(JSONObject response);
}
