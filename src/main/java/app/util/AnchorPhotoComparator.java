/*
 * Orders AnchorPhotoInfo objects by id, largest first, through one lazily created shared
 * comparator.
 */
package app.util;

import java.util.Comparator;

import velnelio.m55lp.xizjl.bean.AnchorPhotoInfo;

public class AnchorPhotoComparator implements Comparator<AnchorPhotoInfo> {

    private static AnchorPhotoComparator instance = null;

    private AnchorPhotoComparator() {
    }

    public static AnchorPhotoComparator getInstance() {
        if (instance == null) {
            instance = new AnchorPhotoComparator();
        }
        return instance;
    }

    @Override
    public int compare(AnchorPhotoInfo lhs, AnchorPhotoInfo rhs) {
        // Example: ids 5 and 9 give 1, so 9 sorts before 5; equal ids give 0.
        return lhs.getId() > rhs.getId() ? -1 : (lhs.getId() < rhs.getId()) ? 1 : 0;
    }
}
