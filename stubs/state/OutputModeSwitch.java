// Stand-in for the switch map over output modes: the television mode maps to case 1.
package state;

import enums.EnumIndex;
import output.OutputModes;

public class OutputModeSwitch {
    public static final int[] mapping = new int[3];

    static {
        mapping[EnumIndex.ordinalOf(OutputModes.television)] = 1;
    }
}
