package com.mireza.yuefu.novel_sixty_seven_k.voice;

/**
 * A blend between two colours, set step by step while the banner of the audiobook tab scrolls:
 * from the colour of the page shown toward the next one, by how far the scroll has come.
 */
public class ColorShades {

    private int fromColor;
    private int toColor;
    private float shade;

    public ColorShades setFromColor(int fromColor) {
        this.fromColor = fromColor;
        return this;
    }

    public ColorShades setToColor(int toColor) {
        this.toColor = toColor;
        return this;
    }

    /** shade runs from 0 (fromColor) to 1 (toColor). */
    public ColorShades setShade(float shade) {
        this.shade = shade;
        return this;
    }
}
