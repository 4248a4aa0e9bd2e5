package unnamed;

/** Copy B's game texts: the texts of both copies are the same, so this names copy A's table. */
public class Strings2 extends Strings {
}
