package com.mivorio.dev307571.app298102;

/**
 * Decides whether the share submenu may list its targets.
 */
interface ShareMenuCheck {

    /**
     * Availability check.
     * @return true if the share targets may be listed, false otherwise.
     */
    boolean isAvailable();
}
