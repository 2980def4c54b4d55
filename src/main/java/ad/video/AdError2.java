/*
 * An ad failure whose kind decides how message is read: kinds 0 and 1 hold a code and a text, kind
 * 2 holds a text alone, and the no-argument kind 3 holds an int array of ten slots, with code used
 * as a bitmask of the slots that were set.
 */
package ad.video;

import fenreria.tracker.AdFailure;

public class AdError2 implements AdFailure {
    public int code;
    public final Object message;
    public final int kind;

    public AdError2() {
        this.kind = 3;
        this.message = new int[10];
    }

    public AdError2(String message) {
        this.kind = 2;
        this.message = message;
    }

    public AdError2(int code, String message, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
            default:
            this.code = code;
            this.message = message;
            break;
            case 1:
            this.code = code;
            this.message = message;
            break;
        }
    }

    // Slot 7 is only read once bit 7 of the mask has been set.
    public int getLimitOrDefault() {
        return ((0x80 & this.code) != 0) ? ((int[]) this.message)[7] : 65535;
    }

    /**
     * Indexes outside the array are ignored. For example, setSlot(7, 300) ORs 128 into code and
     * stores 300, after which getLimitOrDefault returns 300 instead of 65535. Returns this for
     * chaining.
     */
    public AdError2 setSlot(int index, int slotValue) {
        if (index >= 0 && index < ((int[]) this.message).length) {
            this.code |= 1 << index;
            ((int[]) this.message)[index] = slotValue;
        }

        return this;
    }

    @Override
    public String getMessage() {
        switch (this.kind) {
            case 0:
            default:
            return ((String) this.message);
            case 1:
            return ((String) this.message);
        }
    }

    @Override
    public int getCode() {
        return code;
    }

    /**
     * Only kind 0 gets the readable form, e.g. "code: 4001, message: Invalid data format."; other
     * kinds fall back to Object's text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "code: " + this.code + ", message: " + ((String) this.message);
            default:
                return super.toString();
        }
    }
}
