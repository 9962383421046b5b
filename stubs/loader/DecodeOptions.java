// Stand-in for the image loader's decode options; none are set here.
package loader;

public class DecodeOptions {
}
