package com.galbelix.logo.quiz.superb.answers;

import java.util.Arrays;

/**
 * Drawable of each level's logo, the packs one after another as GridViewAdapter's offsets say.
 * The logos' art is not in the project, so every entry is the placeholder logo.
 */
public class ImageList {
    public int[] images = new int[1745];

    public ImageList() {
        Arrays.fill(images, R.drawable.logo);
    }
}
