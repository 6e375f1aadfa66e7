package com.example.live.livebrostcastdemo.utils;

/**
 * Told by TextSizeCheckUtil whether every watched EditText holds text.
 */
public interface IEditTextsChangeListener {
    void textChange(boolean isHasContent);
}
