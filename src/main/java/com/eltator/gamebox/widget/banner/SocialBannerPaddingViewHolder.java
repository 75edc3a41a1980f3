package com.eltator.gamebox.widget.banner;

/**
 * The banner page of the community screens, with a narrower side margin.
 */
public class SocialBannerPaddingViewHolder extends BannerPaddingViewHolder {

    @Override
    protected int getPadding() {
        return 5;
    }
}
