/*
 * Fills each list row with the AlphabetItem's picture, using a recycled row when the list offers
 * one. The image is hidden when the item has none.
 */
package valravia.talkkoreanwithme.com.alphabet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.korean.alphabet.R;

import java.util.ArrayList;

public class ImageListAdapter extends ArrayAdapter <AlphabetItem>{
 public ImageListAdapter(Context context, ArrayList<AlphabetItem> list, int colorResId){
     // Layout 0 is passed because getView inflates list_item itself.
     super(context, 0, list);

 }

 @Override
     public View getView(int position, View convertView, ViewGroup parent){
    View listItemView = convertView;
    if (listItemView == null){
        listItemView = LayoutInflater.from(getContext()).inflate(
                R.layout.list_item, parent, false);
    }
    AlphabetItem current = getItem(position);

    ImageView imageView = listItemView.findViewById(R.id.image);

     // Both branches set visibility, since a recycled row may carry the GONE state from an item
     // shown before.
     if(current.hasImage()){
         imageView.setImageResource(current.getImageResId());
         imageView.setVisibility(View.VISIBLE);
     } else{
         // GONE removes the image from layout, so the row takes no space for it.
         imageView.setVisibility(View.GONE);
     }
        return  listItemView;
    }
}
