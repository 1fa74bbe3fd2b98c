/*
 * Checks that the three tile adapters treat an AlphabetItem's image the same way. Item 0 carries
 * R.drawable.ka and item 1 has image id 0. Each adapter builds a fresh view for item 0, rebinds
 * that same view for item 1, then rebinds it for item 0 again, so an image hidden for item 1 must
 * be shown again on reuse.
 */
package valravia.talkkoreanwithme.com.alphabet;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.korean.alphabet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TileAdaptersTest {

    @Test
    public void tileShowsItsImageHidesItForAnItemWithoutOneAndShowsItAgainWhenRecycled() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<AlphabetItem> items = new ArrayList<>(Arrays.asList(
                new AlphabetItem(R.drawable.ka, R.raw.ka), new AlphabetItem(0, R.raw.ka)));
        ArrayAdapter<?>[] adapters = {
                new ConsonantAdapter(context, items, R.color.category_words),
                new VowelAdapter(context, items, R.color.category_words),
                new ImageListAdapter(context, items, R.color.category_words)};
        // Each image view id matches, by index, the adapter in the array above.
        int[] imageIds = {R.id.imageconsonant, R.id.imagevowel, R.id.image};
        FrameLayout parent = new FrameLayout(context);

        for (int i = 0; i < adapters.length; i++) {
            View tile = adapters[i].getView(0, null, parent);
            ImageView image = tile.findViewById(imageIds[i]);
            assertEquals(View.VISIBLE, image.getVisibility());
            // The drawable must be created from the item's own resource id, not merely be present.
            assertEquals(R.drawable.ka, shadowOf(image.getDrawable()).getCreatedFromResId());

            // Returning the same object proves the adapter reuses the passed-in view instead of
            // inflating a new one.
            assertSame(tile, adapters[i].getView(1, tile, parent));
            assertEquals(View.GONE, image.getVisibility());

            adapters[i].getView(0, tile, parent);
            assertEquals(View.VISIBLE, image.getVisibility());
        }
    }
}
