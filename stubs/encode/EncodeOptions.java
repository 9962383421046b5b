// Stand-in for the image loader's encode options; none are set here.
package encode;

public class EncodeOptions {
}
