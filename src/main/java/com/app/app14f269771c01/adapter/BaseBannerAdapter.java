/*
 * Binds a list of User records to banner slides in a RecyclerView, each inflated from the
 * welcome_slide2 layout. onBindViewHolder takes the slide text from getEmail, its text color from
 * getMobile and the start of a two-color gradient from getDate. It also picks a drawable by
 * position and points the read-more link at the URL from getFile. The view holder looks up its
 * four views once, so rebinding only sets their contents.
 */
package com.app.app14f269771c01.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.app14f269771c01.R;

import java.util.ArrayList;

public class BaseBannerAdapter extends RecyclerView.Adapter<BaseBannerAdapter.MzViewHolder> {

    private ArrayList<User> urlList;
    private Context context;
User item;
    public BaseBannerAdapter(Context context, ArrayList<User> urlList) {
        this.context = context ;
        this.urlList = urlList ;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new BaseBannerAdapter.MzViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.welcome_slide2, parent, false));
    }

    @Override
    public void onBindViewHolder( final BaseBannerAdapter.MzViewHolder holder, final int position) {

       item=urlList.get(position);

        if (urlList.get(position).getEmail().contains("Apply Online")){
            // Puts a space before every occurrence, so "Click Apply Online" becomes "Click  Apply
            // Online".
            String msg = urlList.get(position).getEmail().replace("Apply Online", " Apply Online");
            holder.textView.setText(msg);

        }else {
            holder.textView.setText(urlList.get(position).getEmail());
        }


        // Color.parseColor throws IllegalArgumentException unless the string is a known color name
        // or a #RRGGBB or #AARRGGBB value, so this field and getDate must hold such strings.
        holder.textView.setTextColor(Color.parseColor(urlList.get(position).getMobile()));

        final int[] listColor = new int[]{Color.parseColor(urlList.get(position).getDate()), Color.parseColor("#ADFF2F")};

        // RIGHT_LEFT starts the gradient on the right edge with the item's color and blends to the
        // fixed green on the left.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, listColor);
        holder.viewPagerBack.setBackground(gd);

        // Positions 0 to 5 each have their own image, and position 6 and every later one show
        // image3, so a recycled holder never keeps an earlier slide's image.
        if (position==0){

            holder.sliderView.setImageResource(R.drawable.image2);

        }else if (position==1){

            holder.sliderView.setImageResource(R.drawable.image1);

        }else if (position==2){

            holder.sliderView.setImageResource(R.drawable.image3);

        }else  if (position==3){

            holder.sliderView.setImageResource(R.drawable.image5);

        }else if (position==4){

            holder.sliderView.setImageResource(R.drawable.image6);

        }else if (position==5){

            holder.sliderView.setImageResource(R.drawable.image4);

        }else {

            holder.sliderView.setImageResource(R.drawable.image3);

        }

        holder.readMoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured when this holder was bound to pick the URL.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlList.get(position).getFile()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Chrome is tried first; if it is missing, startActivity throws
                // ActivityNotFoundException and the fallback below runs.
                intent.setPackage("com.android.chrome");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    Toast.makeText(context,"unable to open chrome",Toast.LENGTH_SHORT).show();
                    // Clearing the package lets any app that handles the URL open it; if none
                    // exists, a second toast is shown instead of a crash.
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
    @Override
    public int getItemCount() {
        // A null list shows zero items instead of throwing.
        return urlList != null ? urlList.size() : 0;

    }
    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView sliderView;
        TextView textView,readMoreTxt;
        RelativeLayout  viewPagerBack;

         MzViewHolder(View itemView) {
            super(itemView);
            sliderView = itemView.findViewById(R.id.sliderView);
            textView = itemView.findViewById(R.id.textView);
            readMoreTxt=itemView.findViewById(R.id.readMoreTxt);
            viewPagerBack=itemView.findViewById(R.id.viewPagerBack);
        }
    }
}
