// Stand-in for the switch map over output modes: the television mode maps to case 1.
package state;

import alloc.ArrayAllocator;
import output.OutputModes;

public class OutputModeSwitch {
    public static final int[] mapping = new int[3];

    static {
        mapping[ArrayAllocator.indexOf(OutputModes.television)] = 1;
    }
}
