/*
 * Supplies grid cells for the vowel list. Each cell is recycled or inflated from the vowel row
 * layout and shows the item's image, or hides the view when the item has none.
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

public class VowelAdapter extends ArrayAdapter<AlphabetItem> {



    public VowelAdapter(Context context, ArrayList<AlphabetItem> vowels, int colorResourceId) {
        // Layout 0 goes to the base class because getView below inflates the row itself.
        super(context, 0, vowels);



    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItemView = convertView;
        // Inflation happens only when the grid offers no recycled cell to reuse.
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.activity_vowels, parent, false);

        }

        AlphabetItem alphabetItemVowel = getItem(position);

        ImageView vowel = listItemView.findViewById(R.id.imagevowel);
        if(alphabetItemVowel.hasImage()){
            vowel.setImageResource(alphabetItemVowel.getImageResId());

            // VISIBLE is set again because a reused cell may have been hidden for an earlier item.
            vowel.setVisibility(View.VISIBLE);

        }else{
            // GONE collapses the view entirely, so an imageless item leaves no gap.
            vowel.setVisibility(View.GONE);

        }


        return listItemView;
    }

}
