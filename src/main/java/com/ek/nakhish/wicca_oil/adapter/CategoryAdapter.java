/*
 * Binds a list of CategoryModle entries to the rows of a ListView, showing each entry's title on a
 * card. Each getView call inflates a new category_item row, then sets its font and text. Tapping a
 * card opens DetailActivity with the chosen entry's title and description, the whole list, and the
 * tapped position.
 */
package com.ek.nakhish.wicca_oil.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ek.nakhish.wicca_oil.DetailActivity;
import com.ek.nakhish.wicca_oil.R;
import com.ek.nakhish.wicca_oil.utils.CategoryModle;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * The inflater is fetched from this adapter's context.
     */
    private LayoutInflater inflater = null;
    private ArrayList<CategoryModle> catArray;

    public CategoryAdapter(Context context, ArrayList<CategoryModle> catArray) {
        this.context = context;
        this.catArray = catArray;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return catArray.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the CategoryModle at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder = new ViewHolder();
        // The font is loaded from assets again every time a row is built.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "montserrat_semiBold.otf");

        View rowView = inflater.inflate(R.layout.category_item, null);

        holder.textView = rowView.findViewById(R.id.tvCategoryText);
        holder.cardView = rowView.findViewById(R.id.card_view_category);
        holder.textView.setTypeface(font);
        holder.textView.setText(catArray.get(position).getTitle());


        // position is final so that the listener, when it fires, reads the entry that was tapped.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("TITLE", catArray.get(position).getTitle());
                intent.putExtra("DESC", catArray.get(position).getDesc());
                // The ArrayList is passed as a Serializable extra, so its elements must be
                // serializable for the intent to be delivered.
                intent.putExtra("CAT_LIST", catArray);
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        });


        return rowView;
    }

    public static class ViewHolder {

        private TextView textView;
        private CardView cardView;
    }
}
