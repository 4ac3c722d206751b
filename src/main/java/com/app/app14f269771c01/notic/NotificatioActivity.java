/*
 * Loads the notices with action=notification, keeps the reply's "data" array in notices and lists
 * only the titles in a ListView. The click listener is set before the request and reads notices by
 * row position, so each row and its JSON entry share one index. A tap starts Home with the
 * notice's title, url and image as extras. A bad status or bad JSON gives an empty list, and a
 * failed request is only printed.
 */
package com.app.app14f269771c01.notic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.app14f269771c01.R;
import com.app.app14f269771c01.adapter.ApiRequest;
import com.app.app14f269771c01.activity.Home;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the server's notices. A tap starts Home with the notice's title, url and image, as a
 * notification tap does, and Home opens the notice or its category.
 */
public class NotificatioActivity extends AppCompatActivity {
    ListView mNoticList;
    /**
     * It starts empty, so nothing can be tapped before the reply arrives. The reply then replaces
     * it with its whole "data" array.
     */
    JSONArray notices = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        mNoticList = findViewById(R.id.mNoticList);
        mNoticList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Titles are built by walking notices from index 0, so row position i is notice i.
                JSONObject notice = notices.optJSONObject(position);
                Intent intent = new Intent(getApplicationContext(), Home.class);
                // optString gives "" for a missing key instead of throwing, so a notice without,
                // for example, an image still opens Home.
                intent.putExtra("title", notice.optString("title"));
                intent.putExtra("url", notice.optString("url"));
                intent.putExtra("image", notice.optString("image"));
                startActivity(intent);
            }
        });

        StringRequest stringRequest = new ApiRequest(Collections.singletonMap("action", "notification"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ArrayList<String> titles = new ArrayList<>();
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.getString("statuscode").equals("1")) {
                                // notices is set before the loop. If one entry lacks "title", the
                                // loop stops with fewer titles than notices, but each title shown
                                // still matches the notice at its position.
                                notices = obj.getJSONArray("data");
                                for (int i = 0; i < notices.length(); i++) {
                                    titles.add(notices.getJSONObject(i).getString("title"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mNoticList.setAdapter(new ArrayAdapter<>(NotificatioActivity.this,
                                android.R.layout.simple_list_item_1, titles));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The list stays without an adapter, and the user sees nothing.
                error.printStackTrace();
            }
        });
        ApiRequest.queue(this).add(stringRequest);
    }
}
