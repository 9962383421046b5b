// Stand-in for a material keyline state.
package app.state;

public class StateInfo {
}
