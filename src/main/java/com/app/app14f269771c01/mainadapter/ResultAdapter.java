/*
 * Binds Category items to list_view rows and colours a circular marker by a list type fixed at
 * construction. A tap sends a form POST for that row to Constants.BASE_URL on a Volley queue. On a
 * statuscode of "1", the returned file link is opened with ACTION_VIEW, first tied to one browser
 * package and then, if that package is missing, handed to any app that can handle it. filter can
 * swap the rows later, and getItemCount treats a null list as empty.
 */
package com.app.app14f269771c01.mainadapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.app14f269771c01.R;
import com.app.app14f269771c01.adapter.ApiRequest;
import com.app.app14f269771c01.adapter.Category;
import com.app.app14f269771c01.adapter.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.MyViewHolder> {

    Context context;
    /**
     * Empty-state view toggled by filter. This class never assigns it, so code in the same package
     * must set it before filter runs.
     */
    LinearLayout mNOMath;
    Category item;
    /**
     * List type chosen by the caller and compared case-insensitively on every bind. It must not be
     * null, because equalsIgnoreCase is called on it.
     */
    public String jsonArrayTYpe;
    private ArrayList<Category> categories;
    private String mClassToLaunchPackage;

    public ResultAdapter(Context context, ArrayList<Category> categories, String jsonArrayTYpe) {
        this.context = context;
        this.categories = categories;
        this.jsonArrayTYpe = jsonArrayTYpe;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        item = categories.get(position);
        // Html.fromHtml renders markup and entities in the name, so "A &amp; B" shows as "A & B".
        holder.item_name.setText(Html.fromHtml(item.getName()));


        // Worked case: "Latest" matches the second branch and sets colorPrimary. "result" and
        // "admit" both give gnt_ad_green, "admission" gives colorPrimary, and any other type
        // leaves cardColor as it was.
        if (jsonArrayTYpe.equalsIgnoreCase("result")) {
            // Below API 23 each branch does nothing, so the marker keeps whatever image the view
            // already had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardColor.setImageResource(R.color.gnt_ad_green);
            }


        } else if (jsonArrayTYpe.equalsIgnoreCase("latest")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardColor.setImageResource(R.color.colorPrimary);
            }
        } else if (jsonArrayTYpe.equalsIgnoreCase("admit")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardColor.setImageResource(R.color.gnt_ad_green);
            }
        } else if (jsonArrayTYpe.equalsIgnoreCase("admission")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardColor.setImageResource(R.color.colorPrimary);
            }
        }


        holder.latetUpdateList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's image value is passed as id and its id as catId, so the request sends
                // getImage() under "id" and getId() under "cat_id". position is the value captured
                // when this row was bound.
                OPenExternalView(categories.get(position).getImage(), categories.get(position).getId(), context);

            }
        });


    }

    /**
     * Replaces the list reference without copying and rebinds every row. An empty list shows
     * mNOMath and hides it otherwise. A null argument fails at size().
     */
    public void filter(ArrayList<Category> categories) {

        this.categories = categories;
        if (categories.size() == 0) {
            mNOMath.setVisibility(View.VISIBLE);
        } else {
            mNOMath.setVisibility(View.GONE);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }


    @Override
    public int getItemCount() {
        if (categories == null) {
            return 0;
        } else {
            return categories.size();
        }
    }

    /**
     * POSTs action cat_list_detail to BASE_URL on the app's request queue. Only a statuscode of
     * "1" opens data.file. Other codes are only logged. An empty body, malformed JSON or a missing
     * key shows a toast.
     */
    private void OPenExternalView(final String id, final String catId, final Context context) {

        RequestQueue queue = ApiRequest.queue(context);
        StringRequest detailRequest = new StringRequest(Request.Method.POST, Constants.BASE_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Every reply is logged before it is parsed, including an empty one.
                        Log.e("onErrorResponse2", "error: " + response);
                        if (response.equals("")) {
                            Toast.makeText(context, "No Response! try again", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                JSONObject responseObject = new JSONObject(response);
                                Log.e("gr8MSG", responseObject.toString());
                                // statuscode is read with getString, so a numeric 1 in the JSON is
                                // converted to "1" and still matches.
                                if (responseObject.getString("statuscode").equals("1")) {
                                    JSONObject dataObject = responseObject.getJSONObject("data");
                                    // file must be a string inside the data object, and it is
                                    // parsed as a URI exactly as received.
                                    String fileUrl = dataObject.getString("file");
                                    Log.e("gr8MSGlogin", fileUrl);

                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                                    // NEW_TASK is required because the Context passed in may not
                                    // be an Activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // setPackage limits resolution to that one package, so
                                    // startActivity throws ActivityNotFoundException if it is not
                                    // installed.
                                    intent.setPackage("com.android.chrome");
                                    try {
                                        context.startActivity(intent);
                                    } catch (ActivityNotFoundException ex) {
                                        // Chrome browser presumably not installed so allow user to choose instead
                                        Toast.makeText(context, "unable to open chrome", Toast.LENGTH_SHORT).show();
                                        // Clearing the package lets any app that handles
                                        // ACTION_VIEW for this URI take the intent.
                                        intent.setPackage(null);
                                        try {
                                            context.startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Log.e("onErrorResponse6", "error: " + responseObject.toString());
                                }
                            } catch (JSONException e3) {
                                Toast.makeText(context, "No Response! try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors, including timeouts after all retries, are only logged, and the
                // user sees no message.
                Log.e("onErrorResponse", "error: " + error.toString());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                HashMap<String, String> params = new HashMap();
                params.put("action", "cat_list_detail");
                params.put("id", id);
                params.put("cat_id", catId);

                // The map is logged before api_key is added, so the key never appears in this log
                // line.
                Log.d("AddedCode", ".." + params);
                params.put("api_key", Constants.API_KAY);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                // Declares the form encoding in which the getParams map is sent.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };
        // Each attempt waits up to 30000 ms. The retry count and backoff multiplier are Volley's
        // defaults.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        detailRequest.setRetryPolicy(policy);
        // Empties the queue's whole cache, not only entries for this URL, before the request is
        // added.
        queue.getCache().clear();
        queue.add(detailRequest);

    }


    /**
     * Looks up the name text, the clickable row and the circular marker that onBindViewHolder
     * uses.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView item_name;
        public TextView readMoreTxt;
        public TextView type;
        public TextView textFirstL;
        public LinearLayout latetUpdateList;
        public CircleImageView cardColor;

        public MyViewHolder(View view) {
            super(view);
            item_name = view.findViewById(R.id.mName);
            latetUpdateList = view.findViewById(R.id.latetUpdateList);
            cardColor = view.findViewById(R.id.cardColor);
        }


    }


}
