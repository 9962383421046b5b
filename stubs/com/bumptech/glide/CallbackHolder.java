// Stand-in for the base of the ad loaders' callback holders.
package com.bumptech.glide;

public class CallbackHolder {
}
