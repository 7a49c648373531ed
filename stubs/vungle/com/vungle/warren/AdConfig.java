// Stand-in for the Vungle ad SDK's play options (no options are read).
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        BANNER
    }
}
