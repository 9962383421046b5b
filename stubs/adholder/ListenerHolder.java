// Stand-in for the ad SDK's SCAR listener-holder type (an interface, so a holder can also be a kind-0 callback holder).
package adholder;

public interface ListenerHolder {
}
