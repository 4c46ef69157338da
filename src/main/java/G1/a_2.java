package G1;

/** The options of a Play services API. */
public interface a_2 {
}
