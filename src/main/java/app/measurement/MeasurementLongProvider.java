/*
 * Returns a long flag value. It reads one flag object only for the side effect of the call, then
 * returns another flag's value cast to Long.
 */
package app.measurement;

import app.flags.MeasurementFlag;
import app.iterators.FlagSource;

import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.i3_2;

/**
 * Supplies a long-valued measurement flag.
 */
public final class MeasurementLongProvider implements MeasurementFlag, FlagSource {

  @Override
  public Object getFlagValue() {
    g3_2.c.get();
    return (Long) i3_2.k.a();
  }
}
