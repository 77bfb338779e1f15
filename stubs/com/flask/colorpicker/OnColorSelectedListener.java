// Small working replacement for the QuadFlask colour picker (not served): only what the app calls.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
