// Stand-in for the measurement SDK's view tree visitor.
package visibility;

public interface ViewVisitor {
}
