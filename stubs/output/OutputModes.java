// Stand-in for the measurement SDK's output device kinds (unboxed enum: ordinal plus one).
package output;

public class OutputModes {
    public static final int television = 1;
}
