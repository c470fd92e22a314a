package lib.photo.picker.result;

import java.util.ArrayList;

import com.selector.picture.entity.Photo;

/** The photos picked so far in the album a page embeds; the page copies them when the selection changes. */
public class SelectedPhotos {
    public static final ArrayList<Photo> photos = new ArrayList<>();

    private SelectedPhotos() {
    }
}
