/*
 * Mutable pair of a state name and its school count, which MainActivity increments while tallying.
 */
package sd.schoplus.daleel;

import java.io.Serializable;

public class StateItem implements Serializable {
    public String name;
    public int count;

    public StateItem(String name, int count) {
        this.name  = name;
        this.count = count;
    }
}
