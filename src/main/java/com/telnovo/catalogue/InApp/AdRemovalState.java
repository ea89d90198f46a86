/*
 * Static hooks called by the billing and settings screens.
 */
package com.telnovo.catalogue.InApp;

public final class AdRemovalState {
    public static void setAdRemoved(Boolean bool) {
        bool.booleanValue();
    }

    public static void setThemeResource(int themeResId) {
    }
}
