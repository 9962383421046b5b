/*
 * Passes every MeasurementApi method it overrides straight to a wrapped MeasurementApi given at
 * construction, returning that object's results unchanged. Each override is final and only
 * forwards its arguments, so behaviour, threading and error handling all come from the wrapped
 * object.
 */
package app.delegate;

import app.iterators.MeasurementApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Delegado encargado de redireccionar las llamadas
 * en su totalidad a otro delegado
 */
public final class ForwardingDelegate extends AbstractDelegate {

    /**
     * Target of all forwarding; final, so it cannot be replaced after construction.
     */
    public final MeasurementApi delegate;

    /**
     * Constructor principal
     *
     * @param delegate delegado al que se redireccionarán las llamadas
     */
    public ForwardingDelegate(MeasurementApi delegate) {
        // No null check is made, so a null delegate shows up only as a NullPointerException on the
        // first forwarded call.
        this.delegate = delegate;
    }


    @Override
    public final void clearItem(String pollToken) {
        delegate.clearItem(pollToken);
    }

    @Override
    public final void logEvent(String token, String extra, Bundle bundle) {
        delegate.logEvent(token, extra, bundle);
    }

    @Override
    public final List fetchItems(String token, String extra) {
        return delegate.fetchItems(token, extra);
    }

    /**
     * The boolean is handed on untouched; its meaning is decided by the wrapped implementation.
     */
    @Override
    public final Map fetchProperties(String token, String extra, boolean b) {
        return delegate.fetchProperties(token, extra, b);
    }

    @Override
    public final void setProperty(String token, String extra, Bundle bundle) {
        delegate.setProperty(token, extra, bundle);
    }

    @Override
    public final void setDefaults(Bundle bundle) {
        delegate.setDefaults(bundle);
    }

    @Override
    public final int countItems(String pollToken) {
        return delegate.countItems(pollToken);
    }

    @Override
    public final String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public final String getInstanceId() {
        return delegate.getInstanceId();
    }

    @Override
    public final String getOrigin() {
        return delegate.getOrigin();
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public final String getSourceId() {
        return delegate.getSourceId();
    }

    @Override
    public final void resetItem(String pollToken) {
        delegate.resetItem(pollToken);
    }
}
