// Stand-in for the ad SDK's text transform; the real SDK is an ad service and is not rebuilt.
// It returns its argument unchanged: it decodes nothing.
package adsdk.common.util;

public class TextTransform {
    public static String transform(String text) {
        return text;
    }
}
