/*
 * Shows a paged list of items for one category, whose id and name come from shared preferences, by
 * fetching pages from a server with Volley form POSTs and appending them to a RecyclerView inside
 * a NestedScrollView. onCreate builds the views and queues page 1 when online, and a scroll
 * listener asks for the next page once the scroll reaches the bottom. The `loading` string is the
 * gate between them: getData sets it to "false" before each request and the response handlers set
 * it back. Tapping a row sends a second request for that item's detail and opens the returned file
 * URL with an ACTION_VIEW intent.
 */
package com.app.app14f269771c01.catdetail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.app14f269771c01.R;
import com.app.app14f269771c01.activity.Home;
import com.app.app14f269771c01.adapter.Category;
import com.app.app14f269771c01.adapter.Constants;
import com.app.app14f269771c01.adapter.CustomProgressBar;
import com.app.app14f269771c01.adapter.ReplaceFont;
import com.app.app14f269771c01.adapter.TypefaceSpan;
import com.app.app14f269771c01.adapter.UtilMethods;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryList extends AppCompatActivity {
    /**
     * Backing list for the adapter, which stores this same reference, so parseData can append here
     * and just notify the adapter; assigning a new list to this field would leave the adapter
     * showing the old one.
     */
    ArrayList<Category> arrayList;
    CustomProgressBar pDialog = new CustomProgressBar();
    RecyclerView cat_list;
    CatogeryAdapter catogeryAdapter;
    RequestQueue requestQueue;
    StringRequest stringRequest;
    /**
     * Next page number to request, starting at 1; getData advances it after queueing, so page 1
     * uses the full-screen dialog and later pages the inline progress layout.
     */
    int position = 1;
    LinearLayout mProgressLay;
    /**
     * "true" means another page may be requested; getData sets "false", and the handlers restore
     * "true" except when the server answers status "2".
     */
    String loading = "true";
    /**
     * Read from preferences in onCreate, but getParams overwrites it before every list request
     * based on the category id.
     */
    String actuin_type ;
    LinearLayoutManager mLayoutManager;
    LinearLayoutManager HorizontalLayout;
    RecyclerView.LayoutManager RecyclerViewLayoutManager;
    NestedScrollView mMainPage;
    AdView ad_view;
    private AdLoader adLoader;
    private boolean adLoaded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        // Fonts are swapped after setContentView so the text views of the inflated layout are
        // already present under the content root.
        ReplaceFont replacer = new ReplaceFont(getAssets(), "fonts/HKGrotesk-SemiBold.otf");
        ViewGroup rootView = findViewById(android.R.id.content);
        replacer.replaceFonts(rootView);
        SpannableString s = new SpannableString(UtilMethods.getPreferenceString(getApplicationContext(), "catogery_name"));
        // The span covers the whole title, from 0 to its length, so the full category name gets
        // the custom typeface.
        s.setSpan(new TypefaceSpan(this, "HKGrotesk-SemiBold.otf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        actuin_type = UtilMethods.getPreferenceString(getApplicationContext(),"action_type");

        mProgressLay = findViewById(R.id.mProgressLay);
        cat_list = findViewById(R.id.mResultDetail);
        mMainPage=findViewById(R.id.mMainPage);
        ad_view=findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_view.loadAd(adRequest);
        mMainPage.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The last child of the scroll view is the content whose bottom marks the end of
                // the list.
                View view = mMainPage.getChildAt(mMainPage.getChildCount() - 1);

                // diff is 0 only when the last child's bottom lines up with the viewport's bottom
                // edge. For example, a child bottom of 2400 with a height of 1600 and scrollY of
                // 800 gives 0. Each scroll event that lands exactly there requests one more page,
                // unless a page is still loading or the server has said there are no more.
                int diff = (view.getBottom() - (mMainPage.getHeight() + mMainPage
                        .getScrollY()));


                if (diff == 0) {
                    // Without this gate, several scroll events at the bottom would queue the same
                    // page more than once while it is still in flight.
                    if(loading.equals("true")) {
                        requestQueue.getCache().clear();

                        getData();
                    }
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        cat_list.setLayoutManager(mLayoutManager);
        arrayList = new ArrayList<>();
        // The scroll listener registered above also reads requestQueue, so the queue has to exist
        // before any scroll event can reach getData.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.getCache().clear();
        // Clearing the cache after every finished request, success or error, keeps any page from
        // being served again from the cache.
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            public void onRequestFinished(Request<Object> request) {
                requestQueue.getCache().clear();
            }
        });
        // When offline, the whole layout is replaced by the no-internet screen, and its retry
        // button starts Home rather than reloading this list.
        if(UtilMethods.isConnectedToInternet(getApplicationContext())) {
            getData();
        }
        else {
            setContentView(R.layout.no_internet_connection);
            ViewGroup rootView1 = findViewById(android.R.id.content);
            replacer.replaceFonts(rootView1);
            TextView refresh=findViewById(R.id.mRetry);

            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(getApplicationContext(),Home.class);
                    startActivity(intent);
                }
            });
        }
        // Volley delivers responses on the main thread, which is busy in onCreate until it
        // returns, so the adapter is attached before parseData can call notifyDataSetChanged.
        catogeryAdapter = new CatogeryAdapter(getApplicationContext(), arrayList);
        cat_list.setAdapter(catogeryAdapter);
        cat_list.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, and its
        // scroll events are what drive paging.
        cat_list.setNestedScrollingEnabled(false);
    }

    /**
     * Closes the gate, queues the current page and then advances the counter. For example, the
     * first call queues page 1 and leaves position at 2, so the next bottom scroll queues page 2.
     */
    private void getData() {
        loading = "false";
        requestQueue.getCache().clear();
        requestQueue.add(getDataFromServer(position));
        position = position + 1;
    }

    /**
     * The parameter shadows the field, so each handler below decides between dialog and inline bar
     * by the page it was built for, even after the field has moved on.
     */
    private StringRequest getDataFromServer(final int position) {
        if (position == 1) {
            showDialog();
        } else {
            mProgressLay.setVisibility(View.VISIBLE);

        }
         stringRequest = new StringRequest(Request.Method.POST, Constants.BASE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The gate reopens before the body is checked, so every outcome below allows
                // another request. Since getData already advanced the page number, that next
                // request is for the following page.
                loading = "true";
                // An empty body adds no items and only clears whichever progress indicator this
                // page showed.
                if (response.equals("")) {
                    if (position == 1) {
                        hideDialog();
                    } else {
                        mProgressLay.setVisibility(View.GONE);

                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("gr8MSG", jsonObject.getString("statuscode"));
                        // Status "1" appends the page's items. Any other status appends nothing
                        // and only clears the progress indicator; "2" also ends the paging.
                        if (jsonObject.getString("statuscode").equals("1")) {
                            parseData(response);
                            if (position == 1) {
                                hideDialog();
                            } else {
                                mProgressLay.setVisibility(View.GONE);
                            }
                        } else {
                            loading = jsonObject.getString("statuscode").equals("2") ? "false" : "true";
                            if (position == 1) {
                                hideDialog();
                            } else {
                                mProgressLay.setVisibility(View.GONE);
                            }

                        }
                    } catch (JSONException e) {
                        // Reached when the body is not JSON or lacks statuscode; the gate was
                        // already reopened above.
                        if (position == 1) {
                            hideDialog();
                        } else {
                            mProgressLay.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors also reopen the gate and clear the progress indicator
                // without touching the list.
                loading = "true";
                if (position == 1) {
                    hideDialog();
                } else {
                    mProgressLay.setVisibility(View.GONE);

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();

                 // The category id is read from preferences each time the body is built. Ids above
                 // 10 use "cat_list_data2", others "cat_list_data": a stored "12" picks the first.
                 // A non-numeric id makes parseInt throw NumberFormatException.
                 if(Integer.parseInt(UtilMethods.getPreferenceString(getApplicationContext(),"catogery_id"))>10)
                 {
                     actuin_type="cat_list_data2";
                 }
                 else
                 {
                     actuin_type="cat_list_data";
                 }
                Log.e("dfsdfds",UtilMethods.getPreferenceString(getApplicationContext(), "catogery_id"));
                map.put("action",actuin_type );
                map.put("cat_id", UtilMethods.getPreferenceString(getApplicationContext(), "catogery_id"));
                // Sent as a decimal string, for example "3" for the third page.
                map.put("position", String.valueOf(position));
                map.put("api_key", Constants.API_KAY);
                Log.e("gr8MSG",map.keySet().toString());
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The form content type matches the key-value body that Volley builds from
                // getParams.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        return stringRequest;
    }

    /**
     * Each element of "data" becomes a Category holding its id, name and the "last_date" string,
     * which is stored through setImage and shown later as the date. A JSONException stops the loop
     * but keeps items already added, and the adapter is notified either way.
     */
    private void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                Category category = new Category();
                category.setId(jsonArray.getJSONObject(i).getString("id"));
                category.setImage(jsonArray.getJSONObject(i).getString("last_date"));
                category.setName(jsonArray.getJSONObject(i).getString("name"));

                category.setAd(false);
                arrayList.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        catogeryAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each Category to a row showing its name, the first word of the name and, for some
     * categories, a date; tapping a row opens its detail.
     */
    public class CatogeryAdapter extends RecyclerView.Adapter<CatogeryAdapter.MyViewHolder> {
        Context context;
        private ArrayList<Category> categories;
        Category item;
        LinearLayout mNOMath;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView jobHolder, item_name,mDate,mLocation;
            public ImageView mMainImg;
            public LinearLayout mMainlay;
            public LinearLayout mAdlay;
            public LinearLayout mDateLay;
            public AdView adView;

            /**
             * Uses the adapter's context for font assets, which the constructor sets before any
             * holder can be created.
             */
            public MyViewHolder(View view) {
                super(view);
                ReplaceFont replacer = new ReplaceFont(context.getAssets(), "fonts/HKGrotesk-Regular.otf");
                replacer.replaceFonts((ViewGroup) view);
                jobHolder=view.findViewById(R.id.jobHolder);
                item_name = view.findViewById(R.id.mName);
                mDate = view.findViewById(R.id.mDate);
                mMainImg = view.findViewById(R.id.mMainImg);
                mLocation = view.findViewById(R.id.mLocation);
                mMainlay = view.findViewById(R.id.mMainlay);
                mAdlay = view.findViewById(R.id.mAdlay);
                mDateLay = view.findViewById(R.id.mDateLay);
                adView=view.findViewById(R.id.ad_view);
            }
        }

        public CatogeryAdapter(Context context, ArrayList<Category> categories) {
            this.context = context;
            this.categories = categories;

        }

        /**
         * viewType is ignored, so every row, ad flag or not, inflates the same layout.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cat_deatil_list_view, parent, false);

                return new MyViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(final CatogeryAdapter.MyViewHolder holder, final int position) {
            // The shared item field is overwritten on every bind; the click listener below reads
            // categories.get(position) instead.
            item = categories.get(position);

                holder.item_name.setText(Html.fromHtml(item.getName()));
                // Splits the name on whitespace runs. For example, "Bank Clerk Exam" shows "Bank"
                // in the location field.
                String[] words=item.getName().split("\\s+");

                holder.mLocation.setText(words[0]);
                // Both typefaces are loaded from assets again on each bind.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HKGrotesk-Italic.otf");
                Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/HKGrotesk-Bold.otf");
                holder.item_name.setTypeface(typeface1);
                holder.mDate.setTypeface(typeface1);
                holder.jobHolder.setTypeface(typeface);
            holder.mMainlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the tapped row's id, with the category id from preferences, to the
                    // detail request; the application context is passed as the launch context.
                    OPenExternalView(categories.get(position).getId(),UtilMethods.getPreferenceString(context,"catogery_id"),getApplicationContext());
                }
            });
            // The date row is filled only when the category name contains "Latest"
            // (case-sensitive), with the "Last Date :" label removed from the stored value;
            // otherwise the date layout is hidden.
            if(UtilMethods.getPreferenceString(context,"catogery_name").contains("Latest"))
            {
                holder.mDate.setText(Html.fromHtml(item.getImage().replace("Last Date :","")));
                Log.e("LastDate","..."+ item.getImage());

            }
            else {
                holder.mDateLay.setVisibility(View.GONE);
            }


        }

        /**
         * Points the adapter at the given list instead of arrayList, so later pages appended by
         * parseData are no longer shown; then it rebinds every row.
         */
        public void filter(ArrayList<Category> categories) {
            this.categories = categories;
            if (categories.size() == 0) {
                mNOMath.setVisibility(View.VISIBLE);
            } else {
                mNOMath.setVisibility(View.VISIBLE);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {

            // A null list counts as zero rows instead of throwing.
            return categories == null ? 0 : categories.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

        }
    }
    /**
     * Used both for the first list page and for every detail request.
     */
    public void showDialog() {
        pDialog.show(CategoryList.this,"Please Wait...");
    }

    /**
     * Dismisses the dialog that show stored on the progress bar object.
     */
    public void hideDialog() {
        pDialog.dialog.dismiss();
    }
    /**
     * Posts action "cat_list_detail" with the item and category ids. On status "1" it reads
     * data.file as a URL and tries Chrome first, then any app that handles the link. Other
     * statuses are only logged, and the dialog is hidden on every response or error.
     */
    private void OPenExternalView(String id, String catId, Context context) {
        showDialog();
        StringRequest detailRequest = new StringRequest(Request.Method.POST, Constants.BASE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("onErrorResponse2", "error: "+response);
                hideDialog();
                if (response.equals("")) {
                    Toast.makeText(context, "No Response! try again", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("gr8MSG", jsonObject.toString());
                        if(jsonObject.getString("statuscode").equals("1")) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            String fileUrl = dataObject.getString("file");

                                Log.e("gr8MSGlogin",fileUrl);
                                Uri uri = Uri.parse(fileUrl);

                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // NEW_TASK is needed because the context passed in from the row
                                // click is the application context, not an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Pinning the package makes startActivity throw
                                // ActivityNotFoundException when that browser is missing, which
                                // triggers the fallback below.
                                intent.setPackage("com.android.chrome");
                                try {

                                        context.startActivity(intent);

                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(context,"unable to open chrome",Toast.LENGTH_SHORT).show();
                                    // Chrome browser presumably not installed so allow user to choose instead
                                    intent.setPackage(null);
                                    try {
                                        context.startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                                    }
                                }


                        }
                        else
                        {  Log.e("onErrorResponse6", "error: "+jsonObject.toString());

                        }
                    } catch (JSONException e) {
                        Toast.makeText(context, "No Response! try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onErrorResponse", "error: "+error.toString());

                hideDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("action","cat_list_detail");
                map.put("id", id);
                map.put("cat_id", catId);
                map.put("api_key", Constants.API_KAY);
                Log.d("AddedCode", ".." + map.keySet());
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Each attempt waits up to 30000 ms, longer than Volley's default 2500 ms, with the
        // default retry count and backoff.
        detailRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.getCache().clear();
        requestQueue.add(detailRequest);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up button closes the screen through onBackPressed, which finishes the
        // activity.
        if (item.getItemId() == android.R.id.home) {
            Log.e("LastDate","vcall");
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops this screen's request queue and its dispatcher threads.
        requestQueue.stop();
        super.onDestroy();
    }
}
