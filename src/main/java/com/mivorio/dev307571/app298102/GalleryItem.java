package com.mivorio.dev307571.app298102;

/**
 * Base class for a gallery item.
 */
public abstract class GalleryItem {
}
