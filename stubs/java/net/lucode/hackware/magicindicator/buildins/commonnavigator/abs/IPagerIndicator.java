// Stand-in for MagicIndicator (not served here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/** A mark (a View over the titles) that follows the selected title. */
public interface IPagerIndicator {
    void onPageSelected(View selectedTitle);
}
