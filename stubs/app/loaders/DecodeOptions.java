// Stand-in for the image loader's model-loader registry: no loader is registered here.
package app.loaders;

public class DecodeOptions {
    public Object getLoader(Class model, Class data) {
        throw new IllegalStateException("No model loader for " + model.getName() + " -> " + data.getName());
    }
}
