// Stand-in (stubs/) for TakePhoto's compression settings and their builder.
package com.jph.takephoto.compress;

public class CompressConfig {

    private int maxSize;
    private int maxPixel;

    public static class a {
        private final CompressConfig config = new CompressConfig();

        /** Largest file size in bytes. */
        public a a(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** Longest side in pixels. */
        public a b(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig a() {
            return config;
        }
    }
}
