// Stand-in for the image loader's URL model.
package app.loaders;

public class ModelUrl {
}
