/*
 * Holds a named value tagged with an int type code, where the code decides which field toString
 * prints. Fields that were never set keep the sentinels NaN, Integer.MIN_VALUE or null. The copy
 * constructor and copy() duplicate all six fields.
 */
package app.property;

public class PropertyValue {
    /**
     * NaN marks that no float was stored.
     */
    private float floatValue = Float.NaN;
    /**
     * Integer.MIN_VALUE marks that no int was stored.
     */
    private int intValue = Integer.MIN_VALUE;
    String name;
    private String stringValue = null;
    private int type;
    boolean boolValue;

    public PropertyValue(PropertyValue p) {
        this.name = p.name;
        this.type = p.type;
        this.intValue = p.intValue;
        this.floatValue = p.floatValue;
        this.stringValue = p.stringValue;
        this.boolValue = p.boolValue;
    }

    public PropertyValue copy() {
        return new PropertyValue(this);
    }

    /**
     * Pads, then keeps the last eight hex digits: 255 gives "#000000ff", and -1 gives "#ffffffff"
     * because its hex is already eight digits long.
     */
    public static String formatColorHex(int value) {
        String x = "00000000" + Integer.toHexString(value);
        return '#' + x.substring(x.length() - 8);
    }

    public boolean isBoolValue() {
        return this.boolValue;
    }

    public float getFloatValue() {
        return this.floatValue;
    }

    public int getIntValue() {
        return this.intValue;
    }

    public String getName() {
        return this.name;
    }

    public String getStringValue() {
        return this.stringValue;
    }

    public int getType() {
        return this.type;
    }
    
    public void setFloatValue(float value) {
        this.floatValue = value;
    }

    public void setIntValue(int value) {
        this.intValue = value;
    }

    @Override
    public String toString() {
        // Codes 901 and 905 both print the float; any code not listed prints the name followed by
        // ":????".
        switch (this.type) {
            case 900:
                return this.name + ":" + this.intValue;
            case 901:
                return this.name + ":" + this.floatValue;
            case 902:
                return this.name + ":" + formatColorHex(this.intValue);
            case 903:
                return this.name + ":" + this.stringValue;
            case 904:
                return this.name + ":" + this.boolValue;
            case 905:
                return this.name + ":" + this.floatValue;
            default:
                return this.name + ":????";
        }
    }

    /**
     * Only one numeric field is set; for type 901, getIntValue still returns Integer.MIN_VALUE.
     */
    public PropertyValue(String name, int type, int value) {
        this.name = name;
        this.type = type;
        // type 901 keeps its value as a float
        if(type == 901) {
            this.floatValue = value;
        } else {
            this.intValue = value;
        }
    }

    /**
     * The float is always stored as given for any type, while intValue keeps Integer.MIN_VALUE.
     */
    public PropertyValue(String name, int type, float value) {
        this.name = name;
        this.type = type;
        this.floatValue = value;
    }
}
