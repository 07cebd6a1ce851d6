/*
 * Holds one int constant, 0x7f0e0000, in a final class that cannot be instantiated.
 */
package app.res;

// @formatter:off
public final class ResourceIdsFour {
    public static final int    RES_7F0E0000    = 0x7f0e0000;

    private ResourceIdsFour() {
    }
}
// @formatter:on
