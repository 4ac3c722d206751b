/*
 * Binds Category items to tools_list_view rows, each with a name rendered as HTML and an image
 * loaded by Glide. Each row's id is treated as a web link. A tap opens that link with ACTION_VIEW,
 * first limited to one browser package and, if that package is missing, with any app that handles
 * the link. filter swaps the backing list and toggles an empty-state view, and getItemCount
 * returns 0 for a null list.
 */
package com.app.app14f269771c01.mainadapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.app14f269771c01.R;
import com.app.app14f269771c01.adapter.Category;
import com.app.app14f269771c01.adapter.CustomProgressBar;
import com.app.app14f269771c01.adapter.ReplaceFont;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.MyViewHolder> {

    Context context;
    /**
     * Empty-state view toggled by filter. This class never assigns it, so code in the same package
     * must set it before filter is called.
     */
    LinearLayout mNOMath;
    Category item;
    CustomProgressBar pDialog = new CustomProgressBar();
    private ArrayList<Category> categories;
    private String mClassToLaunch;
    private String mClassToLaunchPackage;

    public ToolsAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tools_list_view, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        item = categories.get(position);
        holder.item_name.setText(Html.fromHtml(item.getName()));

        // The image value is logged before the null check, so a missing image appears as "null" in
        // the log.
        Log.e("gr8MSGlogin132", String.valueOf(categories.get(position).getImage()));
        // With a null image no load is started, so a recycled row keeps the image it showed
        // before.
        if (categories.get(position).getImage() != null)
            Glide.with(context).load(categories.get(position).getImage()).into(holder.mImg);

        holder.mMainlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // the item id holds the link to open
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(categories.get(position).getId()));
                // Uri.parse does not validate the id, so an id that is not a link only fails when
                // no activity matches it, which ends in the inner catch. NEW_TASK is needed
                // because context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Restricting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that package is absent.
                intent.setPackage("com.android.chrome");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    Toast.makeText(context, "unable to open chrome", Toast.LENGTH_SHORT).show();
                    // Clearing the package lets any app that handles ACTION_VIEW for this URI take
                    // the intent.
                    intent.setPackage(null);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });


    }

    /**
     * Replaces the list reference without copying it and rebinds every row. categories must not
     * be null because size() is called on it. An empty list shows mNOMath in place of rows.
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

            // Applies the bold font asset to the whole inflated row once per holder, so the font
            // is not re-applied on each bind.
            ReplaceFont replaceFont = new ReplaceFont(context.getAssets(), "fonts/HKGrotesk-Bold.otf");
            replaceFont.replaceFonts((ViewGroup) view);

            item_name = view.findViewById(R.id.mName);
            mMainlay = view.findViewById(R.id.mMainlay);


            mImg = view.findViewById(R.id.mImg);
        }
    }

}
