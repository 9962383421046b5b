// Stand-in for a coroutines flow state value.
package app.flow;

public class FlowState {
}
