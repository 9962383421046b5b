// Stand-in for the AppLovin SDK initialisation settings.
package com.applovin.sdk;

public class AppLovinSdkInitializationConfiguration {
}
