/*
 * Stores fixed tables of int ids as public static arrays, all built once by the static initializer
 * when the class is first initialized. The class is abstract and declares nothing but these
 * fields, so it is only read through its statics. Every array is written in ascending numeric
 * order, and many ids appear in more than one array.
 */
package app.res.styleable;

public abstract class StyleableIds {
    /**
     * The final modifier fixes only each array reference; any code can still overwrite elements,
     * and every reader of that field would see the change.
     */
    public static final int[] defaultAttrIds;
    public static final int[] variantAttrIds;
    public static final int[] extendedAttrIds;
    public static final int[] pairAttrIds;
    public static final int[] tripleAttrIds;
    public static final int[] dualAttrIds;
    public static final int[] singleAttrIds;
    public static final int[] flagAttrIds;
    public static final int[] sevenAttrIds;
    public static final int[] longAttrIds;
    public static final int[] quadAttrIds;
    public static final int[] elevenAttrIds;
    public static final int[] calendarItemAttrIds;
    public static final int[] twelveAttrIds;
    public static final int[] minimalAttrIds;
    public static final int[] slimAttrIds;
    public static final int[] tripleColorAttrIds;
    public static final int[] tripleBorderAttrIds;
    public static final int[] fiveAttrIds;
    public static final int[] soloAttrIds;
    public static final int[] singletonAttrIds;
    public static final int[] tenSizeAttrIds;
    public static final int[] eightAttrIds;
    public static final int[] tenTintAttrIds;
    public static final int[] sixteenAttrIds;
    public static final int[] soloLayoutAttrIds;
    public static final int[] largeAttrIds;
    public static final int[] trioAttrIds;

    static {
        // Its first five ids match the first five of eightAttrIds, and it also contains both ids
        // held in slimAttrIds.
        defaultAttrIds = new int[]{
                16843039, 16843040, 16843840, 2130968695, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968726,
                2130968727, 2130968728, 2130968729, 2130969152, 2130969386, 2130969387, 2130969388, 2130969535, 2130969537, 2130969538,
                2130969542, 2130969618, 2130969626, 2130969630
        };
        // Eleven consecutive ids, from 2130968778 up to 2130968788 with no gaps.
        variantAttrIds = new int[]{
                2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787,
                2130968788
        };
        // Holds 42 ids; its first id, 16842804, also opens tripleBorderAttrIds and trioAttrIds.
        extendedAttrIds = new int[]{
                16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968797, 2130968798, 2130968802,
                2130968803, 2130968806, 2130968807, 2130968808, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815,
                2130968816, 2130968821, 2130968822, 2130968823, 2130968825, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852,
                2130968853, 2130968854, 2130969056, 2130969166, 2130969181, 2130969185, 2130969598, 2130969618, 2130969626, 2130969638,
                2130969788, 2130969803
        };
        pairAttrIds = new int[]{2130968844, 2130968847};
        tripleAttrIds = new int[]{2130968845, 2130969417, 2130969616};
        dualAttrIds = new int[]{2130968718, 2130968719};
        // Holds only the first id of dualAttrIds.
        singleAttrIds = new int[]{2130968718};
        flagAttrIds = new int[]{16843017, 16843264, 2130969149};
        sevenAttrIds = new int[]{16843296, 16843916, 2130969030, 2130969645, 2130969646, 2130969647, 2130969648};
        // Its ids 16843191 to 16843194 are also the first four entries of calendarItemAttrIds.
        longAttrIds = new int[]{
                16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968695, 2130968696, 2130968963, 2130969038,
                2130969180, 2130969182, 2130969183, 2130969184, 2130969186, 2130969187, 2130969598, 2130969618, 2130969626, 2130969689,
                2130969690, 2130969854
        };
        quadAttrIds = new int[]{16842766, 2130968795, 2130969615, 2130969651};
        elevenAttrIds = new int[]{16843277, 2130968695, 2130968990, 2130968991, 2130968992, 2130968993, 2130969520, 2130969583, 2130969938, 2130969939, 2130969940};
        calendarItemAttrIds = new int[]{16843191, 16843192, 16843193, 16843194, 2130969215, 2130969227, 2130969228, 2130969235, 2130969236, 2130969241};
        twelveAttrIds = new int[]{16843015, 2130968758, 2130968760, 2130968762, 2130968763, 2130968768, 2130968789, 2130968804, 2130969057, 2130969064, 2130969910};
        // Both ids here also appear, in the same order, within twelveAttrIds.
        minimalAttrIds = new int[]{2130968768, 2130969910};
        // This pair of ids recurs in defaultAttrIds, extendedAttrIds, longAttrIds, eightAttrIds,
        // tenTintAttrIds and largeAttrIds.
        slimAttrIds = new int[]{2130969618, 2130969626};
        tripleColorAttrIds = new int[]{16843958, 16844159, 2130969330};
        // Differs from tripleColorAttrIds only in its first id; the last two are shared.
        tripleBorderAttrIds = new int[]{16842804, 16844159, 2130969330};
        fiveAttrIds = new int[]{2130969351, 2130969353, 2130969514, 2130969698, 2130969840};
        // Its single id is also the middle entry of tripleAttrIds.
        soloAttrIds = new int[]{2130969417};
        singletonAttrIds = new int[]{2130968725};
        // Runs from 2130968958 to 2130968968 but skips 2130968963, which longAttrIds holds.
        tenSizeAttrIds = new int[]{2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968};
        eightAttrIds = new int[]{16843039, 16843040, 16843840, 2130968695, 2130968720, 2130968957, 2130969618, 2130969626};
        // Shares 2130968695, 2130968696 and 2130969038 with longAttrIds.
        tenTintAttrIds = new int[]{16843039, 2130968612, 2130968668, 2130968692, 2130968695, 2130968696, 2130969038, 2130969437, 2130969618, 2130969626};
        sixteenAttrIds = new int[]{
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
                16843692, 16844165, 2130969136, 2130969145, 2130969743, 2130969798
        };
        soloLayoutAttrIds = new int[]{2130969793};
        // At 74 entries this is the largest table, and it begins with 16842766, the same first id
        // as quadAttrIds.
        largeAttrIds = new int[]{
                16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968741, 2130968742, 2130968743,
                2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968969, 2130968970,
                2130968971, 2130968972, 2130968973, 2130968974, 2130968977, 2130968978, 2130969046, 2130969047, 2130969048, 2130969049,
                2130969050, 2130969051, 2130969052, 2130969053, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
                2130969065, 2130969066, 2130969069, 2130969161, 2130969162, 2130969163, 2130969164, 2130969171, 2130969172, 2130969173,
                2130969174, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969559, 2130969560, 2130969561, 2130969568,
                2130969569, 2130969570, 2130969618, 2130969626, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675,
                2130969676, 2130969702, 2130969703, 2130969704
        };
        trioAttrIds = new int[]{16842804, 2130969054, 2130969055};
    }
}
