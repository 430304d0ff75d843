/*
 * Builds the page list screen from the page_list layout: a header sized from AppState scales, a
 * back button and a list driven by PageListAdapter. Only setItems attaches the adapter, so the
 * list stays empty until it is called. setItems also loads the book-number image from assets.
 */
package com.hj.nce1.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.hj.nce1.Library;
import com.hj.nce1.R;
import com.hj.nce1.core.AppState;
import com.hj.nce1.core.StateDrawables;

import java.io.IOException;
import java.util.List;

public final class ReaderFrame {

    private LinearLayout titleBar;
    Library library;
    private ListView listView;
    private PageListAdapter adapter;
    private ImageView numberImage;
    private View rootView;

    public ReaderFrame(Context context) {
    	
        // The context must be the Library activity, because any other context fails this cast.
        library = (Library)context;
        rootView = View.inflate(context, R.layout.page_list, null);
        listView = (ListView)rootView.findViewById(R.id.listview);
        titleBar = (LinearLayout)rootView.findViewById(R.id.header);
        // The header height is 45 times lineScale, truncated, so lineScale 1.5 gives 67 pixels.
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(AppState.screenWidth, (int)(45F * AppState.lineScale)));

        numberImage = (ImageView)rootView.findViewById(R.id.img_number);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)numberImage.getLayoutParams();
        // The left margin is 200 times textScale, so textScale 1.5 gives 300.
        params.leftMargin = (int)(AppState.textScale*200);
        numberImage.setLayoutParams(params);
        
        
        Button button = (Button)rootView.findViewById(R.id.tag_list);
        button.setBackgroundDrawable(
        		StateDrawables.createButtonBackground(
        				context, R.drawable.flipbackon, R.drawable.flipbackoff));
        button.setOnClickListener(new FlipBackClickListener(this));

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)button.getLayoutParams();
        
        params1.height =(int)(AppState.textScale*45F);
        // The button is square, with each side 45 times textScale.
        params1.width=params1.height;
        button.setLayoutParams(params1);

        adapter = new PageListAdapter(this);
        // A transparent cache color hint stops the list from filling its background with a solid
        // color while scrolling.
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setBackgroundColor(context.getResources().getColor(R.color.tag_list_background));
        listView.setDivider(library.getResources().getDrawable(R.drawable.divider));
        listView.setOnItemClickListener(new ItemClickHandler(this));
    }

    public final View getView() {
        return rootView;
    }

    public final void setItems(List list) {
        // A null list is still handed to the adapter, and the user only gets a toast about it.
        adapter.items = list;
        if(list == null)
            Toast.makeText(adapter.owner.library, R.string.toast_no_tag, Toast.LENGTH_SHORT).show();
        listView.setAdapter(adapter);
        // Setting the adapter on each call and then invalidating makes the list rebuild every row
        // from the new items.
        adapter.notifyDataSetInvalidated();
        try {
            // The asset name comes from the book type's ordinal plus one, so ordinal 0 loads
            // "num_1.png".
            numberImage.setImageBitmap(BitmapFactory.decodeStream(library.getResources().getAssets().open((new StringBuilder()).append("num_").append(AppState.bookType.ordinal() + 1).append(".png").toString())));
        }
        catch(IOException ioexception) {
            // If the asset cannot be opened, the image view keeps whatever it showed before.
            ioexception.printStackTrace();
        }
    }
}
