package com.mivorio.dev307571.app298102;

/**
 * One queued asset load; with a null callback the result is only cached.
 */
final class LoadRequest {
    public String assetPath;
    public ImageLoadCallback callback;
    final ImageLoader owner;

    LoadRequest(ImageLoader owner) {
        super();
        this.owner = owner;
    }
}
