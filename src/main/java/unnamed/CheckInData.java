package unnamed;

import java.util.List;

/** A check-in: its name and the days checked. */
public class CheckInData {

    public String name;
    public List<Long> days;
}
