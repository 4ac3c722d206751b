/*
 * Fetches the categories with a POST of action=category through the app's shared ApiRequest queue
 * and shows them in a vertical RecyclerView through CatogeryAdapter. The reply is parsed in the
 * listener on the main thread. A statuscode other than "1" or bad JSON leaves the list empty, but
 * an adapter is still set. A failed request only prints its error, so no adapter is ever set.
 */
package com.app.app14f269771c01.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.app14f269771c01.R;
import com.app.app14f269771c01.adapter.ApiRequest;
import com.app.app14f269771c01.adapter.Category;
import com.app.app14f269771c01.mainadapter.CatogeryAdapter;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main categories as a vertical list; a tap opens the category as on Home.
 */
public class HomeList extends AppCompatActivity {
    RecyclerView mHomeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        mHomeList = findViewById(R.id.mHomeList);
        // RecyclerView draws no rows without a layout manager, so this must be in place before the
        // adapter arrives in the reply.
        mHomeList.setLayoutManager(new LinearLayoutManager(this));

        StringRequest stringRequest = new ApiRequest(Collections.singletonMap("action", "category"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ArrayList<Category> categories = new ArrayList<>();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only statuscode "1" leads to reading "cat"; any other value gives an
                            // empty list rather than an error. A missing key makes getString throw
                            // JSONException, which is caught below.
                            if (obj.getString("statuscode").equals("1")) {
                                JSONArray cat = obj.getJSONArray("cat");
                                for (int i = 0; i < cat.length(); i++) {
                                    Category category = new Category();
                                    // Each entry needs all three keys. An entry without one throws
                                    // and ends the loop, so the list keeps only the rows built
                                    // before it.
                                    category.setId(cat.getJSONObject(i).getString("id"));
                                    category.setName(cat.getJSONObject(i).getString("name"));
                                    category.setImage(cat.getJSONObject(i).getString("image"));
                                    categories.add(category);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This sits outside the try, so the adapter is set even after a parse
                        // failure, with whatever rows were built.
                        mHomeList.setAdapter(new CatogeryAdapter(getApplicationContext(), categories));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The list stays blank and the user gets no message.
                error.printStackTrace();
            }
        });
        // The first call builds the queue from the application context; later calls from any
        // screen reuse it.
        ApiRequest.queue(this).add(stringRequest);
    }
}
