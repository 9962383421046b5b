package app.delegate;

import app.iterators.MeasurementApi;

/**
 * Base Class para delegados
 */
public abstract class AbstractDelegate implements MeasurementApi {

}
