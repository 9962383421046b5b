package app.measurement;

import app.audio.PredicateDouble;
import app.flags.MeasurementFlag;

/**
 * Accepts every value it is given.
 */
public final class ConstantTruePredicate implements MeasurementFlag, PredicateDouble {

  /**
   * Used where every value must pass, such as reloading a saved file.
   */
  @Override
  public boolean accept(double value) {
    return true;
  }
}
