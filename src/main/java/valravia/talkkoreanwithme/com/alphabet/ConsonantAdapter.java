/*
 * Builds grid cells for a list of AlphabetItem entries. Each cell is recycled or inflated from the
 * consonant row layout. Its one image view then shows the item's picture, or collapses when the
 * item has none.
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

public class ConsonantAdapter extends ArrayAdapter<AlphabetItem> {



    public ConsonantAdapter(Context context, ArrayList<AlphabetItem> consonants, int colorResourceId) {
        // Passes 0 as the row layout because getView below inflates its own layout and never
        // relies on the base class to do it.
        super(context, 0, consonants);



    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell from the grid is reused, so inflation happens only when no old view is
        // offered.
        View listItemView = convertView;
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.activity_consonants, parent, false);

        }

        AlphabetItem alphabetItemConsonant = getItem(position);

        ImageView consonant = listItemView.findViewById(R.id.imageconsonant);
        if(alphabetItemConsonant.hasImage()){
            consonant.setImageResource(alphabetItemConsonant.getImageResId());

            // Visibility is set in both branches because a recycled view may still be GONE from an
            // earlier imageless item.
            consonant.setVisibility(View.VISIBLE);

        }else{
            // GONE rather than INVISIBLE, so an item without an image takes up no space in its
            // cell.
            consonant.setVisibility(View.GONE);

        }


        return listItemView;
    }

}
