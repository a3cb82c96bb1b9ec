/*
 * Sets up a banner AdView with the standard banner size and a fixed ad unit ID. It also builds
 * RelativeLayout parameters that stretch the banner across the parent's width, and AndroidLauncher
 * adds the banner with these parameters.
 */
package com.evsavex.nornelio;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobHandler {

    private RelativeLayout.LayoutParams adParams;

    // AdMobDatas
    //Adunitids
    private static final String BANNER_TOP_30SEC = "YOUR_BANNER_AD_UNIT_ID";

    public AdMobHandler(AdView adView) {
        AdMobInit(adView);
        AdMobLayout();
    }

    public void AdMobInit(AdView adView) {
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_TOP_30SEC);
    }

    public void AdMobLayout() {
        adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Without this rule a RelativeLayout child sits at the top left, so this rule pins the
        // banner to the bottom edge.
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    public RelativeLayout.LayoutParams getAdParams() {
        return adParams;
    }

    public void setAdParams(RelativeLayout.LayoutParams adParams) {
        this.adParams = adParams;
    }
}
