// Stand-in for the Audience Network media view implementation.
package com.facebook.ads;

public interface MediaViewApi extends ComponentViewApi {
    void initialize(ConstructorParams params, MediaView view);
}
