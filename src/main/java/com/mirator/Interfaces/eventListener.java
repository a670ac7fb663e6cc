package com.mirator.Interfaces;

/**
 * Told when a piece of work has finished (the blur editor's apply).
 */
public interface eventListener {
    void onEvent();
}
