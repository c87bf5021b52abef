// Stand-in for IronSource's banner sizes (not served): a width and height; SMART fills the width.
package com.ironsource.mediationsdk;

import android.view.ViewGroup;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);
    public static final ISBannerSize LARGE = new ISBannerSize(320, 90);
    public static final ISBannerSize RECTANGLE = new ISBannerSize(300, 250);
    public static final ISBannerSize SMART = new ISBannerSize(ViewGroup.LayoutParams.MATCH_PARENT, 50);

    final int width;
    final int height;

    public ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
