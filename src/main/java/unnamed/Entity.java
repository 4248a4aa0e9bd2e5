package unnamed;

/** Copy B's root of the objects on the map (twin of copy A's Actor). */
public abstract class Entity {
}
