/*
 * Mutable holder of a row position and a callback, tied to the loader that owns it.
 */
package com.mivorio.dev307571.app298102;

/**
 * One queued dashboard icon load; the callback gets the icon of the row at position.
 */
final class IconRequest {
    public int position;
    public ImageLoadCallback callback;
    final IconLoader owner;

    IconRequest(IconLoader owner) {
        super();
        this.owner = owner;
    }
}
