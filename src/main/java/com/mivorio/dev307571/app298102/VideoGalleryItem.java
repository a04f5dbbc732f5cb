package com.mivorio.dev307571.app298102;

/**
 * Item for gallery with a video.
 */
public final class VideoGalleryItem extends GalleryItem {
}
