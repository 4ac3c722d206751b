package com.app.app14f269771c01.mainadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.app14f269771c01.R;
import com.app.app14f269771c01.adapter.Category;

import java.util.ArrayList;

/**
 * The update chips: each shows only the category's name, and a tap opens the category as a
 * CatogeryAdapter row does.
 */
public class CatogeryAdapter2 extends CatogeryAdapter {

    public CatogeryAdapter2(Context context, ArrayList<Category> categories) {
        super(context, categories);
    }

    @Override
    public CatogeryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cat_update_view, parent, false));
    }
}
