// Stand-in for Google Mobile Ads' AdView (the library is served by no registry): an empty banner
// view that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, while the real AdView requests and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
