package com.elnovik.utilities;

public class ImageLoader {
    /** From this heap limit on, large images are cached and shown. */
    public static final long LARGE_IMAGES_HEAP = 64L * 1024 * 1024;

    public static boolean canDisplayLargeImages() {
        return Runtime.getRuntime().maxMemory() >= LARGE_IMAGES_HEAP;
    }
}
