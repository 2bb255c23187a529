// Stand-in for the uz.shift.colorpicker library, written for this project.
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
