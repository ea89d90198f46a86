package com.telnovo.catalogue.card;

/**
 * Picks what handleAction does: FULL uploads and saves, CUSTOM shares a local JPEG.
 */
public enum ShareMode {
    FULL,
    CUSTOM,
}
