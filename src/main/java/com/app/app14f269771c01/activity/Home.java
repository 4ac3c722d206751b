/*
 * Drives the main screen: toolbar, drawer, three ad banners, fixed tabs, a tools strip read from a
 * bundled JSON asset, and a date and festival header. A notification launch passes title, url and
 * image extras, which are saved to preferences and may open a detail or category screen on top.
 * When online, onCreate starts a chain of form POSTs to one endpoint that fills two category
 * strips, four lists and a banner pager, then checks the app version. A Timer thread posts to a
 * main-thread Handler to flip mViewPager until onDestroy cancels it. Clicks pass their arguments
 * to other screens through preferences.
 */
package com.app.app14f269771c01.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.app14f269771c01.R;
import com.app.app14f269771c01.about.About;
import com.app.app14f269771c01.adapter.ApiRequest;
import com.app.app14f269771c01.adapter.BaseBannerAdapter;
import com.app.app14f269771c01.adapter.BottomSheetDialog;
import com.app.app14f269771c01.adapter.Category;
import com.app.app14f269771c01.adapter.Constants;
import com.app.app14f269771c01.adapter.CustomProgressBar;
import com.app.app14f269771c01.adapter.ReplaceFont;
import com.app.app14f269771c01.adapter.TypefaceSpan;
import com.app.app14f269771c01.adapter.User;
import com.app.app14f269771c01.adapter.UtilMethods;
import com.app.app14f269771c01.catdetail.CategoryList;
import com.app.app14f269771c01.catdetail.NoticDetail;
import com.app.app14f269771c01.mainadapter.CatogeryAdapter;
import com.app.app14f269771c01.mainadapter.CatogeryAdapter2;
import com.app.app14f269771c01.mainadapter.HorizontalMarginItemDecoration;
import com.app.app14f269771c01.mainadapter.ResultAdapter;
import com.app.app14f269771c01.mainadapter.ToolsAdapter;
import com.app.app14f269771c01.notic.NotificatioActivity;
import com.app.app14f269771c01.savejoblist.SaveJobs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drawer menu taps reach onNavigationItemSelected because onCreate registers this activity as the
 * NavigationView listener; the action bar menu and the back key are handled by the overrides near
 * the end of the class.
 */
public class Home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    TabLayout tab_layout;
    /**
     * Each list is bound by a different step: cat_tools_list by setToolsList from the asset,
     * cat_list by GetCatData, cat_update_list by GetCatData2, and result_list, latest_job,
     * admit_list and admission_job together by GetCatData3.
     */
    RecyclerView cat_list, cat_update_list, result_list, latest_job, admit_list, admission_job,cat_tools_list;
    /**
     * The four section headers; each click stores a fixed category id and name (Latest Jobs 1,
     * Result 2, Admit Card 3, Admission 4) and then opens CategoryList.
     */
    TextView mResultTxt, mLatestTxt, mAdmitTxt, mAdmiTxt, mNavTitle;

    LinearLayout mAboutLay, mRateLay,mSavedJObs, mShareLay, mNoticLay, mHomeLay;

    TextView mSearchTxt;

    CircleIndicator mIndicater;

    /**
     * mViewPager is flipped by the timer set up at the end of onCreate; timer is kept as a field
     * so onDestroy can cancel it.
     */
    ViewPager mViewPager;
    Timer timer;
    TextView mEvent,mDate;


    LinearLayout mFestilay;
    ImageView mFestiImg;
    TextView mDateTxt, mDay, mFestivalTxt;

    /**
     * Banner entries from the slider reply, held in User objects whose fields are reused: email
     * holds the title, date the background colour, mobile the text colour and file the link.
     */
    ArrayList<User> arrayListSlider;
    /**
     * GetCatData4 pairs Banner with into_tab_layout through TabLayoutMediator, so the tab strip
     * follows the current banner page.
     */
    ViewPager2 Banner;
    TabLayout into_tab_layout;
    AdView ad_view, ad_view1, ad_view2;

    LinearLayoutManager HorizontalLayout;
    CatogeryAdapter catogeryAdapter;
    /**
     * arrayList comes from the category reply and arrayList2 from category2; each is replaced by a
     * new list only when its reply parses with statuscode "1".
     */
    ArrayList<Category> arrayList, arrayList2;

    /**
     * Backing lists for the four vertical sections, filled from the result, latest, admit and
     * admission arrays inside the data object of the latest_update reply.
     */
    ArrayList<Category> mCategories, mLatest, mAdmit, mAdmission;


    /**
     * app_version is this install's versionName; myversion is the version string from the
     * getversion reply; GetCatData5 compares the two to decide on an update prompt.
     */
    String app_version,myversion;
    /**
     * One dialog spans the whole request chain: GetCatData shows it and whichever step ends the
     * chain dismisses it through hideDialog.
     */
    CustomProgressBar pDialog = new CustomProgressBar();
    String select = "false";

    /**
     * Counts warned back presses; it only goes up, so after the first warning toast every later
     * back press with the drawer closed goes to the launcher.
     */
    int backPressCount;

    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.

    /**
     * Index of the page the next timer tick shows on mViewPager; the Update runnable resets it to
     * 0 when it reaches 7.
     */
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, and setContentView must come before any findViewById
        // below or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request entirely; 1 is the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{
                        Manifest.permission.POST_NOTIFICATIONS}, 1);
            }

        }
        // It is given the content root right after setContentView, so it works on the views
        // inflated from the layout at this point.
        ReplaceFont replaceFont = new ReplaceFont(getAssets(), "fonts/HKGrotesk-SemiBold.otf");
        replaceFont.replaceFonts(findViewById(android.R.id.content));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Initialize a new spannable string instance
        SpannableString s = new SpannableString("Sarkari Result");
        // Apply the custom typeface span to spannable string
        s.setSpan(new TypefaceSpan(this, "HKGrotesk-SemiBold.otf"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Finally, set the action bar title as spannable string

        getSupportActionBar().setTitle(s);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_logo);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's home button to the drawer; syncState sets the icon to
        // match the drawer's current open or closed state, and the listener keeps it in step
        // afterwards.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Context.getColor(int) was added in API 23 (M), hence the guard; older versions keep the
        // toggle's default arrow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toggle.getDrawerArrowDrawable().setColor(getColor(R.color.colorWhite));
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
      // Reads extras from a notification launch. A plain launch has no extras, so getExtras
      // returns null, the first getString throws NullPointerException, and the catch skips
      // straight to the view setup below.
      try {
          Bundle extras = getIntent().getExtras();
          String title = extras.getString("title");
          String url = extras.getString("url");
          String image = extras.getString("image");

          // Both values are saved before any branch is chosen, so detail_name and detail_url
          // change on every launch that carries extras, even when no screen is opened.
          UtilMethods.savePreference(getApplicationContext(), "detail_name", title);

          UtilMethods.savePreference(getApplicationContext(), "detail_url", url);

          Log.e("tile", image);

          // A non-empty url wins and opens NoticDetail; otherwise an image other than "0" is taken
          // as a category id. Example: url "" and image "5" save catogery_id "5", the title as
          // catogery_name, and open CategoryList. The started screen goes on top while this
          // onCreate keeps running.
          if (!url.equals("")) {
              Intent intent = new Intent(getApplicationContext(), NoticDetail.class);
              startActivity(intent);
          } else {
              if (!image.equals("0")) {

                  UtilMethods.savePreference(getApplicationContext(), "catogery_id", image);

                  UtilMethods.savePreference(getApplicationContext(), "catogery_name", title);

                  UtilMethods.savePreference(getApplicationContext(), "action_type", "cat_list_data");

                  Intent intent = new Intent(getApplicationContext(), CategoryList.class);
                  startActivity(intent);
              }
          }
      }catch (NullPointerException e)
      {
          e.printStackTrace();
      }
        // These lookups run after any redirect above, so this screen is still fully built beneath
        // the screen that was started.
        tab_layout = findViewById(R.id.tab_layout);
        cat_tools_list = findViewById(R.id.cat_tools_list);
        mSearchTxt = findViewById(R.id.mSearchTxt);
        mResultTxt = findViewById(R.id.tt);
        mLatestTxt = findViewById(R.id.mLatestTxt);
        mAdmitTxt = findViewById(R.id.mAdmitTxt);
        mAdmiTxt = findViewById(R.id.mAdmiTxt);
        mAboutLay = findViewById(R.id.mAboutLay);
        mRateLay = findViewById(R.id.mRateLay);
        mShareLay = findViewById(R.id.mShareLay);
        mNoticLay = findViewById(R.id.mNoticLay);
        mSavedJObs = findViewById(R.id.mSavedJObs);
        mViewPager = findViewById(R.id.mViewPager);
        Banner = findViewById(R.id.Banner);
        mIndicater = findViewById(R.id.mIndicater);

        mDateTxt = findViewById(R.id.mDateTxt);
        mDay = findViewById(R.id.mDay);
        mFestivalTxt = findViewById(R.id.mFestivalTxt);
        mFestiImg = findViewById(R.id.mFestiImg);
        mFestilay = findViewById(R.id.mFestilay);

        mNavTitle = findViewById(R.id.mNavTitle);
        mHomeLay = findViewById(R.id.mHomeLay);
        into_tab_layout = findViewById(R.id.into_tab_layout);


        mEvent = findViewById(R.id.mEvent);
        mDate = findViewById(R.id.mDate);



        ad_view = findViewById(R.id.ad_view);
        ad_view1 = findViewById(R.id.ad_view1);
        ad_view2 = findViewById(R.id.ad_view2);

        // One AdRequest is built and passed to all three banner views.
        AdRequest adRequest = new AdRequest.Builder()
                .build();


        ad_view.loadAd(adRequest);

        ad_view1.loadAd(adRequest);

        ad_view2.loadAd(adRequest);


        cat_list = findViewById(R.id.cat_list);
        cat_update_list = findViewById(R.id.cat_update_list);
        result_list = findViewById(R.id.result_list);
        latest_job = findViewById(R.id.latest_job);
        admit_list = findViewById(R.id.admit_list);
        admission_job = findViewById(R.id.admission_job);


        // The tabs get fixed labels only; no selection listener is attached here.
        tab_layout.addTab(tab_layout.newTab().setText("Result"));
        tab_layout.addTab(tab_layout.newTab().setText("Latest Job"));
        tab_layout.addTab(tab_layout.newTab().setText("Admit Card"));
        tab_layout.addTab(tab_layout.newTab().setText("Admission"));

        // Fills the tools strip from the bundled asset, so it appears even without a connection
        // and before any server reply.
        setToolsList(getApplicationContext(),cat_tools_list);

        // TOkenInsert runs only when token_insert is exactly "false" and FreshInstall is empty;
        // its success reply sets both to "true", so a registered device does not send again.
        // Example: token_insert "true" skips the call whatever FreshInstall holds.
        String token_insert = UtilMethods.getPreferenceString(getApplicationContext(), "token_insert");
        String FreshInstall = UtilMethods.getPreferenceString(getApplicationContext(), "FreshInstall");


        if (token_insert.equals("false") && FreshInstall.equalsIgnoreCase("")) {


            TOkenInsert();

        }


        ///////////////          Category List data Code            /////////////////////


        if (UtilMethods.isConnectedToInternet(getApplicationContext())) {
            // Sets a permit-all thread policy for the main thread, so StrictMode stops flagging
            // disk and network use there; the version check is true on every release after 2.3.
            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            // Starts the request chain only when a connection is found; offline, the progress
            // dialog is never shown and the server-backed lists stay empty.
            GetCatData();

        }
/////////////////////////////Click Listion Code/////////////////


        mResultTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Category screens are configured through preferences, not intent extras: name, id
                // and action_type are all saved before CategoryList starts, so the order of these
                // writes does not matter but all three must precede startActivity.
                UtilMethods.savePreference(getApplicationContext(), "catogery_name", "Result");

                UtilMethods.savePreference(getApplicationContext(), "catogery_id", "2");

                UtilMethods.savePreference(getApplicationContext(), "action_type", "cat_list_data");

                Intent intent = new Intent(getApplicationContext(), CategoryList.class);
                startActivity(intent);
            }
        });
        mLatestTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the Result header, with id "1" for this section.
                UtilMethods.savePreference(getApplicationContext(), "catogery_name", "Latest Jobs");

                UtilMethods.savePreference(getApplicationContext(), "catogery_id", "1");

                UtilMethods.savePreference(getApplicationContext(), "action_type", "cat_list_data");

                Intent intent = new Intent(getApplicationContext(), CategoryList.class);
                startActivity(intent);
            }
        });
        mAdmitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern, with id "3".
                UtilMethods.savePreference(getApplicationContext(), "catogery_name", "Admit Card");

                UtilMethods.savePreference(getApplicationContext(), "catogery_id", "3");

                UtilMethods.savePreference(getApplicationContext(), "action_type", "cat_list_data");

                Intent intent = new Intent(getApplicationContext(), CategoryList.class);
                startActivity(intent);
            }
        });
        mAdmiTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern, with id "4".
                UtilMethods.savePreference(getApplicationContext(), "catogery_name", "Admission");

                UtilMethods.savePreference(getApplicationContext(), "catogery_id", "4");

                UtilMethods.savePreference(getApplicationContext(), "action_type", "cat_list_data");

                Intent intent = new Intent(getApplicationContext(), CategoryList.class);
                startActivity(intent);
            }
        });
        mShareLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Plain-text share of the store link; createChooser makes the system list every
                // app that accepts ACTION_SEND so the user picks the target.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Rojgar Result");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.app.app14f269771c01&hl=en");

                startActivity(Intent.createChooser(intent, "Share app via"));
            }
        });
        mRateLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme needs an app-store app to handle it; without one
                    // startActivity throws ActivityNotFoundException and a toast appears instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.app.app14f269771c01")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "No app store found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mNoticLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notification, About and Saved Jobs items open their screens with no extras or
                // preferences set.
                Intent intent = new Intent(getApplicationContext(), NotificatioActivity.class);
                startActivity(intent);
            }
        });
        mAboutLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), About.class);
                startActivity(intent);
            }
        });

        mSavedJObs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SaveJobs.class);
                startActivity(intent);
            }
        });


        mHomeLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new Home without flags, so a second copy goes on the back stack and
                // runs onCreate again, including the request chain and a new timer.
                Intent intent = new Intent(getApplicationContext(), Home.class);
                startActivity(intent);
            }
        });


        mSearchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SearchList.class);
                startActivity(intent);
                // Called right after startActivity so the slide animation applies to this
                // transition rather than a later one.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });


        // Create a Handler
        Handler handler = new Handler();


        // Define the code block to be executed
        Runnable Update = new Runnable() {
            @Override
            public void run() {
                // Runnable to update banners
                if (currentPage == 7) {
                    currentPage = 0; // after completing the loop repeat from position 0
                }
                // Post-increment shows the current index, then advances it. Example: currentPage 6
                // shows page 6 and becomes 7; the next tick resets it to 0 and shows page 0, so
                // pages 0 to 6 cycle.
                mViewPager.setCurrentItem(currentPage++, true);//here true will have scrolling animation
            }
        };
        // The TimerTask runs on the Timer's own background thread, which must not touch views, so
        // it only posts Update to the Handler created above on the main thread. First tick after
        // DELAY_MS (500 ms), then every PERIOD_MS (3000 ms).
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);


        // SimpleDateFormat without a Locale uses the device default, so the month part of
        // CurrentDate, and month_name below, come out in the device language; the English
        // comparisons below match only where those names are English. The pattern gives a
        // two-digit day, three-letter month and four-digit year.
        String CurrentDate = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        mDateTxt.setText(CurrentDate);

        mDate.setText(CurrentDate);

        String month_name = (String) DateFormat.format("MMMM", new Date());
        mDay.setText(month_name);
        // The day and drawer title get their own asset fonts after the whole-screen ReplaceFont
        // pass, so these settings are the ones that stay.
        mDay.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HKGrotesk-Bold.otf"));
        mNavTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Cooper Black Regular.ttf"));

        // Festival lookup: month name first, then the exact date string. Each string includes a
        // year, so only that day of that year matches; on any other day the text and image keep
        // whatever the layout set.
        if (month_name.equals("August")) {
            if (CurrentDate.equals("20-Aug-2020")) {
                mFestivalTxt.setText("Al-Hijra");
                mFestiImg.setImageResource(R.drawable.ic_muslim);


            } else if (CurrentDate.equals("22-Aug-2020")) {

                mFestivalTxt.setText("Ganesh Chaturthi");
                mFestiImg.setImageResource(R.drawable.ic_ganesha);


            } else if (CurrentDate.equals("29-Aug-2020")) {

                mFestivalTxt.setText("Muharram");
                mFestiImg.setImageResource(R.drawable.ic_muslim);


            } else if (CurrentDate.equals("31-Aug-2020")) {

                mFestivalTxt.setText("Onam");
                mFestiImg.setImageResource(R.drawable.ic_onam);


            }
        } else if (month_name.equals("September")) {
            if (CurrentDate.equals("05-Sep-2020")) {
                mFestivalTxt.setText("Teachers' Day");
                mFestiImg.setImageResource(R.drawable.ic_teacher);

            } else if (CurrentDate.equals("14-Sep-2020")) {
                mFestivalTxt.setText("Hindi Diwas");
                mFestiImg.setImageResource(R.drawable.ic_hindi);

            } else if (CurrentDate.equals("15-Sep-2020")) {
                mFestivalTxt.setText("Engineer's Day");
                mFestiImg.setImageResource(R.drawable.ic_engineer);

            }
        } else if (month_name.equals("October")) {
            if (CurrentDate.equals("02-Oct-2020")) {
                mFestivalTxt.setText("Gandhi Jayanti");
                mFestiImg.setImageResource(R.drawable.ic_gandhi);

            } else if (CurrentDate.equals("24-Oct-2020")) {
                mFestivalTxt.setText("Mahashtami");
                mFestiImg.setImageResource(R.drawable.ic_durga);

            } else if (CurrentDate.equals("25-Oct-2020")) {
                mFestivalTxt.setText("Dussehra");
                mFestiImg.setImageResource(R.drawable.ic_dasara);

            } else if (CurrentDate.equals("30-Oct-2020")) {
                mFestivalTxt.setText("Milad un-Nabi");
                mFestiImg.setImageResource(R.drawable.ic_muslim);

            } else if (CurrentDate.equals("31-Oct-2020")) {
                mFestivalTxt.setText("Valmiki Jayanti");
                mFestiImg.setImageResource(R.drawable.ic_monk);

            }
        } else if (month_name.equals("November")) {

            if (CurrentDate.equals("04-Nov-2020")) {
                mFestivalTxt.setText("Karwa Chauth");
                mFestiImg.setImageResource(R.drawable.ic_couple);

            } else if (CurrentDate.equals("14-Nov-2020")) {
                mFestivalTxt.setText("Diwali | Nehru Jayanti | Children's Day");
                mFestiImg.setImageResource(R.drawable.ic_diya);

            } else if (CurrentDate.equals("15-Nov-2020")) {
                mFestivalTxt.setText("Govardhan Puja");
                mFestiImg.setImageResource(R.drawable.ic_krishna);

            } else if (CurrentDate.equals("20-Nov-2020")) {
                mFestivalTxt.setText("Chhath Puja");
                mFestiImg.setImageResource(R.drawable.ic_hindi);

            } else if (CurrentDate.equals("30-Nov-2020")) {
                mFestivalTxt.setText("Guru Nanak Jayanti");
                mFestiImg.setImageResource(R.drawable.ic_monk);

            }
        } else if (month_name.equals("December")) {
            if (CurrentDate.equals("01-Dec-2020")) {
                mFestivalTxt.setText("World AIDS Day");
                mFestiImg.setImageResource(R.drawable.ic_ribbon);

            } else if (CurrentDate.equals("25-Dec-2020")) {
                mFestivalTxt.setText("Christmas Day");
                mFestiImg.setImageResource(R.drawable.ic_christmas_tree);

            }
        }


    }

    /**
     * Expects an object with a ToolsList array whose items have url, name and image_url; the url
     * goes into the Category id field. Any exception, including a missing asset or unreadable
     * JSON, is logged and the strip is left without an adapter.
     */
    private void setToolsList(Context applicationContext, RecyclerView catToolsList) {
        String jsonResponse = UtilMethods.loadJSONFromAsset(applicationContext, "tools_list");
        try {
            JSONObject obj = new JSONObject(jsonResponse);
            JSONArray ToolsList = obj.getJSONArray("ToolsList");


            ArrayList<Category> toolsList = new ArrayList<>();

            for(int i=0;i<ToolsList.length();i++)
            {
                Category category = new Category();

                category.setId(ToolsList.getJSONObject(i).getString("url"));

                category.setName(ToolsList.getJSONObject(i).getString("name"));

                category.setImage(ToolsList.getJSONObject(i).getString("image_url"));

                toolsList.add(category);
            }

            // Horizontal and not reversed; nested scrolling is turned off so the strip does not
            // take part in the enclosing page's scroll.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            catToolsList.setLayoutManager(mLayoutManager);
            catToolsList.setAdapter(new ToolsAdapter(getApplicationContext(),toolsList));
            catToolsList.setItemAnimator(new DefaultItemAnimator());
            catToolsList.setNestedScrollingEnabled(false);
        }catch(Exception e)
        {
            Log.e("gr8MSGlogin132",e.toString());
        }



    }


    /**
     * Step 1 of a strict chain: category → category2 → latest_update → slider → getversion. Each
     * step starts the next only after a non-empty reply, whatever its statuscode. The progress
     * dialog opened here is closed by any step's error listener or empty reply, or by the
     * getversion reply. An empty reply stops the chain.
     */
    public void GetCatData() {
        RequestQueue requestQueue = ApiRequest.queue(getApplicationContext());
        showDialog();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Constants.BASE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response.equals("")) {
                            hideDialog();
                            Toast.makeText(getApplicationContext(), "No Response! try again", Toast.LENGTH_SHORT).show();
                        } else {

                            try {
                                JSONObject obj = new JSONObject(response);
                                Log.e("gr8MSGlogin", obj.getString("statuscode"));


                                // Only statuscode "1" refreshes arrayList; any other code, or a
                                // JSONException swallowed below, still binds the adapter with
                                // whatever arrayList held and still calls GetCatData2.
                                if (obj.getString("statuscode").equals("1")) {
                                    JSONArray userArray = obj.getJSONArray("cat");

                                    arrayList = new ArrayList<>();


                                    for (int i = 0; i < userArray.length(); i++) {
                                        Category category = new Category();
                                        category.setId(userArray.getJSONObject(i).getString("id"));
                                        category.setName(userArray.getJSONObject(i).getString("name"));
                                        category.setImage(userArray.getJSONObject(i).getString("image"));


                                        Log.e("gr8MSGlogin12", userArray.getJSONObject(i).getString("name"));


                                        arrayList.add(category);


                                    }

                                }
                            } catch (JSONException e) {
                            }
                            // A new layout manager and adapter are created on every reply rather
                            // than updating an existing adapter.
                            HorizontalLayout = new LinearLayoutManager(
                                    Home.this,
                                    LinearLayoutManager.HORIZONTAL,
                                    false);
                            cat_list.setLayoutManager(HorizontalLayout);

                            catogeryAdapter = new CatogeryAdapter(getApplicationContext(), arrayList);
                            cat_list.setAdapter(catogeryAdapter);
                            cat_list.setItemAnimator(new DefaultItemAnimator());
                            cat_list.setNestedScrollingEnabled(false);

                            // Called only after the strip is bound, so the next request never
                            // starts before this reply has been handled.
                            GetCatData2();

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();

            }
        }) {
            // Volley form-encodes this map into the POST body; every step in the chain sends the
            // same api_key and differs only in the action value.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "category");
                params.put("api_key", Constants.API_KAY);


                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The header matches the form-encoded body built from getParams.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;

            }


        };

        // 30-second timeout per attempt, with Volley's default retry count and backoff multiplier;
        // the other requests in this class use the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Clears the whole queue cache, not only entries for this URL, before each request is
        // added.
        requestQueue.getCache().clear();
        requestQueue.add(stringRequest);


    }


    public void GetCatData2() {
        RequestQueue requestQueue = ApiRequest.queue(getApplicationContext());

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Constants.BASE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response.equals("")) {
                            hideDialog();
                            Toast.makeText(getApplicationContext(), "No Response! try again", Toast.LENGTH_SHORT).show();
                        } else {

                            try {
                                JSONObject obj = new JSONObject(response);
                                Log.e("gr8MSGlogin", obj.getString("statuscode"));


                                // category2 items carry only id and name; no image is read here,
                                // unlike the first strip.
                                if (obj.getString("statuscode").equals("1")) {
                                    JSONArray userArray = obj.getJSONArray("cat");

                                    arrayList2 = new ArrayList<>();


                                    for (int i = 0; i < userArray.length(); i++) {
                                        Category category = new Category();
                                        category.setId(userArray.getJSONObject(i).getString("id"));
                                        category.setName(userArray.getJSONObject(i).getString("name"));
                                        arrayList2.add(category);
                                    }

                                }
                            } catch (JSONException e) {
                            }
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(Home.this, LinearLayoutManager.HORIZONTAL, false);
                            cat_update_list.setLayoutManager(mLayoutManager);
                            CatogeryAdapter2 catogeryAdapter2 = new CatogeryAdapter2(getApplicationContext(), arrayList2);
                            cat_update_list.setAdapter(catogeryAdapter2);
                            cat_update_list.setItemAnimator(new DefaultItemAnimator());
                            cat_update_list.setNestedScrollingEnabled(false);
                            // The next step runs after binding, whether or not parsing succeeded.
                            GetCatData3();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // A failure here ends the chain and closes the dialog that GetCatData opened.
                hideDialog();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "category2");
                params.put("api_key", Constants.API_KAY);


                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;

            }


        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.getCache().clear();
        requestQueue.add(stringRequest);


    }

    public void GetCatData3() {
        RequestQueue requestQueue = ApiRequest.queue(getApplicationContext());

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Constants.BASE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response.equals("")) {
                            hideDialog();
                            Toast.makeText(getApplicationContext(), "No Response! try again", Toast.LENGTH_SHORT).show();
                        } else {

                            try {
                                JSONObject obj = new JSONObject(response);
                                Log.e("gr8MSGlogin", obj.getString("statuscode"));

                                if (obj.getString("statuscode").equals("1")) {
                                    // All four arrays sit under the data object. Each item's
                                    // cat_id goes into the Category id field and its own id into
                                    // the image field, so the adapters receive the entry id
                                    // through the image field.
                                    JSONArray userArray = obj.getJSONObject("data").getJSONArray("result");

                                    mCategories = new ArrayList<>();


                                    for (int i = 0; i < userArray.length(); i++) {
                                        Category category = new Category();
                                        category.setId(userArray.getJSONObject(i).getString("cat_id"));
                                        category.setImage(userArray.getJSONObject(i).getString("id"));
                                        category.setName(userArray.getJSONObject(i).getString("name"));

                                        Log.d("ResultData", userArray.getJSONObject(0).toString()+" -->");

                                        mCategories.add(category);
                                    }

                                }
                                // Each array is parsed in turn under the same check; a
                                // JSONException on one, such as a missing admit key, skips the
                                // remaining ones, which keep their earlier values.
                                if (obj.getString("statuscode").equals("1")) {
                                    JSONArray userArray = obj.getJSONObject("data").getJSONArray("latest");

                                    mLatest = new ArrayList<>();


                                    for (int i = 0; i < userArray.length(); i++) {
                                        Category category = new Category();
                                        category.setId(userArray.getJSONObject(i).getString("cat_id"));
                                        category.setImage(userArray.getJSONObject(i).getString("id"));
                                        category.setName(userArray.getJSONObject(i).getString("name"));
                                        mLatest.add(category);
                                    }

                                }
                                if (obj.getString("statuscode").equals("1")) {
                                    JSONArray userArray = obj.getJSONObject("data").getJSONArray("admit");

                                    mAdmit = new ArrayList<>();


                                    for (int i = 0; i < userArray.length(); i++) {
                                        Category category = new Category();
                                        category.setId(userArray.getJSONObject(i).getString("cat_id"));
                                        category.setImage(userArray.getJSONObject(i).getString("id"));
                                        category.setName(userArray.getJSONObject(i).getString("name"));
                                        mAdmit.add(category);
                                    }

                                }
                                if (obj.getString("statuscode").equals("1")) {
                                    JSONArray userArray = obj.getJSONObject("data").getJSONArray("admission");

                                    mAdmission = new ArrayList<>();


                                    for (int i = 0; i < userArray.length(); i++) {
                                        Category category = new Category();
                                        category.setId(userArray.getJSONObject(i).getString("cat_id"));
                                        category.setImage(userArray.getJSONObject(i).getString("id"));
                                        category.setName(userArray.getJSONObject(i).getString("name"));
                                        mAdmission.add(category);
                                    }

                                }
                            } catch (JSONException e) {
                            }

                            // All four sections are vertical lists; each ResultAdapter receives a
                            // type string naming its section.
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(Home.this, LinearLayoutManager.VERTICAL, false);
                            result_list.setLayoutManager(mLayoutManager);
                            ResultAdapter resultAdapter = new ResultAdapter(getApplicationContext(), mCategories, "result");
                            result_list.setAdapter(resultAdapter);
                            result_list.setItemAnimator(new DefaultItemAnimator());
                            result_list.setNestedScrollingEnabled(false);

                            LinearLayoutManager mLayoutManager4 = new LinearLayoutManager(Home.this, LinearLayoutManager.VERTICAL, false);
                            latest_job.setLayoutManager(mLayoutManager4);
                            ResultAdapter latestAdapter = new ResultAdapter(getApplicationContext(), mLatest, "latest");
                            latest_job.setAdapter(latestAdapter);
                            latest_job.setItemAnimator(new DefaultItemAnimator());
                            latest_job.setNestedScrollingEnabled(false);

                            LinearLayoutManager mLayoutManager5 = new LinearLayoutManager(Home.this, LinearLayoutManager.VERTICAL, false);
                            admit_list.setLayoutManager(mLayoutManager5);
                            ResultAdapter admitAdapter = new ResultAdapter(getApplicationContext(), mAdmit, "admit");
                            admit_list.setAdapter(admitAdapter);
                            admit_list.setItemAnimator(new DefaultItemAnimator());
                            admit_list.setNestedScrollingEnabled(false);

                            LinearLayoutManager mLayoutManager6 = new LinearLayoutManager(Home.this, LinearLayoutManager.VERTICAL, false);
                            admission_job.setLayoutManager(mLayoutManager6);
                            ResultAdapter admissionAdapter = new ResultAdapter(getApplicationContext(), mAdmission, "admission");
                            admission_job.setAdapter(admissionAdapter);
                            admission_job.setItemAnimator(new DefaultItemAnimator());
                            admission_job.setNestedScrollingEnabled(false);


                            // Runs after all four lists are bound, even if some of them kept old
                            // data.
                            GetCatData4();

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                hideDialog();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "latest_update");
                params.put("api_key", Constants.API_KAY);


                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;

            }


        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.getCache().clear();
        requestQueue.add(stringRequest);


    }

    public void GetCatData4() {
        RequestQueue requestQueue = ApiRequest.queue(getApplicationContext());

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Constants.BASE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response.equals("")) {
                            hideDialog();
                            Toast.makeText(getApplicationContext(), "No Response! try again", Toast.LENGTH_SHORT).show();
                        } else {

                            try {
                                JSONObject obj = new JSONObject(response);
                                Log.e("gr8MSGlogin", obj.getString("statuscode"));


                                if (obj.getString("statuscode").equals("1")) {
                                    // Slider items map title, bgcolor, textcolor and file into the
                                    // reused User fields described at arrayListSlider.
                                    JSONArray userArray = obj.getJSONArray("slider");

                                    arrayListSlider = new ArrayList<>();


                                    for (int i = 0; i < userArray.length(); i++) {
                                        User user = new User();
                                        user.setEmail(userArray.getJSONObject(i).getString("title"));
                                        user.setDate(userArray.getJSONObject(i).getString("bgcolor"));
                                        user.setMobile(userArray.getJSONObject(i).getString("textcolor"));
                                        user.setFile(userArray.getJSONObject(i).getString("file"));
                                        arrayListSlider.add(user);
                                    }

                                }
                            } catch (JSONException e) {
                            }


                            // The adapter is set even when parsing failed, using arrayListSlider
                            // as last assigned.
                            Banner.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

                            BaseBannerAdapter baseBannerAdapter = new BaseBannerAdapter(getApplicationContext(), arrayListSlider);

                            Banner.setAdapter(baseBannerAdapter);



                            // The empty strategy gives the tabs no text, so into_tab_layout serves
                            // only as a page marker; attach keeps tab count and selection in step
                            // with Banner's adapter.
                            new TabLayoutMediator(into_tab_layout, Banner, new TabLayoutMediator.TabConfigurationStrategy() {
                                @Override
                                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                                }
                            }).attach();

                            // Keeps one page on each side laid out, so neighbours exist to be
                            // drawn at the edges by the transformer below.
                            Banner.setOffscreenPageLimit(1);

                            // Distance a neighbour page is pulled toward the centre: the visible
                            // sliver plus the current item's horizontal margin.
                            final float pageTranslationX = getResources().getDimension(R.dimen.viewpager_next_item_visible) +
                                    getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);

                            ViewPager2.PageTransformer pageTransformer = new ViewPager2.PageTransformer() {
                                @Override
                                public void transformPage(@NonNull View page, float position) {
                                    // position is 0 for the centred page, 1 for the right
                                    // neighbour and -1 for the left. Example: at 1 the page shifts
                                    // left by pageTranslationX and its height scales to 0.75; at
                                    // 0.5 mid-swipe it shifts by half that and scales to 0.875.
                                    page.setTranslationX(-pageTranslationX * position);
                                    page.setScaleY(1 - 0.25f * Math.abs(position));
                                }
                            };

                            Banner.setPageTransformer(pageTransformer);

                            // Adds the current item's horizontal margin around each page, matching
                            // the margin used in pageTranslationX.
                            HorizontalMarginItemDecoration horizontalMarginItemDecoration = new HorizontalMarginItemDecoration(getApplicationContext(), R.dimen.viewpager_current_item_horizontal_margin);
                            Banner.addItemDecoration(horizontalMarginItemDecoration);

                            GetCatData5();

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                hideDialog();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "slider");
                params.put("api_key", Constants.API_KAY);


                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;

            }


        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.getCache().clear();
        requestQueue.add(stringRequest);


    }

    public void GetCatData5() {
        RequestQueue requestQueue = ApiRequest.queue(getApplicationContext());

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Constants.BASE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Closes the dialog first, on every successful network reply, empty or
                        // not; this is the normal end of the chain.
                        hideDialog();

                        if (response.equals("")) {
                            Toast.makeText(getApplicationContext(), "No Response! try again", Toast.LENGTH_SHORT).show();
                        } else {

                            try {
                                JSONObject obj = new JSONObject(response);
                                Log.e("success", obj.getString("success"));


                                // This reply is checked by its success field rather than
                                // statuscode; only the value "success" stores the version.
                                if (obj.getString("success").equals("success")) {
                                    myversion = obj.getString("version");

                                }
                            } catch (JSONException e) {
                            }



                            try {
                                // Looks up this app's own package; NameNotFoundException leaves
                                // app_version as it was.
                                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                app_version = pInfo.versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            try {
                                // If no version was stored, myversion is null and this call throws
                                // NullPointerException, which the catch turns into no prompt. On a
                                // mismatch: update and disclaime both "true" opens UpdateLay;
                                // disclaime not "true" shows the bottom sheet; disclaime "true"
                                // with update not "true" does nothing.
                                if (!myversion.equals(app_version)) {

                                    String update = UtilMethods.getPreferenceString(getApplicationContext(), "update");

                                    String disclaime = UtilMethods.getPreferenceString(getApplicationContext(), "disclaime");
                                    if (update.equals("true") && disclaime.equals("true")) {
                                        Intent intent = new Intent(getApplicationContext(), UpdateLay.class);
                                        startActivity(intent);
                                    } else
                                    {
                                        if(!disclaime.equals("true")){
                                            // Shown through the activity's fragment manager under
                                            // the tag ModalBottomSheet.
                                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog();
                                            bottomSheetDialog.show(getSupportFragmentManager(), "ModalBottomSheet");
                                        }

                                    }
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                hideDialog();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "getversion");
                params.put("api_key", Constants.API_KAY);


                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;

            }


        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.getCache().clear();
        requestQueue.add(stringRequest);


    }





    /**
     * Registers the device token stored under the preference token with the server under action
     * add_device_id. It shows no dialog and ignores network errors; statuscode "1" sets both
     * launch flags so onCreate will not call it again, and statuscode "2" shows the server's
     * statusmessage.
     */
    public void TOkenInsert() {
        RequestQueue requestQueue = ApiRequest.queue(getApplicationContext());

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Constants.BASE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response.equals("")) {
                            Toast.makeText(getApplicationContext(), "No Response! try again", Toast.LENGTH_SHORT).show();
                        } else {

                            try {
                                JSONObject obj = new JSONObject(response);
                                Log.e("TokenInsertAgain", obj.getString("statuscode"));


                                if (obj.getString("statuscode").equals("1")) {
                                    // Both flags are written together; onCreate checks the pair,
                                    // so setting only one would change when registration repeats.
                                    UtilMethods.savePreference(getApplicationContext(), "token_insert", "true");

                                    UtilMethods.savePreference(getApplicationContext(), "FreshInstall", "true");
                                } else if (obj.getString("statuscode").equals("2")) {
                                    Toast.makeText(getApplicationContext(), obj.getString("statusmessage"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                            }


                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "add_device_id");
                params.put("device_id", UtilMethods.getPreferenceString(getApplicationContext(), "token"));
                params.put("api_key", Constants.API_KAY);


                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;

            }


        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.getCache().clear();
        requestQueue.add(stringRequest);


    }


    /**
     * A PagerAdapter that shows each User as a coloured card with its title; getCount treats a
     * null list as empty, so no page is asked for.
     */
    public class PhotoAdapter extends PagerAdapter {

        private Context context;
        private List<User> imageList;

        /**
         * Keeps the caller's list reference as given; changes made to that list later are what
         * instantiateItem reads.
         */
        PhotoAdapter(Context context, List<User> images) {
            this.context = context;
            this.imageList = images;
        }


        @Override
        public int getCount() {
            return imageList == null ? 0 : imageList.size();
        }

        /**
         * Before the identity check it reapplies the bold asset font across the page view, casting
         * it to ViewGroup; the font pass repeats on every call.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {

            ReplaceFont replaceFont = new ReplaceFont(context.getAssets(), "fonts/HKGrotesk-Bold.otf");
            replaceFont.replaceFonts((ViewGroup) view);

            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {


            LayoutInflater layoutInflater = LayoutInflater.from(context);

            // Inflated with attachToRoot false and added by hand below, because instantiateItem
            // itself must add the page to the container and return a key object.
            ViewGroup layout = (ViewGroup) layoutInflater.inflate(R.layout.welcome_slide2, container, false);

            TextView textView = layout.findViewById(R.id.textView);

            LinearLayout viewPagerBack = layout.findViewById(R.id.viewPagerBack);

            CardView mCOlorLay = layout.findViewById(R.id.mCOlorLay);

            textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HKGrotesk-Bold.otf"));


            textView.setText(imageList.get(position).getEmail());
            // The card background is always the same green top-to-bottom gradient; only the text
            // colour comes from the item, and Color.parseColor throws IllegalArgumentException for
            // a string it cannot read.
            int colors[] = {Color.parseColor("#008000"), Color.parseColor("#ADFF2F")};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            viewPagerBack.setBackground(gradientDrawable);
            textView.setTextColor(Color.parseColor(imageList.get(position).getMobile()));

            mCOlorLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // FLAG_ACTIVITY_NEW_TASK is required when context is not an activity. The
                    // intent first targets one fixed browser package; if that is not installed,
                    // the package is cleared so the system picks any app that handles the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(imageList.get(position).getFile()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.chrome");
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser presumably not installed so allow user to choose instead
                        Toast.makeText(context,"unable to open chrome",Toast.LENGTH_SHORT).show();
                        intent.setPackage(null);
                        context.startActivity(intent);
                    }
                }
            });


            // The same layout object is returned as the page key, which isViewFromObject compares
            // by identity and destroyItem removes.
            container.addView(layout);


            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


    }


    public void showDialog() {
        // The message text is passed to the custom progress dialog each time it is shown.
        pDialog.show(this, "Please Wait...");
    }

    public void hideDialog() {
        // Relies on pDialog.dialog, and is called only from chain callbacks that run after
        // GetCatData has called showDialog.
        pDialog.dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Stops the banner timer, which would otherwise keep posting to this closed screen.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first and nothing else happens.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else
        {

            if (backPressCount >= 1) {
                // Sends the user to the launcher instead of finishing, so this activity stays in
                // its task and resumes when the app is reopened.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else {

                // First warned press: shows the toast and counts it, so the next press takes the
                // branch above.
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                backPressCount++;
            }

        }

    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Navigation view item clicks only close the drawer.
        item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);

        // Notification and search are shown in the action bar while the homelist item is hidden.
        MenuItem menuItem = menu.findItem(R.id.notofication);
        menuItem.setVisible(true);

        MenuItem menuItem2 = menu.findItem(R.id.homelist);
        menuItem2.setVisible(false);
        

        MenuItem itemSearch=menu.findItem(R.id.itemSearch);
        itemSearch.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here; any other item acts as back.
        int id = item.getItemId();

        // The toolbar home button and any other id not matched here fall into the else branch,
        // which runs onBackPressed and counts toward backPressCount.
        if (id == R.id.notofication) {
            Intent intent = new Intent(getApplicationContext(), NotificatioActivity.class);
            startActivity(intent);


        } else if (id == R.id.itemSearch) {
            Intent intent = new Intent(getApplicationContext(), SearchList.class);
            startActivity(intent);
        }
        else if (id == R.id.homelist) {
            Intent intent = new Intent(getApplicationContext(), HomeList.class);
            startActivity(intent);
        }
        else {
            onBackPressed();
        }

        // super is called for every item, including after the branches above have already started
        // another screen.
        return super.onOptionsItemSelected(item);
    }



    private void setTabTypeface(TabLayout.Tab tab, Typeface typeface) {
        // Only direct children of the tab view are checked; a TextView nested deeper keeps its
        // typeface.
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            View tabChildAt = tab.view.getChildAt(i);
            if (tabChildAt instanceof TextView) {
                ((TextView) tabChildAt).setTypeface(typeface);
            }
        }


    }
    public static void setAllCaps(View view, boolean isAllCaps) {
        // Recurses through every ViewGroup and sets the flag on each TextView leaf, which includes
        // subclasses such as Button. Example: a LinearLayout holding two TextViews and a nested
        // layout with a third updates all three.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                setAllCaps(child, isAllCaps);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setAllCaps(isAllCaps);
        }
    }

}
