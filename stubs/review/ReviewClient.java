// Stand-in for the in-app review client: this build binds no Play Store review service, so service stays null.
package review;

import android.content.Context;

import reviewservice.AdExtrasProvider;
import reviewservice.ReviewService;

public class ReviewClient {
    public static final AdExtrasProvider logger = new AdExtrasProvider("ReviewService");
    public final String packageName;
    public ReviewService service;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
    }
}
