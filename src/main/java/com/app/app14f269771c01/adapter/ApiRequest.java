package com.app.app14f269771c01.adapter;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * A form POST of these params, with the api key, to the web API.
 */
public class ApiRequest extends StringRequest {
    private static RequestQueue queue;
    private final Map<String, String> params;

    /** The app's one request queue, so that no screen or tap starts dispatcher threads of its own. */
    public static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public ApiRequest(Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, Constants.BASE_URL, listener, errorListener);
        this.params = new HashMap<>(params);
        this.params.put("api_key", Constants.API_KAY);
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
}
