// Stand-in for the image loader's encode options.
package app.encode;

public class EncodeOptions {
}
