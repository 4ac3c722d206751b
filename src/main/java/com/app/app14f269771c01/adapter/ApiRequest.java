package com.app.app14f269771c01.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A form POST of these params, with the api key, to the web API.
 */
public class ApiRequest extends StringRequest {
    private final Map<String, String> params;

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
