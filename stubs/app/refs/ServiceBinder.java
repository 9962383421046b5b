// Stand-in for a Play services binder task.
package app.refs;

public class ServiceBinder {
}
