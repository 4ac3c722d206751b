/*
 * Searches posts by the keyboard's search action. The trimmed text is sent as action=search, and
 * each entry of the reply's "data" array becomes a Category row for a ResultAdapter given
 * "latest". Each reply replaces the adapter, and the no-match label shows exactly when the row
 * list is empty, which includes a bad status or a parse failure. A blank query only shows a toast
 * and sends nothing. A network error shows a toast and leaves the earlier results and label as
 * they were.
 */
package com.app.app14f269771c01.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.app14f269771c01.R;
import com.app.app14f269771c01.adapter.ApiRequest;
import com.app.app14f269771c01.adapter.Category;
import com.app.app14f269771c01.mainadapter.ResultAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the posts by name. The matches are shown as home list rows, so a tap opens the post's
 * link the same way.
 */
public class SearchList extends AppCompatActivity {
    EditText mSearchEdit;
    TextView mNoMatch;
    RecyclerView mSearchList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        mSearchEdit = findViewById(R.id.mSearchEdit);
        mNoMatch = findViewById(R.id.mNoMatch);
        mSearchList = findViewById(R.id.mSearchList);
        mSearchList.setLayoutManager(new LinearLayoutManager(this));
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves other actions, such as Done or Next, to the EditText's
                // default handling; only IME_ACTION_SEARCH is consumed.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Because of the trim, "  " counts as empty and never reaches the server, and "
                // admit card " is sent as "admit card".
                String text = mSearchEdit.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Type something to search", Toast.LENGTH_SHORT).show();
                } else {
                    search(text);
                }
                return true;
            }
        });
    }

    /**
     * ApiRequest adds api_key to these two params. Each call queues its own request, and the reply
     * that is handled last sets the adapter and label, whichever search it answers.
     */
    private void search(String text) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "search");
        params.put("search", text);
        StringRequest stringRequest = new ApiRequest(params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ArrayList<Category> results = new ArrayList<>();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Any other status is treated as no matches: results stays empty and
                            // the no-match label is shown.
                            if (obj.getString("statuscode").equals("1")) {
                                JSONArray data = obj.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    // Stored as Home stores its list rows: cat_id as the id and
                                    // the post id as the image.
                                    Category category = new Category();
                                    // If an entry lacks cat_id, id or name, a JSONException ends
                                    // the loop, and only the rows built so far are shown.
                                    category.setId(data.getJSONObject(i).getString("cat_id"));
                                    category.setImage(data.getJSONObject(i).getString("id"));
                                    category.setName(data.getJSONObject(i).getString("name"));
                                    results.add(category);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This is decided from the final row list, so a reply that could not be
                        // parsed still shows the no-match label.
                        mNoMatch.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                        // A new adapter is built on each search instead of changing the old list.
                        mSearchList.setAdapter(new ResultAdapter(getApplicationContext(), results, "latest"));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // mNoMatch is not touched here, so it keeps whatever the last successful reply
                // set.
                Toast.makeText(getApplicationContext(), "No Response! try again", Toast.LENGTH_SHORT).show();
            }
        });
        ApiRequest.queue(this).add(stringRequest);
    }
}
