package unnamed;

/** Copy B's option row of the option panels (twin of copy A's MenuItem2). */
public class Player {
}
