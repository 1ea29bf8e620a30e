/*
 * Wraps a platform code; GameModel keeps one as the current platform.
 */
package com.gs.android.base.config;

/**
 * The platform that the game runs the SDK on, by its code.
 */
public class Platform {
    private final String code;

    public Platform(String code) {
        this.code = code;
    }

    public boolean is0914PlatForm() {
        // Exact match only; a null code gives false.
        return "0914".equals(code);
    }
}
