package unnamed;

/** A swatch colour, as "#AARRGGBB". */
public class ColorItem {

    public String color;
}
