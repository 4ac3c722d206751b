/*
 * Binds a list of Category items to cat_list_view rows, showing each name as rendered HTML and
 * loading its image with Picasso. A tap on a row saves that row's image, id and name, plus a fixed
 * action type, to app preferences through UtilMethods, then starts CategoryList, so the selection
 * travels through preferences rather than intent extras. filter swaps the backing list and toggles
 * an empty-state view, and getItemCount treats a null list as empty.
 */
package com.app.app14f269771c01.mainadapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.app14f269771c01.R;
import com.app.app14f269771c01.adapter.Category;
import com.app.app14f269771c01.adapter.CustomProgressBar;
import com.app.app14f269771c01.adapter.ReplaceFont;
import com.app.app14f269771c01.adapter.UtilMethods;
import com.app.app14f269771c01.catdetail.CategoryList;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CatogeryAdapter extends RecyclerView.Adapter<CatogeryAdapter.MyViewHolder> {

    Context context;
    /**
     * Empty-state view that filter shows or hides. Nothing in this class assigns it, so code in
     * the same package must set it before filter is called.
     */
    LinearLayout mNOMath;
    Category item;
    CustomProgressBar pDialog = new CustomProgressBar();
    /**
     * Backing list, held by reference rather than copied, so changes the caller makes show up
     * after the next notify call.
     */
    private ArrayList<Category> categories;
    private String mClassToLaunch;
    private String mClassToLaunchPackage;

    public CatogeryAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CatogeryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cat_list_view, parent, false);
        return new CatogeryAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final CatogeryAdapter.MyViewHolder holder, final int position) {
        // This field is overwritten on every bind, so it holds the last bound row and not the
        // tapped one. That is why the click handler reads categories.get(position) instead.
        item = categories.get(position);
        // Html.fromHtml renders markup and entities in the name, so a stored name of "A &amp; B"
        // shows as "A & B".
        holder.item_name.setText(Html.fromHtml(item.getName()));
        Picasso.with(context).load(categories.get(position).getImage()).into(holder.mImg);

        holder.mMainlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               UtilMethods.savePreference(context,"image_url",categories.get(position).getImage());
                Intent intent = new Intent(context, CategoryList.class);
                // NEW_TASK is needed because context may be any Context, not only an Activity, and
                // starting an activity from a non-Activity context requires this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                UtilMethods.savePreference(context, "catogery_id", categories.get(position).getId());
                UtilMethods.savePreference(context, "catogery_name", categories.get(position).getName());

                // The fixed action type is saved after the three row values, and all four are
                // written before startActivity is called.
                UtilMethods.savePreference(context, "action_type", "cat_list_data");
                context.startActivity(intent);


            }
        });


    }

    /**
     * Replaces the list reference without copying it, then rebinds every row. categories must not
     * be null because size() is called on it. An empty list shows mNOMath instead of rows.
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
     * Non-static inner class so the constructor can reach the adapter's context for the font
     * asset.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView item_name;
        public LinearLayout mMainlay;
        public LinearLayout mAdlay;
        public AdView adView;
        public ImageView mImg;


        public MyViewHolder(View view) {
            super(view);

            // Applies the bold font asset to the inflated row tree once per holder, so recycled
            // rows keep it without redoing the work on each bind.
            ReplaceFont replaceFont = new ReplaceFont(context.getAssets(), "fonts/HKGrotesk-Bold.otf");
            replaceFont.replaceFonts((ViewGroup) view);

            item_name = view.findViewById(R.id.mName);
            mMainlay = view.findViewById(R.id.mMainlay);
            mAdlay = view.findViewById(R.id.mAdlay);
            adView = view.findViewById(R.id.ad_view);
            mImg = view.findViewById(R.id.mImg);
        }
    }

}
