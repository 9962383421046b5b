/*
 * Empty AdListener subclass; BannerListenerHolder creates one, and BannerAdLoader attaches it to
 * its AdView.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {

}
