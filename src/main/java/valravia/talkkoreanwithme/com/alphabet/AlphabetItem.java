/*
 * Holds the two resource ids of one grid tile, fixed at construction, and hasImage lets an adapter
 * hide the tile's image view when the image id is 0.
 */
package valravia.talkkoreanwithme.com.alphabet;

/**
 * One tile of a letter grid: the image it shows and the clip it plays. An image id of 0 (no
 * resource) means the tile has no image.
 */
public class AlphabetItem {

    private static final int NO_IMAGE = 0;

    private final int imageResId;
    private final int soundResId;

    public AlphabetItem(int imageResId, int soundResId) {
        this.imageResId = imageResId;
        this.soundResId = soundResId;
    }

    public boolean hasImage() {
        return imageResId != NO_IMAGE;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getSoundResId() {
        return soundResId;
    }
}
