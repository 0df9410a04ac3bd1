package com.rallador.app;

import android.graphics.Bitmap;

/**
 * One tile of the main grid: its icon and its title.
 */
public class GridItem_Activity {
    private Bitmap image;
    private String title;

    /**
     * Neither argument is checked; the adapter shows whatever is passed.
     */
    public GridItem_Activity(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
