// Small working replacement for the QuadFlask colour picker (not served): only what the app calls.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
