package com.mivorio.dev307571.app298102;

final class ShareProviderCheck implements ShareMenuCheck {
    final ShareActionProvider provider;

    ShareProviderCheck(final ShareActionProvider parent) {
        this.provider = parent;
    }

    @Override
    public final boolean isAvailable() {
        // A null ready check counts as not available; otherwise its isReady() decides.
        return provider.readyCheck != null ? provider.readyCheck.isReady() : false;
    }
}
