package com.mivorio.dev307571.app298102;

/**
 * The controller of a banner, which falls back on the next provider when a banner shows nothing.
 */
public interface FallbackListener {
}
