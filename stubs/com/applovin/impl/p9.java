// Stand-in for an AppLovin SDK internal ad-load task.
package com.applovin.impl;

public class p9 {
}
