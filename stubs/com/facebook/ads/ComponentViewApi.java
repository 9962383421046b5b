// Stand-in for the Audience Network view-component implementation.
package com.facebook.ads;

public interface ComponentViewApi {
}
