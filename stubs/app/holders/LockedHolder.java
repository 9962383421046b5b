// Stand-in for the image loader's pooled locked resource.
package app.holders;

public class LockedHolder {
}
