/*
 * Returns one configured value picked by an index fixed at construction, for callers that read it
 * through FlagSource. Each case first calls get() on a static field of one class and does not keep
 * the result, then reads the value with a() on a static field of a related class and casts it to
 * the expected type. The index selects both the pair of classes and the result type: Boolean,
 * Long, String, Double or int.
 */
package app.iterators;

import com.google.android.gms.internal.measurement.A4;
import com.google.android.gms.internal.measurement.C4;
import com.google.android.gms.internal.measurement.F3;
import com.google.android.gms.internal.measurement.G4;
import com.google.android.gms.internal.measurement.H3;
import com.google.android.gms.internal.measurement.I4;
import com.google.android.gms.internal.measurement.L3;
import com.google.android.gms.internal.measurement.M4;
import com.google.android.gms.internal.measurement.N3;
import com.google.android.gms.internal.measurement.N4;
import com.google.android.gms.internal.measurement.Q3;
import com.google.android.gms.internal.measurement.S3;
import com.google.android.gms.internal.measurement.d4;
import com.google.android.gms.internal.measurement.f4;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j4;
import com.google.android.gms.internal.measurement.l4;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.o4;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.p4;
import com.google.android.gms.internal.measurement.q4;
import com.google.android.gms.internal.measurement.r4;
import com.google.android.gms.internal.measurement.u4;
import com.google.android.gms.internal.measurement.v4;
import com.google.android.gms.internal.measurement.w4;
import com.google.android.gms.internal.measurement.x4;

/**
 * Supplier of flag value.
 */
public final class FlagSupplier implements FlagSource {
    /**
     * Index of the value to read; 0 to 28 have their own cases and every other value, negatives
     * included, reads the default case.
     */
    public final int type;

    /**
     * Creates a supplier for the flag with the given index.
     */
    public FlagSupplier(int type) {
        this.type = type;
    }

    /**
     * Gets the underlying flag value.
     */
    @Override
    public final Object getFlagValue() {
        switch (type) {
            case 0:
                g3_2.c.get();
                // A wrong stored type fails at once: the cast throws ClassCastException rather
                // than returning a value of another type.
                return (Long) i3_2.B.a();
            case 1:
                p4.c.get();
                // Cases 1, 2 and 4 share the same preceding get() call but read three different
                // fields with three result types: String, Long and Double.
                return (String) r4.f.a();
            case 2:
                p4.c.get();
                return (Long) r4.b.a();
            case 3:
                n3_2.c.get();
                return (Boolean) p3_2.a.a();
            case 4:
                p4.c.get();
                return (Double) r4.c.a();
            case 5:
                g3_2.c.get();
                // The Long is narrowed to int by a plain cast that keeps only the low 32 bits:
                // 4294967297 (2^32 + 1) becomes 1 and 2147483648 becomes -2147483648. Cases 6, 8
                // and 20 narrow the same way.
                return (int) ((Long) i3_2.s.a()).longValue();
            case 6:
                g3_2.c.get();
                return (int) ((Long) i3_2.d.a()).longValue();
            case 7:
                g3_2.c.get();
                // Unlike cases 5, 6 and 8, this case from the same classes returns the full Long
                // without narrowing.
                return (Long) i3_2.K.a();
            case 8:
                g3_2.c.get();
                return (int) ((Long) i3_2.n.a()).longValue();
            case 9:
                g3_2.c.get();
                return (String) i3_2.I.a();
            case 10:
                g3_2.c.get();
                return (String) i3_2.E.a();
            case 11:
                g3_2.c.get();
                return (Long) i3_2.i.a();
            case 12:
                g3_2.c.get();
                return (String) i3_2.c0.a();
            case 13:
                g3_2.c.get();
                return (String) i3_2.H.a();
            case 14:
                n3_2.c.get();
                return (Boolean) p3_2.c.a();
            case 15:
                g3_2.c.get();
                return (Boolean) i3_2.x.a();
            case 16:
                u4.c.get();
                return (Boolean) w4.a.a();
            case 17:
                L3.c.get();
                return (Boolean) N3.a.a();
            case 18:
                o4.c.get();
                return (Boolean) q4.a.a();
            case 19:
                M4.c.get();
                return (Boolean) N4.a.a();
            case 20:
                m3_2.c.get();
                return (int) ((Long) o3_2.a.a()).longValue();
            case 21:
                F3.c.get();
                return (Boolean) H3.b.a();
            case 22:
                A4.c.get();
                return (Boolean) C4.a.a();
            case 23:
                G4.c.get();
                // Cases 23 and 24 share one get() call and differ only in the field read; cases 27
                // and 28 do the same.
                return (Boolean) I4.b.a();
            case 24:
                G4.c.get();
                return (Boolean) I4.d.a();
            case 25:
                Q3.c.get();
                return (Boolean) S3.a.a();
            case 26:
                d4.c.get();
                return (Boolean) f4.a.a();
            case 27:
                j4.c.get();
                return (Boolean) l4.a.a();
            case 28:
                j4.c.get();
                return (Boolean) l4.b.a();
            // Any index outside 0 to 28 lands here and returns this Boolean, so an out-of-range
            // index gives a value rather than an error.
            default:
                v4.c.get();
                return (Boolean) x4.d.a();
        }
    }
}
