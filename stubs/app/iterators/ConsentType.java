// Stand-in for the analytics SDK's consent types.
package app.iterators;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE
}
