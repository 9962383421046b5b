// Stand-in for the ad SDK's load listener marker.
package adcommon;

public interface LoadListener {
}
