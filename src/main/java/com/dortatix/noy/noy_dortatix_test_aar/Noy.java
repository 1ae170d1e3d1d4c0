/*
 * Fetches a person record by number over HTTP with Volley and hands the JSON "name" field, or a
 * failure, to a callback the caller supplies. getStarWarsPerson builds the request on a queue
 * created lazily from the stored context, and each Volley handler stores that request's callback
 * in a shared field before passing control to onResponse or onErrorResponse, which read it.
 */
package com.dortatix.noy.noy_dortatix_test_aar;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;
import org.piwik.sdk.Piwik;
import org.piwik.sdk.Tracker;
import org.piwik.sdk.TrackerConfig;

public class Noy implements Response.ErrorListener, Response.Listener<String> {

    private Tracker tracker;
    private Context context;
    private NoyCallback noyCallback;
    private RequestQueue requestQueue;

    public Noy(Context context) {
        tracker = Piwik.getInstance(context)
                .newTracker(TrackerConfig.createDefault("http://203.0.113.10", 42));

        this.context = context;
    }

    public void getStarWarsPerson(int number, NoyCallback noyCallback) {
        String url = "http://swapi.co/api/people/"+number;
        // The queue is built on the first call and reused by later ones.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, s -> {
            // The field is set right before the handler runs, so the handler reports to the
            // callback of the request being answered, not to one passed by a later call.
            this.noyCallback = noyCallback;
            onResponse(s);
        }, e -> {
            this.noyCallback = noyCallback;
            onErrorResponse(e);
        });
        requestQueue.add(stringRequest);

    }

    public interface NoyCallback {
        public void onResponse(boolean success,String name);
    }

    @Override
    public void onResponse(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getString throws JSONException when "name" is absent, so a missing name is also
            // reported as false with null.
            noyCallback.onResponse(true,jsonObject.getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
            noyCallback.onResponse(false,null);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // getMessage() is often null (e.g. timeouts), which Log.e does not accept
        Log.e("BAAAD",String.valueOf(volleyError.getMessage()));
        noyCallback.onResponse(false,null);
    }
}
