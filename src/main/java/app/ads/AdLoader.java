/*
 * Base class for ad loaders: it turns the configured ad string into an AdRequest and hands that
 * request to a subclass's fetchAd. The kind value, fixed at construction, decides how the untyped
 * adapter and holder are cast. Kind 0 casts them to AdRequestHelper and CallbackHolder. Any other
 * kind casts them to AdRequestBuilder and ListenerHolder.
 */
package app.ads;

import android.content.Context;

import ads.AdRequestHelper;

import adcommon.AdMetadata;
import adcommon.LoadListener;
import adholder.ListenerHolder;
import adrequest.AdRequestBuilder;

import com.bumptech.glide.CallbackHolder;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

public abstract class AdLoader {
    /**
     * The adapter and holder supplied for a given kind must have the matching types, or load
     * throws ClassCastException.
     */
    public final int kind;
    public final Context context;
    public final AdMetadata config;
    public final Object adapter;
    public final IAdsErrorHandler listener;
    /**
     * This constructor does not set it; a subclass assigns it, as BannerAdLoader does.
     */
    public Object holder;

    public AdLoader(Context c, AdMetadata cfg, Object adapter, IAdsErrorHandler lst, int kind) {
        this.kind = kind;
        this.context = c;
        this.config = cfg;
        this.adapter = adapter;
        this.listener = lst;
    }

    public final void load(LoadListener loadListener) {
        switch (kind) {
            case 0:
                AdMetadata cfg = this.config;
                String adString = cfg.adString;
                AdRequest request = ((AdRequestHelper) this.adapter).buildRequestWithAdString(adString);
                if (loadListener != null) {
                    final CallbackHolder holder = (CallbackHolder) this.holder;
                    // With a non-null listener, this throws NullPointerException if holder was
                    // never assigned, before anything is fetched.
                    holder.getClass();
                }
                // The request is fetched whether or not a listener was passed, and the listener is
                // not stored.
                fetchAd(request);
                break;
            default:

                adString = this.config.adString;
                request = ((AdRequestBuilder) this.adapter).buildRequestWithAdString(adString);
                if (loadListener != null) {
                    final ListenerHolder holder = (ListenerHolder) this.holder;
                    holder.getClass();
                }
                fetchAd(request);

        }
    }

    public abstract void fetchAd(AdRequest request);
}
