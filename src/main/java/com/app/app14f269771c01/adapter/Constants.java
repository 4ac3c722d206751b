package com.app.app14f269771c01.adapter;

public class Constants {
    /**
     * The web API every request is posted to: the stand-in server from stubs/server on this
     * machine.
     */
    public static final String BASE_URL = "http://localhost:8080/api";

    /**
     * Sent as "api_key" with every request.
     */
    public static final String API_KAY = "app14f269771c01-key";
}
