package com.mivorio.dev307571.app298102;

/**
 * Gallery item for a photo.
 */
public final class PhotoGalleryItem extends GalleryItem {
}
